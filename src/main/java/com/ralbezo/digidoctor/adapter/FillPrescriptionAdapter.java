/*
 * Shows one prescription per row from the caller's list: the medicine name with its power, the
 * duration with meal timing, and three dose slots. Each slot is printed as given unless it is the
 * string "0", which shows as "-".
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;

import java.util.ArrayList;

public class FillPrescriptionAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Kept by reference and read live, so the adapter must be notified after the list changes.
     */
    ArrayList<Prescription> prescriptionList;

    public FillPrescriptionAdapter(Activity activity, ArrayList<Prescription> prescriptionList) {
        this.activity = activity;
        this.prescriptionList = prescriptionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fill_prescrip_adap, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        Prescription prescription = prescriptionList.get(position);

        // The two values are joined with a space; for example, "Paracetamol" and "500mg" give
        // "Paracetamol 500mg".
        holder1.category_name_txt.setText(prescription.getMedicineName() + " " + prescription.getPower());
        // Days and meal are joined with a comma; for example, "5 days" and "After meal" give "5
        // days, After meal".
        holder1.detail_txt.setText(prescription.getDays() + ", " + prescription.getMeal());

        // Only the exact string "0" counts as no dose, so "0.5" or "00" print as they are. Both
        // branches set the text, so a recycled row never keeps an old value.
        if (!prescription.getSchDay().equals("0")) {
            holder1.day_txt.setText(prescription.getSchDay());
        } else {
            holder1.day_txt.setText("-");
        }
        if (!prescription.getSchNoon().equals("0")) {
            holder1.noon_txt.setText(prescription.getSchNoon());
        } else {
            holder1.noon_txt.setText("-");
        }
        if (!prescription.getSchNyt().equals("0")) {
            holder1.night_txt.setText(prescription.getSchNyt());
        } else {
            holder1.night_txt.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return prescriptionList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name_txt)
        TextView category_name_txt;
        @BindView(R.id.detail_txt)
        TextView detail_txt;
        @BindView(R.id.day_txt)
        TextView day_txt;
        @BindView(R.id.noon_txt)
        TextView noon_txt;
        @BindView(R.id.night_txt)
        TextView night_txt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
