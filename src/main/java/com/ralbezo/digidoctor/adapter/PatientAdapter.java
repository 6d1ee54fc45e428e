/*
 * Shows the patient list, one row per patient with name, EMR number, last appointment date and
 * picture. A tap copies the patient into the shared Validation.patientListArrayList, records the
 * id in Validation.PATIENT_ID and in SharedHelper, and opens PatientDetailActivity with the
 * patient's fields as extras. A long press asks for confirmation in a dialog and then hands the id
 * to the owning ListPatientFragment. The fragment passed in must be a ListPatientFragment, because
 * the delete confirmation casts it.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.user.PatientDetailActivity;
import com.ralbezo.digidoctor.fragment.ListPatientFragment;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;

import java.util.ArrayList;

public class PatientAdapter extends RecyclerView.Adapter {

    Fragment fragment;
    Activity context;
    ArrayList<PatientList> patient_list;

    public PatientAdapter(Fragment fragment, Activity context, ArrayList<PatientList> patient_list) {
        this.fragment = fragment;
        this.context = context;
        this.patient_list = patient_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.patient_adap, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myviewholder = (MyViewHolder) holder;
        final PatientList patientList = patient_list.get(position);
        myviewholder.pat_name_txt.setText(patientList.getName());
        myviewholder.digidocid_txt.setText(patientList.getEmrNumber());
        // Null, empty and the all-zero "0000-00-00" date show as empty text, so a patient without
        // a real last appointment gets no date. Any other value is shown unchanged.
        if (patientList.getAppointment_date() != null && !patientList.getAppointment_date().isEmpty() && !patientList.getAppointment_date().equals("0000-00-00")) {
            myviewholder.last_app_date_txt.setText(patientList.getAppointment_date());
        } else {
            myviewholder.last_app_date_txt.setText("");
        }
        // getUser_image() must not be null, or isEmpty() throws. An empty string clears the
        // image instead of loading one.
        if (!patientList.getUser_image().isEmpty()) {
            Glide.with(context).load(patientList.getUser_image()).into(myviewholder.patient_image);
        } else {
            Glide.with(context).clear(myviewholder.patient_image);
        }
        // A long press on the row asks to delete the patient (nothing else calls delete_patient).
        myviewholder.click_lay.setOnLongClickListener(view -> {
            delete_patient(patientList.getId());
            return true;
        });
        myviewholder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared list is cleared first so that it holds only the tapped patient.
                // PATIENT_ID is set even when the id turns out to be empty below.
                Validation.patientListArrayList.clear();
                Validation.PATIENT_ID = patientList.getId();
                String id = patientList.getId();
                String name = patientList.getName();
                String mobile = patientList.getMobile();
                String email = patientList.getEmail();
                String gender = patientList.getGender();
                String age = patientList.getAge();
                String dob = patientList.getDob();
                String address = patientList.getAddress();
                String city = patientList.getCity();
                String state = patientList.getState();
                String pincode = patientList.getPincode();
                String emrNumber = patientList.getEmrNumber();
                String bloodPressure = patientList.getBloodPressure();
                String diabetes = patientList.getDiabetes();
                String heartProblem = patientList.getHeartProblem();
                String asthma = patientList.getAsthma();
                String bloodGroup = patientList.getBloodGroup();
                String allergies = patientList.getAllergies();
                String currentMedication = patientList.getCurrentMedication();
                String document = patientList.getDocument();
                String status = patientList.getStatus();
                String user_image = patientList.getUser_image();
                // With an empty id only a toast is shown, and nothing is stored or opened. The id
                // must not be null, since equals is called on it.
                if (!id.equals("")) {
                    // The arguments follow the PatientList constructor's parameter order. Swapping
                    // two strings would still compile but would mislabel the fields.
                    Validation.patientListArrayList.add(new PatientList(id, name, mobile, email, gender, age, dob, address, city,
                            state, pincode, emrNumber, bloodPressure, diabetes, heartProblem, asthma, bloodGroup, allergies, currentMedication,
                            document, status, user_image));
                    // Saves the id and the "Edit patient" mode through SharedHelper before the
                    // detail screen starts.
                    SharedHelper.putkey(context, "patient_id", id);
                    SharedHelper.putkey(context, "type", "Edit patient");
                    // The extras repeat most fields under "patient_*" keys. Age, document and
                    // status reach the next screen only through the shared list.
                    Intent editppatient = new Intent(context, PatientDetailActivity.class);
                    editppatient.putExtra("patient_id", id);
                    editppatient.putExtra("patient_image", user_image);
                    editppatient.putExtra("patient_name", name);
                    editppatient.putExtra("patient_dob", dob);
                    editppatient.putExtra("patient_gender", gender);
                    editppatient.putExtra("patient_emrnumber", emrNumber);
                    editppatient.putExtra("patient_mob", mobile);
                    editppatient.putExtra("patient_email", email);
                    editppatient.putExtra("patient_address", address);
                    editppatient.putExtra("patient_city", city);
                    editppatient.putExtra("patient_state", state);
                    editppatient.putExtra("patient_pincode", pincode);
                    editppatient.putExtra("patient_bgrp", bloodGroup);
                    editppatient.putExtra("patient_bpressure", bloodPressure);
                    editppatient.putExtra("patient_diabets", diabetes);
                    editppatient.putExtra("patient_hrtprblm", heartProblem);
                    editppatient.putExtra("patient_allergies", allergies);
                    editppatient.putExtra("patient_cmedic", currentMedication);
                    editppatient.putExtra("patient_asthma", asthma);

                    context.startActivity(editppatient);
                } else {
                    Validation.toast(context, Validation.getString(context, R.string.id_missing));
                }
            }
        });
    }

    /**
     * Before deleting, the dialog asks the user to confirm. "Yes" calls the fragment's
     * Delete_patient_Service with the captured id, and "Keep it" only cancels the dialog.
     * setCancelable(false) stops the back key from dismissing it, so the user must pick one of the
     * two buttons.
     */
    private void delete_patient(final String delid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.delete_patient).setTitle(R.string.app_name).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((ListPatientFragment) fragment).Delete_patient_Service(delid);
                    }
                }).setNegativeButton("Keep it", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        return patient_list.size();
    }

    /**
     * Holder for one patient row. ButterKnife.bind fills its view fields in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pat_name_txt)
        TextView pat_name_txt;
        @BindView(R.id.digidocid_txt)
        TextView digidocid_txt;
        @BindView(R.id.last_app_date_txt)
        TextView last_app_date_txt;
        @BindView(R.id.click_lay)
        View click_lay;
        @BindView(R.id.patient_image)
        ImageView patient_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
