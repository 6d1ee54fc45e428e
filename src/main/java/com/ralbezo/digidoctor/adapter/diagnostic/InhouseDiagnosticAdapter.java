/*
 * Lists diagnostic centres for in-house selection and highlights the row whose index is in the
 * static Validation.selectinhouse_position. Binding fills the name, a one-line address and the
 * contact number. It shows the credit and home-test badges only when their flags equal "1". The
 * adapter only reads the selected index. Whoever changes that index must notify the adapter so the
 * highlight moves.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DiagnosticListRes.DiagnosticList;

import java.util.ArrayList;

public class InhouseDiagnosticAdapter extends RecyclerView.Adapter {
    Activity activity;
    /**
     * Centres in display order, held by reference from the caller.
     */
    ArrayList<DiagnosticList> arrayList;

    public InhouseDiagnosticAdapter(Activity activity, ArrayList<DiagnosticList> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the in_house_diagnostic_adap row unattached, because RecyclerView attaches it.
        View v = LayoutInflater.from(activity).inflate(R.layout.in_house_diagnostic_adap, parent, false);
        MyViewHolder pvh = new MyViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        DiagnosticList diagnosticList = arrayList.get(position);
        // The highlight compares the adapter position with one static field, not with per-adapter
        // state. For example, a value of 2 colours only the third row blue_light, and a value
        // outside the list leaves every row white. Both branches set a colour because holders are
        // recycled.
        if (Validation.selectinhouse_position == position) {
            myHolder.select_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue_light)));
        } else {
            myHolder.select_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.white)));
        }
        myHolder.pharmacy_txt.setText(diagnosticList.getName());
        // Example: "12 Main Rd", "Pune", "MH" and "411001" become "12 Main Rd, Pune,MH,411001.".
        // There is a space only after the first comma, and a period at the end.
        myHolder.address_txt.setText(diagnosticList.getAddress() + ", " + diagnosticList.getCity() + "," + diagnosticList.getState() + "," + diagnosticList.getPincode() + ".");
        myHolder.mobile_txt.setText(diagnosticList.getContactNumber());
        // The flag is compared with the string "1". Any other value, including "0" or "", hides
        // the badge with GONE. Setting both states resets badges left over on a recycled row.
        if (diagnosticList.getCredit().equals("1")) {
            myHolder.credit_lay.setVisibility(View.VISIBLE);
        } else {
            myHolder.credit_lay.setVisibility(View.GONE);
        }
        // The home-test flag follows the same "1" rule and drives the delivery badge.
        if (diagnosticList.getHomeTest().equals("1")) {
            myHolder.delivery_lay.setVisibility(View.VISIBLE);
        } else {
            myHolder.delivery_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holder for one centre row. ButterKnife.bind fills its fields in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pharmacy_txt)
        TextView pharmacy_txt;
        @BindView(R.id.address_txt)
        TextView address_txt;
        @BindView(R.id.mobile_txt)
        TextView mobile_txt;
        @BindView(R.id.delivery_lay)
        View delivery_lay;
        @BindView(R.id.credit_lay)
        View credit_lay;
        @BindView(R.id.select_lay)
        CardView select_lay;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
