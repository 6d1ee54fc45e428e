/*
 * Lists appointments as rows, each showing the patient's picture, name and EMR number, the date
 * and time, and an online or offline icon. Binding reads one UpcominAppointment per position from
 * the list passed to the constructor. Tapping a row opens SingleAppointmentActivity for that
 * appointment and patient. The adapter keeps the caller's list object, so later changes to it
 * appear only after the adapter is notified.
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
import com.ralbezo.digidoctor.activity.SingleAppointmentActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.UpcominAppointmentRes.UpcominAppointment;

import java.util.ArrayList;

public class PastAppointmentAdapter extends RecyclerView.Adapter {

    Activity activity;
    ArrayList<UpcominAppointment> arrayList;

    public PastAppointmentAdapter(Activity activity, ArrayList<UpcominAppointment> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.upcoming_adap, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myviewholder = (MyViewHolder) holder;

        final UpcominAppointment upcominAppointment = arrayList.get(position);
        // Only the exact string "Online" picks the online icon. Any other value, such as "Offline"
        // or "online", gets the offline icon, and getApp_type() must not be null.
        if (upcominAppointment.getApp_type().equals("Online")) {
            myviewholder.app_type_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.online_patient_icon));
        } else {
            myviewholder.app_type_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.offline_patient_icon));
        }
        // For example, the type "Online" displays as "Online appointment".
        myviewholder.appoint_type_txt.setText(upcominAppointment.getApp_type() + " appointment");
        // The image and date getters are compared with equals(""), so they must not be null. An
        // empty value clears the image or the date text.
        if (!upcominAppointment.getUserImage().equals("")) {
            Glide.with(activity).load(upcominAppointment.getUserImage()).into(myviewholder.patient_image);
        } else {
            Glide.with(activity).clear(myviewholder.patient_image);
            myviewholder.patient_image.setImageDrawable(null);
        }
        myviewholder.patient_name_txt.setText(upcominAppointment.getName());
        myviewholder.patientid_txt.setText(upcominAppointment.getEmr_number());

        if (!upcominAppointment.getAppointmentDate().equals("")) {
            // Non-empty dates are converted by Validation.parseDateToddMMyyyy before they are
            // displayed.
            myviewholder.appoint_date_txt.setText(Validation.parseDateToddMMyyyy(upcominAppointment.getAppointmentDate()));
        } else {
            myviewholder.appoint_date_txt.setText("");
        }
        // Unlike the date, the slot time is always passed to the formatter, even when it is empty.
        myviewholder.appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(upcominAppointment.getSlotTime()));
        // The listener is rebuilt on every bind, so it holds the appointment now bound to this
        // recycled view.
        myviewholder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String app_id=upcominAppointment.getId();
                String patient_id=upcominAppointment.getPatient_id();
                boolean data=false;

                // A missing appointment id or patient id shows the id-missing toast and blocks
                // navigation. Because of the else-if, only one toast appears even if both ids are
                // empty. Both getters must return non-null values.
                if (app_id.equals("")){
                    Validation.toast(activity, Validation.getString(activity,R.string.id_missing));
                    data=true;
                }else if (patient_id.equals("")){
                    Validation.toast(activity, Validation.getString(activity,R.string.id_missing));
                    data=true;
                }

                if (!data) {
                    // The detail screen receives the two ids as the "app_id" and "patient_id"
                    // extras.
                    Intent aptdetails = new Intent(activity, SingleAppointmentActivity.class);
                    aptdetails.putExtra("app_id", app_id);
                    aptdetails.putExtra("patient_id", patient_id);
                    activity.startActivity(aptdetails);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
