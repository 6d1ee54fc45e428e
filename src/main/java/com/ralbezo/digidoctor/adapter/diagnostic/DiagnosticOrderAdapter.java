/*
 * Shows a list of diagnostic orders in a RecyclerView and opens a detail screen when an order is
 * tapped. onCreateViewHolder inflates the diagnostic_order_adap row, and MyViewHolder binds its
 * views. onBindViewHolder then fills those views from the DiagnosticOrderDetail at that position:
 * it colours the card by status, shows the slot section only when a slot id is set, and loads or
 * replaces the document thumbnail. The list passed to the constructor is kept by reference.
 * getItemCount and binding therefore reflect whatever the caller's list holds at the time.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.diagnostic.SingleDiangosticOrderActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorViewRes.DiagnosticOrderDetail;

import java.util.ArrayList;

public class DiagnosticOrderAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order. The caller's list is not copied, so the caller must follow any change
     * to it with a RecyclerView notify call.
     */
    ArrayList<DiagnosticOrderDetail> orderlist;
    /**
     * Used as the context for inflation, colour, string and drawable lookups, Glide requests, and
     * starting the detail screen.
     */
    Activity activity;

    public DiagnosticOrderAdapter(Activity activity, ArrayList<DiagnosticOrderDetail> orderlist) {
        this.activity = activity;
        this.orderlist = orderlist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.diagnostic_order_adap, parent, false);
        MyViewHolder pvh = new MyViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder instances.
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final DiagnosticOrderDetail detail = orderlist.get(position);
        myHolder.orderid_txt.setText(detail.getUnique_order_id());
        myHolder.doctor_txt.setText(detail.getDoctorName());
        myHolder.test_type_txt.setText(detail.getTest_type());
        // The amount is shown after a fixed currency mark and a space. toString is called on it
        // directly, so a null amount would throw here.
        myHolder.total_value_txt.setText("र " + detail.getTotalAmount().toString());
        myHolder.comment_txt.setText("Comment : " + detail.getComments());
        myHolder.order_status_txt.setText(detail.getOrderStatus());
        // This is an exact, case-sensitive match. Only "Completed" gets the green_new card; any
        // other status, such as "Pending" or "completed", gets pale_orange. Both branches set a
        // colour, so a recycled holder never keeps the previous row's colour. The colour resource
        // is fetched as a string through Validation.getString and parsed with Color.parseColor.
        if (detail.getOrderStatus().equals("Completed")) {
            myHolder.back_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.green_new)));
        } else {
            myHolder.back_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.pale_orange)));
        }
        if (!detail.getOrderDate().equals("") || !detail.getOrderDate().equals("0000-00-00")) {
            myHolder.date_txt.setText(Validation.parseDateToddMMyyyy(detail.getOrderDate()));
        }
        // A slot id of "" or "0" means the order has no slot, so the whole slot row is hidden with
        // GONE and takes no space. Otherwise the row is explicitly made visible again, which a
        // recycled holder needs after it showed a slot-less order.
        if (detail.getSlot_id().equals("") || detail.getSlot_id().equals("0")) {
            myHolder.slot_time_lay.setVisibility(View.GONE);
        } else {
            myHolder.slot_time_lay.setVisibility(View.VISIBLE);
            if (!detail.getSlotDate().equals("") || !detail.getSlotDate().equals("0000-00-00")) {
                myHolder.slot_date_txt.setText(Validation.parseDateToddMMyyyy(detail.getSlotDate()));
            }
            if (!detail.getStartTime().equals("") || !detail.getStartTime().equals("00:00:00")) {
                myHolder.slot_time_txt.setText(Validation.parseTimeToHHMMAMPM(detail.getStartTime()));
            }
        }


        // Only a file type of exactly "Image" loads the file path into the thumbnail through
        // Glide. With "Image" and an empty path, the image view is left as it is.
        if (detail.getFileType().equals("Image")) {
            if (!detail.getFilePath().equals("")) {
                Glide.with(activity).load(detail.getFilePath()).into(myHolder.document_image);
            }
        } else {
            // Clearing cancels any Glide load started for this view when it last showed an image
            // row. Without it, a late result could overwrite the fixed documents_image drawable
            // set next.
            Glide.with(activity).clear(myHolder.document_image);
            myHolder.document_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.documents_image));
        }
        // The listener captures this row's detail. Each bind replaces the listener, so a tap
        // always opens the order currently shown in the holder.
        myHolder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Order_id = detail.getOrderId();
                detail.getPatient_id();
                detail.getOrderStatus();
                boolean iserror = false;
                // An empty order id shows the order_detail_missing toast, and no screen is
                // started.
                if (Order_id.equals("")) {
                    Validation.toast(activity, Validation.getString(activity, R.string.order_detail_missing));
                    iserror = true;

                }
                if (!iserror) {
                    // SingleDiangosticOrderActivity receives the id under the "order_id" extra
                    // key. The receiving screen must read it with that same key.
                    Intent intent = new Intent(activity, SingleDiangosticOrderActivity.class);
                    intent.putExtra("order_id", Order_id);
                    activity.startActivity(intent);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list.
        return orderlist.size();
    }

    /**
     * Holder for one order row. ButterKnife.bind in the constructor fills the annotated fields
     * from the row view, so they are set before the first onBindViewHolder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.click_lay)
        View click_lay;
        @BindView(R.id.slot_time_lay)
        View slot_time_lay;
        @BindView(R.id.back_lay)
        CardView back_lay;
        @BindView(R.id.document_image)
        ImageView document_image;
        @BindView(R.id.orderid_txt)
        TextView orderid_txt;
        @BindView(R.id.doctor_txt)
        TextView doctor_txt;
        @BindView(R.id.test_type_txt)
        TextView test_type_txt;
        @BindView(R.id.total_value_txt)
        TextView total_value_txt;
        @BindView(R.id.comment_txt)
        TextView comment_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        @BindView(R.id.order_status_txt)
        TextView order_status_txt;
        @BindView(R.id.slot_date_txt)
        TextView slot_date_txt;
        @BindView(R.id.slot_time_txt)
        TextView slot_time_txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
