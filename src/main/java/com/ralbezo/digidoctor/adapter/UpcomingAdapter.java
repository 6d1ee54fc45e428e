/*
 * Shows upcoming appointments in a RecyclerView, one row per element of the given list.
 * onCreateViewHolder inflates the row layout and lets ButterKnife fill MyViewHolder's fields.
 * onBindViewHolder copies the appointment at that position into the row and sets a row click that
 * opens UpcomingAppointmentActivity with the appointment and patient ids. The list is stored as
 * passed, so the caller must notify the adapter after changing it.
 */
package com.ralbezo.digidoctor.adapter;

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
import com.ralbezo.digidoctor.activity.UpcomingAppointmentActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;

import java.util.ArrayList;

/**
 * <h1>UpcomingAdapter</h1>
 * This adapter is used in the upcoming appointment list
 */

public class UpcomingAdapter extends RecyclerView.Adapter {
    /**
     * Used as the context for inflating rows, loading drawables, Glide requests and starting the
     * detail screen.
     */
    Activity activity;
    /**
     * Backing data; getItemCount returns its size and positions index into it directly.
     */
    ArrayList<UpcominAppointment> arrayList;

    public UpcomingAdapter(Activity activity, ArrayList<UpcominAppointment> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.upcoming_adap, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder creating only MyViewHolder.
        MyViewHolder mviewHolder = (MyViewHolder) viewHolder;
        UpcominAppointment obj = arrayList.get(i);
        // Only the exact string "Online" picks the online icon. Any other value, including
        // "online" or an empty string, gets the offline icon, and a null type throws here.
        if (obj.getApp_type().equals("Online")) {
            mviewHolder.app_type_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.online_patient_icon));
        } else {
            mviewHolder.app_type_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.offline_patient_icon));
        }
        // For example, type "Online" displays "Online appointment".
        mviewHolder.appoint_type_txt.setText(obj.getApp_type() + " appointment");
        // An empty image URL skips the load and clears the image view.
        if (!obj.getUserImage().equals("")) {
            Glide.with(activity).load(obj.getUserImage()).into(mviewHolder.patient_image);
        } else {
            // Holders are recycled, so the clear is needed. Without it, an image from a row bound
            // earlier could load or stay visible in this row.
            Glide.with(activity).clear(mviewHolder.patient_image);
            mviewHolder.patient_image.setImageDrawable(null);
        }
        mviewHolder.patient_name_txt.setText(obj.getName());
        mviewHolder.patientid_txt.setText(obj.getEmr_number());
        // An empty date skips parsing and clears the date text.
        if (!obj.getAppointmentDate().equals(""))
            mviewHolder.appoint_date_txt.setText(Validation.parseDateToddMMyyyy(obj.getAppointmentDate()));
        else
            mviewHolder.appoint_date_txt.setText("");
        // The slot time is parsed without the empty check that the date gets.
        mviewHolder.appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(obj.getSlotTime()));


        // A new listener is set on every bind, so it always captures the appointment now shown in
        // this row rather than one from a recycled position.
        mviewHolder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_id = obj.getId();
                String patient_id = obj.getPatient_id();
                boolean cancel = false;
                // The appointment id is checked before the patient id. Either one being empty
                // shows the same id_missing toast, and no screen opens.
                if (app_id.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                } else if (patient_id.equals("")) {
                    cancel = true;
                    Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                }

                if (!cancel) {
                    Intent go = new Intent(activity, UpcomingAppointmentActivity.class);
                    // Both ids go into the intent as strings under the keys "app_id" and
                    // "patient_id".
                    go.putExtra("app_id", app_id);
                    go.putExtra("patient_id", patient_id);
                    activity.startActivity(go);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row. They are
     * package-visible so the binding class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.patient_image)
        ImageView patient_image;
        @BindView(R.id.app_type_image)
        ImageView app_type_image;
        @BindView(R.id.patient_name_txt)
        TextView patient_name_txt;
        @BindView(R.id.patientid_txt)
        TextView patientid_txt;
        @BindView(R.id.appoint_date_txt)
        TextView appoint_date_txt;
        @BindView(R.id.appoint_time_txt)
        TextView appoint_time_txt;
        @BindView(R.id.appoint_type_txt)
        TextView appoint_type_txt;
        @BindView(R.id.click_lay)
        View click_lay;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
