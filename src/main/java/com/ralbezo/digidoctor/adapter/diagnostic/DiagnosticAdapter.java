/*
 * Shows diagnostic centres in a RecyclerView, each row with logo, name, id, address, order count,
 * order total, status and a favourite icon. onBindViewHolder fills the row from the DiagnosticList
 * at that position and wires three taps. The map area saves the name and coordinates through
 * SharedHelper, then calls the host with action "map". The row opens DiagnosticDetailActivity with
 * the id. The favourite icon calls the host with action "Update". The host receives both actions
 * through onAdapterDeleteClick and tells them apart by the second argument.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.diagnostic.DiagnosticDetailActivity;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;

import java.util.ArrayList;

/**
 * <h1>DiagnosticAdapter</h1>
 * This adapter is used in the Diagnostic list
 */

public class DiagnosticAdapter extends RecyclerView.Adapter {

    /**
     * Context for inflation, drawables, Glide, toasts, shared preferences and starting the detail
     * screen.
     */
    Activity activity;
    ArrayList<DiagnosticList> arrayList;
    /**
     * Receives the id plus an action string, either "map" or "Update", from the row taps.
     */
    AdapterDeleteInterface adapterDeleteInterface;

    public DiagnosticAdapter(AdapterDeleteInterface adapterDeleteInterface, Activity activity, ArrayList<DiagnosticList> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.adapterDeleteInterface = adapterDeleteInterface;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.diagnostic_adap, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder creating only MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        final DiagnosticList obj = arrayList.get(i);

        //image setting
        if (!obj.getLogo().equals("")) {
            // An empty logo URL skips the load and clears the image view.
            Glide.with(activity).load(obj.getLogo()).into(myViewHolder.phar_image);
        } else {
            // Clearing matters for recycled holders. Otherwise a previous row's logo could finish
            // loading into this row.
            Glide.with(activity).clear(myViewHolder.phar_image);
            myViewHolder.phar_image.setImageDrawable(null);
        }
        //name
        myViewHolder.phar_name_txt.setText(obj.getName());
        //digidocid
        myViewHolder.digidocid_txt.setText(obj.getDigidocId());
        //status_txt
        myViewHolder.order_status_txt.setText(obj.getOrderStatus());
        //location
        myViewHolder.location_txt.setText(obj.getAddress() + ",\n" + obj.getCity() + ", " + obj.getState() + "," + obj.getPincode() + ".");
        //order count
        if (!obj.getOrderCount().equals("")) {
            // An empty count shows "0" instead of a blank. For example, "" displays 0 and "5"
            // displays 5.
            myViewHolder.order_count_txt.setText(obj.getOrderCount());
        } else {
            myViewHolder.order_count_txt.setText("0");
        }
        //total amount
        if (!obj.getTotalAmount().equals("")) {
            // An empty total shows the same prefix followed by "0".
            myViewHolder.order_value_txt.setText("\u0930 " + obj.getTotalAmount());
        } else {
            myViewHolder.order_value_txt.setText("\u0930 " + "0");
        }
        //favourite
        if (obj.getFavourite().equals("No")) {

            // Only the exact string "No" shows the unselected icon. Any other value, including
            // empty, shows the selected one.
            myViewHolder.favourite_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.favourite_unselected));
        } else {

            myViewHolder.favourite_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.favourite_select));
        }
        //status
        myViewHolder.order_status_txt.setText(obj.getOrderStatus());

        // The listener is replaced on each bind so it captures the centre now in this row.
        myViewHolder.map_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String diagnostic_id = obj.getId();
                String latitude = obj.getLatitude();
                String longitude = obj.getLongitude();
                String pharmacy_name = obj.getName();
                boolean cancel = false;
                // Checks run in order: id, then latitude, then longitude. Only the first missing
                // field raises a toast, and nothing is saved or sent.
                if (diagnostic_id.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.diagnostic_missing));
                } else if (latitude.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.map_detail_missing));
                } else if (longitude.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.map_detail_missing));
                }

                if (!cancel) {
                    //storing phar_name,latitude and longitude in shared pref

                    SharedHelper.putkey(activity, "phar_name", pharmacy_name);
                    // The coordinates are saved as the raw strings from the response, before the
                    // callback, so the host can read them when handling "map".
                    SharedHelper.putkey(activity, "phar_lat", latitude);
                    SharedHelper.putkey(activity, "phar_long", longitude);

                    // The id is sent along with the action, and the host uses "map" to pick map
                    // handling.
                    adapterDeleteInterface.onAdapterDeleteClick(diagnostic_id, "map");
                }
            }
        });

        // The whole row opens the detail screen. It needs only a non-empty id.
        myViewHolder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String diagnostic_id = obj.getId();
                boolean cancel = false;
                if (diagnostic_id.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.diagnostic_missing));
                }
                if (!cancel) {
                    Intent go = new Intent(activity, DiagnosticDetailActivity.class);
                    go.putExtra("diagnostic_id", diagnostic_id);
                    activity.startActivity(go);
                }
            }
        });

        // This listener does not change the icon. The icon only reflects getFavourite() at the
        // next bind, after the host has handled "Update" and the data is refreshed.
        myViewHolder.favourite_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String diag_id = obj.getId();
                if (!diag_id.equals("")) {
                    adapterDeleteInterface.onAdapterDeleteClick(diag_id, "Update");
                } else {
                    // Uses a literal message here, not a string resource as the other checks do.
                    Validation.toast(activity, "Diagnostic detail missing");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly.
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields from the row when the holder is
     * constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.favourite_image)
        ImageView favourite_image;
        @BindView(R.id.phar_image)
        ImageView phar_image;
        @BindView(R.id.map_lay)
        View map_lay;
        @BindView(R.id.click_lay)
        View click_lay;
        @BindView(R.id.phar_name_txt)
        TextView phar_name_txt;
        @BindView(R.id.digidocid_txt)
        TextView digidocid_txt;
        @BindView(R.id.location_txt)
        TextView location_txt;
        @BindView(R.id.order_status_txt)
        TextView order_status_txt;
        @BindView(R.id.order_count_txt)
        TextView order_count_txt;
        @BindView(R.id.order_value_txt)
        TextView order_value_txt;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
