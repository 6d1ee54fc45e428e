/*
 * Lists the diagnostic tests of an order, one test_patient_adapter row per Test_Dia showing its
 * name, description and amount. onCreateViewHolder inflates the row, and MyViewHolder binds its
 * views through ButterKnife. onBindViewHolder only sets text and adds no click handling.
 * getItemCount follows the size of the list passed to the constructor, which is stored by
 * reference.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.Test_Dia;

import java.util.ArrayList;

public class TestPatientAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<Test_Dia> arrayList;

    public TestPatientAdapter(Activity activity, ArrayList<Test_Dia> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.test_patient_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawholder, int i) {
        MyViewHolder holder = (MyViewHolder) rawholder;

        // The position is always a valid index, because getItemCount returns the size of this same
        // list.
        Test_Dia report = arrayList.get(i);

        holder.testname_txt.setText(report.getTestName());
        holder.testdescription_txt.setText(report.getTestDescription());
        // The amount gets the "र " prefix; for example, an amount of 500 shows as "र 500".
        holder.testamt_txt.setText("र "+report.getAmount());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.click_lay)
        CardView click_lay;

        @BindView(R.id.testname_txt)
        TextView testname_txt;

        @BindView(R.id.testdescription_txt)
        TextView testdescription_txt;

        @BindView(R.id.testamt_txt)
        TextView testamt_txt;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
