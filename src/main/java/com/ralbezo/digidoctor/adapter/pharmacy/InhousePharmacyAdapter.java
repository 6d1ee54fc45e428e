/*
 * Lists in-house pharmacies, one in_house_adap row per PharmacyList. Each row shows the name, a
 * one-line address, the contact number, credit and delivery markers, and a highlighted card if it
 * is the selected entry. The selection is not kept in the adapter; it is read from the static
 * Validation.selectinhouse_position on every bind. Code that changes that value must re-bind the
 * rows, for example by notifying the adapter, before the highlight moves.
 */
package com.ralbezo.digidoctor.adapter.pharmacy;

import android.app.Activity;
import android.graphics.Color;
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
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;

import java.util.ArrayList;

public class InhousePharmacyAdapter extends RecyclerView.Adapter {
    Activity activity;

    ArrayList<PharmacyList> in_pharmacylist;



    public InhousePharmacyAdapter(Activity activity, ArrayList<PharmacyList> in_pharmacylist) {
        this.activity = activity;
        this.in_pharmacylist = in_pharmacylist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.in_house_adap, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawholder, int i) {
        MyViewHolder holder = (MyViewHolder) rawholder;

        PharmacyList list = in_pharmacylist.get(i);

        // Only the row whose position equals the shared selection index gets the blue_light card
        // color. Every other row is reset to white, which also clears a highlight left on a
        // recycled card.
        if (Validation.selectinhouse_position == i) {
            holder.select_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue_light)));
        } else {
            holder.select_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.white)));
        }

        holder.pharmacy_txt.setText(list.getName());
        // The parts are joined as "address, city,state,pincode.": a comma and space after the
        // address, bare commas after that, and a closing period.
        holder.address_txt.setText(list.getAddress() + ", " + list.getCity() + "," + list.getState() + "," + list.getPincode()+".");

        holder.mobile_txt.setText(list.getContactNumber());

        // Each marker shows only for the exact string "Yes". Any other value, including "yes",
        // hides it with GONE so it takes no space.
        if (list.getCredit().equals("Yes")) {
            holder.credit_lay.setVisibility(View.VISIBLE);
        } else {
            holder.credit_lay.setVisibility(View.GONE);
        }

        if (list.getDelivery().equals("Yes")) {
            holder.delivery_lay.setVisibility(View.VISIBLE);
        } else {
            holder.delivery_lay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return in_pharmacylist.size();
    }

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

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
