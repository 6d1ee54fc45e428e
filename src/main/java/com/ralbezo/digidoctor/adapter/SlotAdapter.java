/*
 * Shows a doctor's appointment slots in a RecyclerView, one row per DoctorSlot from the list given
 * at construction. Each row shows the slot name, a formatted date and start time, and an icon and
 * label for the slot type. Its delete, edit and book controls pass the slot's fields back to the
 * hosting activity, which is cast to CalendarAppointmentActivity, so only that activity can host
 * this adapter. The list reference is kept as given and read by position, so the caller must
 * notify the adapter after changing it.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.AppointmentSlotRes.DoctorSlot;

import java.util.ArrayList;

public class SlotAdapter extends RecyclerView.Adapter {
   Activity activity;
   ArrayList<DoctorSlot>slotArrayList;

    public SlotAdapter(Activity activity, ArrayList<DoctorSlot> slotArrayList) {
        this.activity=activity;
        this.slotArrayList=slotArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.slot_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
       final MyViewHolder myViewHolder= (MyViewHolder) holder;
      // The slot is looked up from the shared list on every bind. The listeners below capture this
      // object, so a click acts on the slot the row showed when it was last bound.
      final DoctorSlot doctorSlot=slotArrayList.get(position);
      myViewHolder.slot_name_txt.setText(doctorSlot.getSlotName());
      myViewHolder.slot_date_txt.setText(Validation.parseDateToddMMyyyy(doctorSlot.getSlotDate()));
      myViewHolder.slot_time_txt.setText(Validation.parseTimeToHHMMAMPM(doctorSlot.getSlotStartTime()));
      // The background is set on every bind, so a recycled row always ends up with the same
      // colour.
      myViewHolder.full_lay.setBackgroundColor(Color.parseColor(Validation.getString(activity,R.color.blue_new)));
        // Only the exact, case-sensitive type "Online" gets the online icon; any other value,
        // "online" included, gets the offline one.
        if (doctorSlot.getSlotType().equals("Online")){
            myViewHolder.app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.doctor_online_slot));
        }else {
            myViewHolder.app_type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.doctor_offline_slot));
        }
        myViewHolder.app_type_txt.setText(doctorSlot.getSlotType());

        //click
        myViewHolder.delete_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id= doctorSlot.getId();
               // An empty id blocks the call and shows the id_missing toast instead; the edit and
               // book handlers keep the same rule.
               if (!id.equals("")){
                   ((CalendarAppointmentActivity)activity).Dlete_slot_lay(id);
               }else {
                   Validation.toast(activity,Validation.getString(activity,R.string.id_missing));
               }
            }
        });
        // Edit passes the raw date and start and end times from the slot, not the formatted
        // strings shown in the row.
        myViewHolder.edit_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id= doctorSlot.getId();
                String slotName= doctorSlot.getSlotName();
                String slotDate= doctorSlot.getSlotDate();
                String slotStartTime= doctorSlot.getSlotStartTime();
                String slotEndTime= doctorSlot.getSlotEndTime();
                String slotType= doctorSlot.getSlotType();
                if (!id.equals("")){
                    ((CalendarAppointmentActivity)activity).edit_slot_lay(id,slotName,slotDate,slotStartTime,slotEndTime,slotType);
                }else {
                    Validation.toast(activity,Validation.getString(activity,R.string.id_missing));
                }
            }
        });
        // Booking forwards the same fields as edit plus the fee, again only when the id is
        // non-empty.
        myViewHolder.book_appointment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id= doctorSlot.getId();
                String slotName= doctorSlot.getSlotName();
                String slotDate= doctorSlot.getSlotDate();
                String slotStartTime= doctorSlot.getSlotStartTime();
                String slotEndTime= doctorSlot.getSlotEndTime();
                String slotType= doctorSlot.getSlotType();
                String fees =doctorSlot.getFees();
                if (!id.equals("")){
                    ((CalendarAppointmentActivity)activity).BookAppointmentIntent(id,slotName,slotDate,slotStartTime,slotEndTime,slotType,fees);
                }else {
                    Validation.toast(activity,Validation.getString(activity,R.string.id_missing));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return slotArrayList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.slot_name_txt) TextView slot_name_txt;
        @BindView(R.id.slot_date_txt) TextView slot_date_txt;
        @BindView(R.id.slot_time_txt) TextView slot_time_txt;
        @BindView(R.id.app_type_txt) TextView app_type_txt;
        @BindView(R.id.app_type_icon) ImageView app_type_icon;
        @BindView(R.id.delete_lay) View delete_lay;
        @BindView(R.id.edit_lay) View edit_lay;
        @BindView(R.id.full_lay) View full_lay;
        @BindView(R.id.book_appointment_btn) Button book_appointment_btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
