/*
 * Binds a list of in-house pharmacies to RecyclerView rows inflated from pharmacy_adap and routes
 * the taps on each row. onCreateViewHolder builds a MyViewHolder whose fields ButterKnife fills.
 * onBindViewHolder copies one PharmacyList entry into those fields and sets three listeners. The
 * row tap starts PharmacyDetailActivity with the pharmacy id, and the map and favourite taps are
 * reported to the AdapterDeleteInterface with "map" and "Update".
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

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
import com.ralbezo.digidoctor.activity.pharmacy.PharmacyDetailActivity;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;

import java.util.ArrayList;

public class PharmacyInhouseAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * The list passed in by the caller, read for both the count and the binding. The adapter does
     * not change its contents.
     */
    ArrayList<PharmacyList> pharmacylist;
    /**
     * Target of the map and favourite callbacks. All handling of those actions happens outside
     * this adapter.
     */
    AdapterDeleteInterface adapterDeleteInterface;


    public PharmacyInhouseAdapter(AdapterDeleteInterface adapterDeleteInterface , Activity activity, ArrayList<PharmacyList> pharmacylist) {
        this.activity = activity;
        this.pharmacylist = pharmacylist;
        this.adapterDeleteInterface = adapterDeleteInterface;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView attaches it. parent is given so the
        // row's layout params resolve.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.pharmacy_adap, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The getters are compared with equals, so null strings are not expected. "" is what marks
        // an absent value.
        final PharmacyList pharmacyList = pharmacylist.get(position);

        if (!pharmacyList.getLogo().equals("")) {
            Glide
                    .with(activity)
                    .load(pharmacyList.getLogo())
                    .into(myViewHolder.phar_image);
        } else {
            // Without this step a reused holder could keep, or later receive, an earlier row's
            // logo. Clearing cancels any pending load, and the null drawable empties the view.
            Glide.with(activity).clear(myViewHolder.phar_image);
            myViewHolder.phar_image.setImageDrawable(null);
        }

        myViewHolder.phar_name_txt.setText(pharmacyList.getName());
        myViewHolder.digidocid_txt.setText(pharmacyList.getDigidocId());
        myViewHolder.order_status_txt.setText(pharmacyList.getOrderStatus());
        // With address A, city B, state C and pincode D, the text reads "A," on one line and "B,
        // C,D." on the next.
        myViewHolder.location_txt.setText(pharmacyList.getAddress() + ",\n" + pharmacyList.getCity() + ", " +
        pharmacyList.getState() + "," + pharmacyList.getPincode()+".");

        // The unselected icon appears only for exactly "No". Every other value, the empty string
        // included, shows the selected icon as the background.
        if (pharmacyList.getFavourite().equals("No")) {
            myViewHolder.favourite_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.favourite_unselected));
        }else {
            myViewHolder.favourite_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.favourite_select));
        }

        // A missing count is displayed as "0".
        if (!pharmacyList.getOrderCount().equals("")) {
            myViewHolder.order_count_txt.setText(pharmacyList.getOrderCount());
        }else {
            myViewHolder.order_count_txt.setText("0");
        }

        if (!pharmacyList.getTotalAmount().equals("")) {
            // The amount is shown unformatted after the literal prefix "र ". A missing amount
            // shows the prefix with 0.
            myViewHolder.order_value_txt.setText("र "+pharmacyList.getTotalAmount());
        }else {
            myViewHolder.order_value_txt.setText("र 0");
        }

        myViewHolder.order_status_txt.setText(pharmacyList.getOrderStatus());

        // The listener closes over this row's entry. Binding the holder again sets a new listener,
        // so taps always match the entry on screen.
        myViewHolder.map_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String id     = pharmacyList.getId();
                String latitude   = pharmacyList.getLatitude();
                String longitude   = pharmacyList.getLongitude();
                String name   = pharmacyList.getName();
                boolean cancel = false;

                // The id is checked first, then latitude, then longitude. Only the first empty one
                // produces a toast.
                if (id.equals("")) {
                    Validation.toast(activity,Validation.getString(activity,R.string.pharmacy_missing));
                    cancel = true;
                } else if (latitude.equals("")) {
                    Validation.toast(activity,Validation.getString(activity,R.string.map_detail_missing));
                    cancel = true;
                } else if (longitude.equals("")) {
                    Validation.toast(activity,Validation.getString(activity,R.string.map_detail_missing));
                    cancel = true;
                }else {
                    cancel = false;
                }
                if (!cancel) {
                    // These keys are written before the callback, so the coordinates and name are
                    // already stored when "map" is handled. The callback itself carries only the
                    // id.
                    SharedHelper.putkey(activity,"phar_name",name);
                    SharedHelper.putkey(activity,"phar_lat",latitude);
                    SharedHelper.putkey(activity,"phar_long",longitude);
                    adapterDeleteInterface.onAdapterDeleteClick(id,"map");
                }

            }
        });

        myViewHolder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id     = pharmacyList.getId();
                boolean cancel = false;

                // Opening the detail screen requires a non-empty id, because that id is the only
                // extra it is given.
                if (id.equals("")) {
                    Validation.toast(activity,Validation.getString(activity,R.string.pharmacy_missing));
                    cancel = true;
                } else {
                    cancel = false;
                }

                if (!cancel) {
                    Intent intent = new Intent(activity, PharmacyDetailActivity.class);
                    intent.putExtra("pharmacy_id" , id);
                    activity.startActivity(intent);
                }
            }
        });

        myViewHolder.favourite_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not flip the favourite icon. The new state appears only after the
                // row is rebound with changed data. The fallback toast is fixed text, not a string
                // resource.
                String id     = pharmacyList.getId();
                if (!id.equals("")) {
                    adapterDeleteInterface.onAdapterDeleteClick(id,"Update");
                }else {
                    Validation.toast(activity,"Pharmacy detail missing");
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list at each call.
        return pharmacylist.size();
    }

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


        /**
         * Binding runs in the constructor, so every annotated field is set before onBindViewHolder
         * uses it. It fails if any id is absent from the row layout.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
