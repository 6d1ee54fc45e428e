/*
 * Shows selectable time slots in a RecyclerView, one per DoctorSlotAddList, each showing only its
 * start time. The selection is kept outside the adapter, in Validation.timeSlot_position. The row
 * at that position is drawn blue with white text. The other rows are gray when their appointment
 * status is "true" and white-gray otherwise, both with black text.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorSlotAddListRes.DoctorSlotAddList;

import java.util.ArrayList;

public class TimeSlotAdapter extends RecyclerView.Adapter{
    Activity context;
    ArrayList<DoctorSlotAddList> timeslot_list;

    public TimeSlotAdapter(Activity context, ArrayList<DoctorSlotAddList> timeslot_list) {
        this.context = context;
        this.timeslot_list = timeslot_list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.timeslot_adap, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final DoctorSlotAddList time_slot=timeslot_list.get(position);
        // Only the exact string "true" counts as booked. Example: with timeSlot_position 2, row 2
        // is blue whatever its status, row 0 with "true" is gray, and row 1 with "false" is
        // white-gray. The caller must refresh rows after moving the selection.
        if (time_slot.getAppointmentStatus().equals("true")){
            if (Validation.timeSlot_position==position){
                set_drawable_color(myViewHolder,R.drawable.btn_blue_new,R.color.white);
            }else {
                set_drawable_color(myViewHolder,R.drawable.btn_gray,R.color.black);
            }
        }else {
            if (Validation.timeSlot_position==position){
                set_drawable_color(myViewHolder,R.drawable.btn_blue_new,R.color.white);
            }else {
                set_drawable_color(myViewHolder,R.drawable.btn_white_gray,R.color.black);
            }
        }

        // Only the start time is shown; the name and date views are left as the layout sets them.
        myViewHolder.time_txt.setText(time_slot.getSlotStartTime());

    }
    /**
     * Sets the row background and the time text colour together, so every bind replaces both. The
     * colour resource is read through Validation.getString and then parsed by Color.parseColor.
     */
    public void set_drawable_color(@NonNull MyViewHolder myViewHolder,int drawable,int color){
        myViewHolder.full_lay.setBackground(ContextCompat.getDrawable(context,drawable));
        myViewHolder.time_txt.setTextColor(Color.parseColor(Validation.getString(context,color)));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no slots.
        return timeslot_list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.full_lay) View full_lay;
        @BindView(R.id.slot_name_txt) TextView slot_name_txt;
        @BindView(R.id.time_txt) TextView time_txt;
        @BindView(R.id.slot_date_txt) TextView slot_date_txt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
