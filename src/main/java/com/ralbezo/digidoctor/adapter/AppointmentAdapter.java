/*
 * Feeds a RecyclerView with one appointment card per entry in the caller's list, and reads that
 * list live at each bind and count. onCreateViewHolder inflates appointment_adapter, and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills the type icon,
 * patient photo, name, record number, date and time, and wires the card click. A click opens
 * UpcomingAppointmentActivity with the appointment and patient ids as extras, or shows a toast
 * when either id is empty.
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
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.Appointment;

import java.util.ArrayList;

public class AppointmentAdapter extends RecyclerView.Adapter{

    Activity activity;
    /**
     * Stored by reference, and getItemCount and onBindViewHolder read it directly, so changes the
     * caller makes show only after the adapter is notified.
     */
    ArrayList<Appointment> appointmentArrayList;

    public AppointmentAdapter(Activity activity, ArrayList<Appointment> appointmentArrayList) {
        this.activity = activity;
        this.appointmentArrayList = appointmentArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.appointment_adapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns MyViewHolder for every view type.
        MyViewHolder holder1= (MyViewHolder) holder;
        final Appointment appointment= appointmentArrayList.get(position);


        // The match on "Online" is exact, so every other value, including "online", gets the
        // offline icon.
        if(appointment.getAppType().equals("Online")){
            holder1.app_type_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.online_patient_icon));
        }else{
            holder1.app_type_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.offline_patient_icon));
        }
        holder1.appoint_type_txt.setText(appointment.getAppType());

        // Rows are recycled, so the empty-image branch must cancel any pending Glide load and drop
        // the old drawable; otherwise a previous patient's photo could stay on this row.
        if(!appointment.getUser_image().equals("")) {
            Glide.with(activity).load(appointment.getUser_image()).into(holder1.patient_image);
        } else {
            Glide.with(activity).clear(holder1.patient_image);
            holder1.patient_image.setImageDrawable(null);
        }
        holder1.patient_name_txt.setText(appointment.getName());
        holder1.patientid_txt.setText(appointment.getEmr_number());

        // An empty date is shown as blank rather than passed to the date formatter.
        if(!appointment.getAppointmentDate().equals(""))
            holder1.appoint_date_txt.setText(Validation.parseDateToddMMyyyy(appointment.getAppointmentDate()));
        else
            holder1.appoint_date_txt.setText("");
        holder1.appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(appointment.getSlotTime()));

        // The listener captures this row's appointment, and each rebind replaces it, so a click
        // always uses the ids of the item now shown.
        holder1.click_lay.setOnClickListener(view -> {
            String apoin_id=appointment.getId();
            String pat_id=appointment.getPatientId();
            boolean cancel=false;
            // The next screen needs both ids. The first empty one stops the launch and shows the
            // id_missing toast, and the text is the same for either.
            if(apoin_id.equals("")){
                cancel=true;
                Validation.toast(activity, Validation.getString(activity,R.string.id_missing));
            }else if(pat_id.equals("")){
                cancel=true;
                Validation.toast(activity, Validation.getString(activity,R.string.id_missing));
            }
            if(!cancel){
                Intent intent=new Intent(activity, UpcomingAppointmentActivity.class);
                intent.putExtra("app_id",apoin_id);
                intent.putExtra("patient_id",pat_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appointmentArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}
