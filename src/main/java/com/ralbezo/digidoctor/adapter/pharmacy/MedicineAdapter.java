/*
 * Lists the medicines of an order, one medicine_adap row per MedichineList. onCreateViewHolder
 * inflates the row, and MyViewHolder binds its seven text views through ButterKnife.
 * onBindViewHolder fills them from the item at the position, and getItemCount follows the list
 * passed to the constructor. Rows have no click handling, so the adapter only displays data.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderCreateRes.MedichineList;

import java.util.ArrayList;

public class MedicineAdapter extends RecyclerView.Adapter {
    Activity activity;

    ArrayList<MedichineList> order_list;

    public MedicineAdapter(Activity activity, ArrayList<MedichineList> order_list) {
        this.activity = activity;
        this.order_list = order_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.medicine_adap, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawholder, int i) {
        MyViewHolder holder = (MyViewHolder) rawholder;

        final MedichineList list = order_list.get(i);

        holder.medicine_name_txt.setText(list.getMedicineName());
        holder.power_txt.setText(list.getPower());
        // Labels are added in code: the unit contents follow "Each unit contains: ", the per-unit
        // amount follows "Amt per unit : ", and the total follows "र ". For example, a total of
        // 120 shows as "र 120".
        holder.unit_contains_txt.setText("Each unit contains: "+list.getUnitContains());
        holder.amt_perunit_txt.setText("Amt per unit : "+list.getAmount());
        holder.amount_txt.setText("र "+list.getTotal());
        holder.count_txt.setText(list.getQuantity());

        // A non-empty alternate name is shown with "(alter medicine)" appended directly, so "X"
        // becomes "X(alter medicine)". The view is set VISIBLE explicitly because a recycled
        // holder may still be GONE from an earlier row.
        if(!list.getAlternateForMedicine().equals("")){
            holder.altermedicine_txt.setVisibility(View.VISIBLE);
            holder.altermedicine_txt.setText(list.getAlternateForMedicine()+"(alter medicine)");
        }else {
            holder.altermedicine_txt.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return order_list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.medicine_name_txt)
        TextView medicine_name_txt;

        @BindView(R.id.altermedicine_txt)
        TextView altermedicine_txt;

        @BindView(R.id.power_txt)
        TextView power_txt;

        @BindView(R.id.count_txt)
        TextView count_txt;

        @BindView(R.id.amount_txt)
        TextView amount_txt;

        @BindView(R.id.unit_contains_txt)
        TextView unit_contains_txt;

        @BindView(R.id.amt_perunit_txt)
        TextView amt_perunit_txt;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
