/*
 * Lists the change-log entries of a diagnostic order, one OrderLog per row. Each bound row shows
 * an icon for who made the change, the modified date, and three HTML-styled lines built from the
 * entry's name, changed column, old value and new value. The adapter reads the caller's list
 * directly, so that list's size drives getItemCount.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderLogResp.OrderLog;

import java.util.ArrayList;

public class DiagnosticOrderLogAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<OrderLog> arrayList;

    public DiagnosticOrderLogAdapter(Activity activity, ArrayList<OrderLog> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the orderlog_adapter row without attaching it, because RecyclerView adds it to
        // the parent itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.orderlog_adapter, parent, false);
        MyViewHolder pvh = new MyViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        OrderLog log = arrayList.get(position);
        // A pby of "0" marks a patient change. Any other value, including "1" or "", is labelled
        // Diagnostic and gets the diagnostic icon. The label chosen here is reused at the end of
        // the detail line. Both branches set an icon, so recycled rows never keep a stale one.
        String type = "";
        if (log.getPby().equals("0")) {
            type = "Patient";
            myHolder.type_check_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.patient_icon));
        } else {
            type = "Diagnostic";
            myHolder.type_check_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.diagnostic_icon_log));

        }
        // The modified date is reformatted by Validation.parseDateToddMMyyyy before it is shown
        // after its label.
        myHolder.date_txt.setText("Modified date : " + Validation.parseDateToddMMyyyy(log.getMdate()));
        // Html.fromHtml lets the label keep the view's own text colour while the value inside the
        // font tag is rendered black (#000000).
        myHolder.name_txt.setText(Html.fromHtml("Name: " + "<font color=\'#000000\'>" + log.getName() + "</font>"));
        myHolder.filed_txt.setText(Html.fromHtml("Filed: " + "<font color=\'#000000\'>" + log.getColumn() + "</font>"));
        // Example: old "Pending", new "Completed" and pby "1" give "Change from: Pending to
        // Completed by Diagnostic", with the two values and the label shown in black.
        myHolder.detail_txt.setText(Html.fromHtml("Change from: " + "<font color=\'#000000\'>" + log.getOld() + "</font>" + " to "
                + "<font color=\'#000000\'>" + log.getNew() + "</font>" + " by " + "<font color=\'#000000\'>" + type + "</font>"));


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holder for one log row. ButterKnife.bind fills its fields in the constructor, before any
     * binding.
     */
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

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
