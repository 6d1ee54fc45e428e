/*
 * Lists patients found by a search; each row shows the name with its EMR number, mobile, email,
 * birth date and profile photo. The adapter only displays these and attaches no click handlers. It
 * reads the caller's list directly, both for the count and for the items.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;

import java.util.ArrayList;

public class SearchPatientAdapter extends RecyclerView.Adapter {

    Activity context;
    ArrayList<PatientList> patient_list;

    public SearchPatientAdapter(Activity context, ArrayList<PatientList> patient_list)
    {
        this.context=context;
        this.patient_list=patient_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.searchpatient_list_adap, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder)holder;
        final PatientList tc=patient_list.get(position);

        // Puts two lines in one view: the name in the default colour, a line break, then the
        // getEmrNumber value in grey (#858282). For example, an EMR number "1024" shows as a grey
        // "1024" under the name.
        myViewHolder.patient_name_txt.setText(Html.fromHtml("<font>"+tc.getName()+"</font><br><font color='#858282'>"+tc.getEmrNumber()+"</font>"));
        myViewHolder.mobile_txt.setText(tc.getMobile());
        myViewHolder.email_txt.setText(tc.getEmail());
        myViewHolder.dob_txt.setText(Validation.parseDateToddMMyyyy(tc.getDob()));

        // A non-empty URL is loaded by Glide. An empty one clears the view, which also cancels any
        // earlier load, so a recycled row does not keep the previous patient's photo.
        if (!tc.getUser_image().equals("")) {
            Glide.with(context).load(tc.getUser_image()).into(myViewHolder.user_profile_image);
        } else {
            Glide.with(context).clear(myViewHolder.user_profile_image);
        }
    }

    @Override
    public int getItemCount() {
        return patient_list.size();
    }


    /**
     * ButterKnife.bind fills the five annotated fields in the constructor, before the holder is
     * first bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.patient_name_txt)
        TextView patient_name_txt;
        @BindView(R.id.mobile_txt)
        TextView mobile_txt;
        @BindView(R.id.email_txt)
        TextView email_txt;
        @BindView(R.id.dob_txt)
        TextView dob_txt;
        @BindView(R.id.user_profile_image)
        ImageView user_profile_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
