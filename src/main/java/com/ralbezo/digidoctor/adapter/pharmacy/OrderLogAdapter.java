/*
 * Shows the change history of an order, one orderlog_adapter row per OrderLog: who made the
 * change, when, which field, and its old and new values. onBindViewHolder picks the actor label
 * and icon from getPby and formats the modified date through Validation.parseDateToddMMyyyy. It
 * builds the three text lines as HTML so the values are drawn in black after their plain labels.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLog;

import java.util.ArrayList;

public class OrderLogAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<OrderLog> arrayList;


    public OrderLogAdapter(Activity activity, ArrayList<OrderLog> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.orderlog_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawholder, int i) {
        MyViewHolder holder = (MyViewHolder) rawholder;

        OrderLog report = arrayList.get(i);

        String type = "";

        // Only the string "0" means the patient made the change; any other value, including an
        // empty one, is labelled Pharmacist. The chosen label is reused at the end of the detail
        // line.
        if(report.getPby().equals("0")){
            type="Patient";
            holder.type_check_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.patient_icon));
        }else {
            type="Pharmacist";
            holder.type_check_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.pharmacist_icon));
        }

        holder.date_txt.setText("Modified date : "+Validation.parseDateToddMMyyyy(report.getMdate()));

        // Html.fromHtml turns each <font color='#000000'> span into styled text, so values render
        // black while the labels keep the view's default color. For example, old "1" and new "2"
        // by Patient reads "Change from: 1 to 2 by Patient".
        holder.name_txt.setText(Html.fromHtml("Name: " +"<font color='#000000'>"+report.getName()+"</font>"));
        holder.filed_txt.setText(Html.fromHtml("Filed: " +"<font color='#000000'>"+report.getColumn()+"</font>"));
        holder.detail_txt.setText(Html.fromHtml( "Change from: "+ "<font color='#000000'>"+report.getOld()+"</font>" +" to " +"<font color='#000000'>"+report.getNew()+"</font>" + " by "+"<font color='#000000'>"+type+"</font>"));



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_check_icon)
        ImageView type_check_icon;

        @BindView(R.id.date_txt)
        TextView date_txt;

        @BindView(R.id.name_txt)
        TextView name_txt;

        @BindView(R.id.filed_txt)
        TextView filed_txt;

        @BindView(R.id.detail_txt)
        TextView detail_txt;

        public MyViewHolder( @NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
