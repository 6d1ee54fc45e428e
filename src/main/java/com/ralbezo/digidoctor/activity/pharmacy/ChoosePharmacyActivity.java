/*
 * Lets the signed-in doctor pick one pharmacy from two lists fetched from the server, preferred
 * and in-house, and then confirm sharing it. onCreate reads the doctor id and the prescription id,
 * then requests both lists if a connection is present. Touch listeners on the two RecyclerViews
 * keep the choice exclusive by setting the other list's static position in Validation to -1. The
 * choose button copies the picked pharmacy into the static Validation.pharmacyList and opens
 * ConfirmShareDialogFragment, so the result leaves this screen through that shared static state
 * rather than through an intent.
 */
package com.ralbezo.digidoctor.activity.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.pharmacy.InhousePharmacyAdapter;
import com.ralbezo.digidoctor.adapter.pharmacy.PreferredPharmacyAdapter;
import com.ralbezo.digidoctor.fragment.pharmacy.ConfirmShareDialogFragment;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.DoctorPharmacyListResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.DoctorPharmacyRes.PharmacyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoosePharmacyActivity extends AppCompatActivity {
        @BindView(R.id.back_tool)
        ImageView back_tool;
        @BindView(R.id.map_nearby_lay)
        View map_nearby_lay;
        @BindView(R.id.prefeered_lay)
        View prefeered_lay;
        @BindView(R.id.inhouse_lay)
        View inhouse_lay;
        @BindView(R.id.choose_btn)
        View choose_btn;
        @BindView(R.id.inhouse_recyclerview)
        RecyclerView inhouse_recyclerview;
        @BindView(R.id.preferred_recyclerview)
        RecyclerView preferred_recyclerview;
        /**
         * Backing lists owned by this activity and handed to the adapters; Pharmacy_service clears
         * and refills them, and the tap handlers index into them by row position.
         */
        ArrayList<PharmacyList> pharmacy_list=new ArrayList<>();
        ArrayList<PharmacyList> inhouse_List=new ArrayList<>();
        PreferredPharmacyAdapter preferredPharmacyAdapter;
        InhousePharmacyAdapter inhousePharmacyAdapter;
        ApiInterface apiInterface;
        Validation validation;
        /**
         * An empty pharmacy_id means nothing is selected yet, which choose_btn checks.
         * pharmacy_type decides which of the two lists choose_btn searches for that id.
         */
        String doctor_id="",pharmacy_id="",pharmacy_type="",prescription_id="";
        InternetHelper internetHelper;
        /**
         * Checked only once here, so regaining a connection later does not trigger a fetch.
         */
        boolean isInternetPresent = false;
        Activity activity;
        Context context;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pharmacy);
        activity = ChoosePharmacyActivity.this;
        context= getApplicationContext();
        // Must run before any field annotated with BindView is used, such as the RecyclerViews
        // below; otherwise those fields are still null.
        ButterKnife.bind(this);
        validation = new Validation(activity);
        internetHelper=new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        HashMap<String, String> user = validation.getUserDetails();
        // The "userid" entry is the id that Pharmacy_service sends to getPharmacy.
        doctor_id = user.get("userid");



        Intent intent=getIntent();
        if (intent!=null){
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default.
            prescription_id=intent.getStringExtra("prescription_id");
        }

        // When offline, no request is sent and the lists stay empty, so both tap handlers and
        // choose_btn find nothing to select.
        if (isInternetPresent){
            /*call request for get pharmacy  list data*/
            Pharmacy_service();
        } else {
            /*show no internet connection available*/
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }

        // A tap in the preferred list makes that row the selection and clears any in-house
        // selection, so at most one row across both lists is marked.
        preferred_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity,preferred_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, int select_position) {

                // A non-empty list implies its adapter exists, because Pharmacy_service fills the
                // list and creates the adapter in the same branch; this guard prevents calling a
                // null adapter.
                if (inhouse_List.size()!=0){
                    Validation.selectinhouse_position=-1;
                    inhousePharmacyAdapter.notifyDataSetChanged();
                }

                if (pharmacy_list.size()!=0){
                    // For example, tapping the third row sets select_position to 2 and pharmacy_id
                    // to pharmacy_list.get(2).getId(), and the type becomes "Preferred".
                    Validation.select_position=select_position;
                    pharmacy_id=pharmacy_list.get(select_position).getId();
                    preferredPharmacyAdapter.notifyDataSetChanged();
                    pharmacy_type="Preferred";
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Mirror of the preferred handler: clears the preferred selection, then records the tapped
        // in-house row and marks the type as "Inhouse".
        inhouse_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity,inhouse_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, int selectinhouse_position) {

                if (pharmacy_list.size()!=0){
                    Validation.select_position=-1;
                    preferredPharmacyAdapter.notifyDataSetChanged();
                }

                if (inhouse_List.size()!=0){
                    Validation.selectinhouse_position=selectinhouse_position;
                    pharmacy_id=inhouse_List.get(selectinhouse_position).getId();
                    inhousePharmacyAdapter.notifyDataSetChanged();
                    pharmacy_type="Inhouse";
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Receives clicks for the three views wired by ChoosePharmacyActivity_ViewBinding.
     */
    @OnClick({R.id.back_tool,R.id.map_nearby_lay,R.id.choose_btn})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back_tool:
                finish();
                break;
            case R.id.map_nearby_lay:
                // Started without requesting a result, so nothing chosen on the map screen flows
                // back into this activity.
                startActivity(new Intent(activity,MapPharmacyActivity.class));
                break;
            case R.id.choose_btn:
                if (!pharmacy_id.equals("")){
                    /*create the pharmacy list*/
                    Validation.pharmacyList.clear();
                    Validation.diagnosticListArrayList.clear();
                    // Any type other than "Inhouse", including the empty default, searches the
                    // preferred list.
                    if (pharmacy_type.equals("Inhouse")){

                        for (int i=0;i<inhouse_List.size();i++){
                            PharmacyList pharmacyList1 =inhouse_List.get(i);
                            /*get ID from selected pharmacy list*/
                            String id = pharmacyList1.getId();
                            // Matching is by id string, and each match is copied into a new
                            // PharmacyList. If two entries share the id, both are added.
                            if (id.equals(pharmacy_id)){
                                String name = pharmacyList1.getName();
                                String type = pharmacyList1.getType();
                                String contact_number = pharmacyList1.getContactNumber();
                                String contact_email = pharmacyList1.getContactEmail();
                                String logo = pharmacyList1.getLogo();
                                String digidoc_id = pharmacyList1.getDigidocId();
                                String address = pharmacyList1.getAddress();
                                String city = pharmacyList1.getCity();
                                String state = pharmacyList1.getState();
                                String pincode = pharmacyList1.getPincode();
                                String latitude = pharmacyList1.getLatitude();
                                String longitude = pharmacyList1.getLongitude();
                                // Delivery and credit are passed in the online_ordering and
                                // credit_limit slots, so the argument order must keep matching the
                                // PharmacyList constructor.
                                String online_ordering = pharmacyList1.getDelivery();
                                String credit_limit = pharmacyList1.getCredit();
                                String favorite = pharmacyList1.getFavourite();

                                Validation.pharmacyList.add(new PharmacyList(id,name,type,contact_number,contact_email,logo,digidoc_id,address,city
                                        ,state,pincode,latitude,longitude,online_ordering,credit_limit,favorite));
                            }

                        }
                    }else {
                        for (int i=0;i<pharmacy_list.size();i++){
                            PharmacyList pharmacyList1=pharmacy_list.get(i);
                            /*get ID from selected pharmacy list*/
                            String id = pharmacyList1.getId();
                            if (id.equals(pharmacy_id)){
                                String name = pharmacyList1.getName();
                                String type = pharmacyList1.getType();
                                String contact_number = pharmacyList1.getContactNumber();
                                String contact_email = pharmacyList1.getContactEmail();
                                String logo = pharmacyList1.getLogo();
                                String digidoc_id = pharmacyList1.getDigidocId();
                                String address = pharmacyList1.getAddress();
                                String city = pharmacyList1.getCity();
                                String state = pharmacyList1.getState();
                                String pincode = pharmacyList1.getPincode();
                                String latitude = pharmacyList1.getLatitude();
                                String longitude = pharmacyList1.getLongitude();
                                String online_ordering = pharmacyList1.getDelivery();
                                String credit_limit = pharmacyList1.getCredit();
                                String favorite = pharmacyList1.getFavourite();

                                Validation.pharmacyList.add(new PharmacyList(id,name,type,contact_number,contact_email,logo,digidoc_id,address,city
                                        ,state,pincode,latitude,longitude,online_ordering,credit_limit,favorite));
                            }

                        }
                    }

                    // The confirm dialog opens only when the search found the id. With no match,
                    // the click does nothing visible.
                    if (Validation.pharmacyList.size()!=0){
                        /*show confirm dialog*/
                        ConfirmShareDialogFragment.display(getSupportFragmentManager());

                    }
                }else {
                    Validation.toast(activity, Validation.getString(activity, R.string.pharmacy_missing));
                }
                break;
        }
    }

    /**
     * Reloads both lists from the server for doctor_id and rebuilds each section, showing a
     * blocking progress dialog while the call is pending.
     */
    private void Pharmacy_service() {
        pharmacy_list.clear();

        inhouse_List.clear();


        // Hides a dialog that is already showing before opening a new one, so the dialogs do not
        // stack.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface= APIClient.getClient().create(ApiInterface.class);
        // enqueue returns at once; the callbacks below run later, on the main thread on Android,
        // which is why they can touch views directly.
        apiInterface.getPharmacy(doctor_id).enqueue(new Callback<DoctorPharmacyListResponse>() {
            @Override
            public void onResponse(Call<DoctorPharmacyListResponse> call, Response<DoctorPharmacyListResponse> response) {


                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                // Failed HTTP responses only hide the dialog, leaving section visibility as it was
                // and showing no message.
                if (response.isSuccessful()){

                    if (response.body().getPharmacyList()!=null){
                        List<PharmacyList> pharmacyList =response.body().getPharmacyList();

                        if (pharmacyList.size()!=0){

                            // A section is shown only when its list is non-null and non-empty;
                            // otherwise its layout is set to GONE.
                            prefeered_lay.setVisibility(View.VISIBLE);
                            for (int i=0;i<pharmacyList.size();i++){
                                PharmacyList pharmac =pharmacyList.get(i);
                                pharmacy_list.add(pharmac);
                            }

                            // Resets the preferred highlight so no row appears selected after a
                            // load. pharmacy_id is not touched here.
                            Validation.select_position=-1;

                            /*set the adapter for pharmacy list*/
                            LinearLayoutManager layoutManager=new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
                            preferred_recyclerview.setLayoutManager(layoutManager);
                            preferredPharmacyAdapter=new PreferredPharmacyAdapter(activity, pharmacy_list);
                            preferred_recyclerview.setAdapter(preferredPharmacyAdapter);
                            preferredPharmacyAdapter.notifyDataSetChanged();

                        }else {
                            prefeered_lay.setVisibility(View.GONE);
                        }

                    }else {
                        prefeered_lay.setVisibility(View.GONE);
                    }

                    // Same handling as the preferred list, applied to the in-house list and its
                    // static position.
                    if (response.body().getInhouseList()!=null){
                        List<PharmacyList> inhousePharmacyLists =response.body().getInhouseList();

                        if (inhousePharmacyLists.size()!=0){

                            inhouse_lay.setVisibility(View.VISIBLE);
                            for (int i=0;i<inhousePharmacyLists.size();i++){
                                PharmacyList inhousePharmac =inhousePharmacyLists.get(i);
                                inhouse_List.add(inhousePharmac);
                            }

                            Validation.selectinhouse_position=-1;

                            /*set the adapter for in-house pharmacy list*/
                            LinearLayoutManager layoutManager=new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
                            inhouse_recyclerview.setLayoutManager(layoutManager);
                            inhousePharmacyAdapter=new InhousePharmacyAdapter(activity, inhouse_List);
                            inhouse_recyclerview.setAdapter(inhousePharmacyAdapter);
                            inhousePharmacyAdapter.notifyDataSetChanged();

                        }else {
                            inhouse_lay.setVisibility(View.GONE);
                        }

                    }else {
                        inhouse_lay.setVisibility(View.GONE);
                    }

                }
            }

            // Network or parsing failures only dismiss the dialog, so the user sees empty sections
            // and no error text.
            @Override
            public void onFailure(Call<DoctorPharmacyListResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });

    }
}
