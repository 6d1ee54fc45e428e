/*
 * Turns a list of OrderDetail into cards. onCreateViewHolder inflates diagnostic_order_adap and
 * binds a MyViewHolder. onBindViewHolder copies the order's id, total, comment and status into the
 * holder, tints the card by status and formats the date. The list is held by reference rather than
 * copied, so a caller that changes it must notify the adapter.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.app.Activity;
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

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientViewPharmacyRes.OrderDetail;

import java.util.ArrayList;

/**
 * Lists a pharmacy's orders as cards in the diagnostic order row. Taps are handled by the
 * activity's touch listener (PharmacyDetailActivity), so the rows start nothing themselves.
 */
public class PharmacyOrderAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the caller passed in; getItemCount reads its size on every
     * layout pass.
     */
    ArrayList<OrderDetail> orderlist;
    Activity activity;

    public PharmacyOrderAdapter(Activity activity, ArrayList<OrderDetail> orderlist) {
        this.activity = activity;
        this.orderlist = orderlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.diagnostic_order_adap, parent, false);
        MyViewHolder pvh = new MyViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        OrderDetail detail = orderlist.get(position);
        myHolder.orderid_txt.setText(detail.getUnique_order_id());
        myHolder.total_value_txt.setText("र " + detail.getTotalAmount());
        myHolder.comment_txt.setText("Comment : " + detail.getComments());
        myHolder.order_status_txt.setText(detail.getOrderStatus());
        // Only the exact status "Completed" gets the green card; every other value pale orange.
        if (detail.getOrderStatus().equals("Completed")) {
            // The color resource is read as a string and parsed back to an int, so it must be in a
            // form Color.parseColor accepts, such as #RRGGBB.
            myHolder.back_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.green_new)));
        } else {
            myHolder.back_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.pale_orange)));
        }
        // A blank date or the all-zero "0000-00-00" value skips formatting; any other value goes
        // to Validation.parseDateToddMMyyyy.
        if (!detail.getOrderDate().equals("") && !detail.getOrderDate().equals("0000-00-00")) {
            myHolder.date_txt.setText(Validation.parseDateToddMMyyyy(detail.getOrderDate()));
        }
        // Pharmacy orders have no test slot, and the row shows the generic document image.
        myHolder.slot_time_lay.setVisibility(View.GONE);
        myHolder.document_image.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.documents_image));
    }

    @Override
    public int getItemCount() {
        return orderlist.size();
    }

    /**
     * Holds one card. ButterKnife.bind in the constructor assigns all eight fields, so every id
     * must exist in diagnostic_order_adap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slot_time_lay)
        View slot_time_lay;
        @BindView(R.id.back_lay)
        CardView back_lay;
        @BindView(R.id.document_image)
        ImageView document_image;
        @BindView(R.id.orderid_txt)
        TextView orderid_txt;
        @BindView(R.id.total_value_txt)
        TextView total_value_txt;
        @BindView(R.id.comment_txt)
        TextView comment_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        @BindView(R.id.order_status_txt)
        TextView order_status_txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
