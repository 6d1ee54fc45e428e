/*
 * Shows a list of patient appointments in a RecyclerView and opens an appointment's detail screen
 * when its row is tapped. onCreateViewHolder inflates a row and wraps it in MyViewHolder, whose
 * views ButterKnife binds. onBindViewHolder fills the date, time and reason from the list item at
 * that position and attaches the tap handler. The list passed in is held by reference, not copied,
 * so the count and bound items follow whatever the caller puts in it.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.SingleAppointmentActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientAppointmentRes.PatientAppointment;

import java.util.ArrayList;

public class PatientAppointment_adapter extends RecyclerView.Adapter {

    Activity context;
    ArrayList<PatientAppointment> document_list;

    public PatientAppointment_adapter(Activity context, ArrayList<PatientAppointment> document_list)
    {
        this.context=context;
        this.document_list=document_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.patient_appointment_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder)holder;
        // tc is final so that the click listener created below captures the item for this bind; a
        // recycled holder gets a new listener and item on its next bind.
        final PatientAppointment tc=document_list.get(position);

        myViewHolder.appoint_date_txt.setText(Validation.parseDateToddMMyyyy(tc.getAppointmentDate()));
        myViewHolder.appoint_time_txt.setText(Validation.parseTimeToHHMMAMPM(tc.getSlotTime()));
        myViewHolder.reason_txt.setText(tc.getAppointmentReason());

        myViewHolder.detail_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appoint_id = tc.getId();
                // An empty id starts nothing and shows the missing-id message instead; a non-empty
                // id is passed as the "app_id" extra to SingleAppointmentActivity.
                if (!appoint_id.equals("")) {

                    Intent appdetail = new Intent(context,SingleAppointmentActivity.class);
                    appdetail.putExtra("app_id",appoint_id);
                    context.startActivity(appdetail);

                } else {
                    Validation.toast(context, Validation.getString(context, R.string.id_missing));
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return document_list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_type_txt)
        TextView app_type_txt;
        @BindView(R.id.appoint_date_txt)
        TextView appoint_date_txt;
        @BindView(R.id.reason_txt)
        TextView reason_txt;
        @BindView(R.id.appoint_time_txt)
        TextView appoint_time_txt;
        @BindView(R.id.detail_lay)
        View detail_lay;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
