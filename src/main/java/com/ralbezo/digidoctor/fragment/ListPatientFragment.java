/*
 * Shows the patient list for the stored user id. The user can search patients by typed text or a
 * scanned barcode, or open the add-patient screen, and a public method deletes a patient by id.
 * onCreateView inflates the layout, binds the views, reads userid and sub_id from the stored
 * profile, and loads the list when a connection is present. The list load, the search and the
 * delete each show a shared progress dialog, send an asynchronous Retrofit call, and hide the
 * dialog in the callback. The load and the search fill the shared patient_list and hand it to a
 * new PatientAdapter, and a successful delete reloads the full list.
 */
package com.ralbezo.digidoctor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.AddPatientActivity;
import com.ralbezo.digidoctor.adapter.PatientAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListPatientFragment extends Fragment {


  @BindView(R.id.scan_icon)
  ImageView scan_icon;
  @BindView(R.id.search_edt)
  EditText search_edt;
  @BindView(R.id.search_btn)
  Button search_btn;
  @BindView(R.id.add_patient_recyclerview)
  RecyclerView add_patient_recyclerview;
  @BindView(R.id.add_patient_lay)
  View add_patient_lay;
  @BindView(R.id.empty_lay)
  View empty_lay;
  @BindView(R.id.det_lay)
  View det_lay;
  @BindView(R.id.add_patiernt_txt)
  TextView add_patiernt_txt;


  /**
   * Bundle key under which the last scanned barcode is saved in onSaveInstanceState.
   */
  public static final String BARCODE_KEY = "BARCODE";
  InternetHelper internetHelper;
  /**
   * Re-checked before each request the user starts, so the value from onCreateView is not reused
   * for searches or deletes.
   */
  boolean isInternetPresent;
  Validation validation;
  ApiInterface apiInterface;
  Activity activity;
  Context context;
  View view;
  /**
   * One list serves both load and search. Each request clears it before sending and the callback
   * appends the results, so a response replaces the earlier rows instead of adding to them.
   */
  ArrayList<PatientList> patient_list = new ArrayList<>();

  /**
   * These default to empty strings. onCreateView overwrites user_id and sub_id from the profile
   * map, and search_str holds the latest search text.
   */
  String user_id = "", search_str = "", sub_id = "";

  /**
   * The last barcode the scanner returned, kept so it can be written into the saved state.
   */
  private Barcode barcodeResult;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    view = inflater.inflate(R.layout.addpatient_frag, container, false);
    activity = getActivity();
    context = getContext();
    // Binding has to follow inflation because the annotated views are looked up inside this view,
    // and the request below then uses them.
    ButterKnife.bind(ListPatientFragment.this, view);
    internetHelper = new InternetHelper(activity);
    validation = new Validation(activity);
    // The connection is checked once here for the first load. With no connection only a toast
    // appears and both content layouts stay as inflated.
    isInternetPresent = internetHelper.isConnectingToInternet();
    HashMap<String, String> profile = validation.getUserDetails();
    // userid is the key for the list request, and sub_id is sent with each deletion.
    user_id = profile.get("userid");
    sub_id = profile.get("sub_id");

    if (isInternetPresent) {
      getMyPatientList_service();
    } else {
      Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
    }

    return view;
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable(BARCODE_KEY, barcodeResult);
    super.onSaveInstanceState(outState);
  }

  /**
   * A single handler serves four clickable views and branches on the view id.
   */
  @OnClick({R.id.search_btn, R.id.add_patient_lay, R.id.scan_icon, R.id.add_patiernt_txt})
  public void Onclick(View view) {
    switch (view.getId()) {
      case R.id.scan_icon:

        // Camera, storage and audio permissions are requested together. startScan is called only
        // from onGranted, the only callback overridden here.
        String[] PERMISSIONS = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
        };

        Permissions.check(activity, PERMISSIONS, null, null, new PermissionHandler() {
          @Override
          public void onGranted() {
            startScan();
          }
        });

        break;
      case R.id.search_btn:

        // The connection is re-checked at tap time. Empty text shows the search hint and sends no
        // request, so a blank box never reaches the network.
        isInternetPresent = internetHelper.isConnectingToInternet();
        search_str = search_edt.getText().toString();
        if (!search_str.equals("")) {
          if (isInternetPresent) {
            SearchPatientList_service(search_str);
          } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
          }
        } else {
          Validation.toast(activity, Validation.getString(activity, R.string.search_hint));
        }
        break;
      case R.id.add_patient_lay:
        // Both the layout and the text start the same flow. They store "Add patient" under the key
        // "type" and clear Validation's static patient list before opening AddPatientActivity.
        SharedHelper.putkey(context, "type", "Add patient");
        Validation.patientListArrayList.clear();
        startActivity(new Intent(activity, AddPatientActivity.class));
        break;
      case R.id.add_patiernt_txt:
        SharedHelper.putkey(context, "type", "Add patient");
        Validation.patientListArrayList.clear();
        startActivity(new Intent(activity, AddPatientActivity.class));
        break;
    }

  }

  /**
   * Loads all patients for user_id. PATIENT_ID is reset, and both content layouts are hidden while
   * the request runs, so no earlier result shows.
   */
  private void getMyPatientList_service() {
    Validation.PATIENT_ID = "";
    empty_lay.setVisibility(View.GONE);
    det_lay.setVisibility(View.GONE);
    patient_list.clear();
    // Any dialog already showing is hidden before a new one opens, so repeated requests do not
    // stack dialogs.
    if (CustomDialog.cus_dialog) {
      CustomDialog.custom_dialog_hide();
    }
    CustomDialog.customdialog(activity);
    apiInterface = APIClient.getClient().create(ApiInterface.class);
    Call<PatientListResponse> call = apiInterface.getPatientList(user_id);
    call.enqueue(new Callback<PatientListResponse>() {
      @Override
      public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
        // The dialog is hidden whether or not the HTTP response succeeded, and also in onFailure.
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
        if (response.isSuccessful()) {

          int status = response.body().getStatus();
          String message = response.body().getMessage();

          // Three cases lead to the empty layout: a status other than 1, null data, or an empty
          // list. Only a non-empty list shows det_lay with its rows.
          if (status == 1) {
            if (response.body().getData() != null) {
              List<PatientList> result = response.body().getData();
              if (result.size() != 0) {
                for (int i = 0; i < result.size(); i++) {
                  PatientList p_add = result.get(i);
                  patient_list.add(p_add);
                }
                empty_lay.setVisibility(View.GONE);
                det_lay.setVisibility(View.VISIBLE);
                // Each load sets a new vertical layout manager and a new adapter, both over the
                // same patient_list instance.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                add_patient_recyclerview.setLayoutManager(linearLayoutManager);
                PatientAdapter patientAdapter = new PatientAdapter(ListPatientFragment.this, activity, patient_list);
                add_patient_recyclerview.setAdapter(patientAdapter);
                patientAdapter.notifyDataSetChanged();
              } else {
                empty_lay.setVisibility(View.VISIBLE);
                det_lay.setVisibility(View.GONE);
              }
            } else {
              empty_lay.setVisibility(View.VISIBLE);
              det_lay.setVisibility(View.GONE);
            }
          } else {
            empty_lay.setVisibility(View.VISIBLE);
            det_lay.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onFailure(Call<PatientListResponse> call, Throwable t) {
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
      }
    });
  }


  /**
   * Follows the same flow as the full load but sends the search text. It switches visibility on
   * the RecyclerView itself rather than on det_lay, and it leaves PATIENT_ID unchanged.
   */
  private void SearchPatientList_service(String search_str) {
    empty_lay.setVisibility(View.GONE);
    patient_list.clear();
    if (CustomDialog.cus_dialog) {
      CustomDialog.custom_dialog_hide();
    }
    CustomDialog.customdialog(activity);
    apiInterface = APIClient.getClient().create(ApiInterface.class);
    Call<PatientListResponse> call = apiInterface.SearchPatientList(search_str);
    call.enqueue(new Callback<PatientListResponse>() {
      @Override
      public void onResponse(Call<PatientListResponse> call, Response<PatientListResponse> response) {
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
        if (response.isSuccessful()) {

          int status = response.body().getStatus();
          String message = response.body().getMessage();

          // On status 1 the search box and search_str are cleared, so another tap on search with
          // the box still empty shows the hint.
          if (status == 1) {
            search_edt.setText("");
            ListPatientFragment.this.search_str = "";
            if (response.body().getData() != null) {
              List<PatientList> result = response.body().getData();
              // When the result is non-null, the RecyclerView is shown even with zero rows. The
              // empty layout appears only for null data or a status other than 1.
              for (int i = 0; i < result.size(); i++) {
                PatientList p_add = result.get(i);
                patient_list.add(p_add);
                Log.e("emr=>", p_add.getEmrNumber());
              }
              empty_lay.setVisibility(View.GONE);
              add_patient_recyclerview.setVisibility(View.VISIBLE);
              LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
              add_patient_recyclerview.setLayoutManager(linearLayoutManager);
              PatientAdapter patientAdapter = new PatientAdapter(ListPatientFragment.this, activity, patient_list);
              add_patient_recyclerview.setAdapter(patientAdapter);
              patientAdapter.notifyDataSetChanged();
            } else {
              empty_lay.setVisibility(View.VISIBLE);
              add_patient_recyclerview.setVisibility(View.GONE);
            }
          } else {
            empty_lay.setVisibility(View.VISIBLE);
            add_patient_recyclerview.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onFailure(Call<PatientListResponse> call, Throwable t) {
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
        Log.e("error=>", t.toString());
      }
    });
  }

  /**
   * Opens the back camera scanner with autofocus, a beep and a centred tracker. The listener below
   * receives the decoded barcode.
   */
  private void startScan() {
    /**
     * Build a new MaterialBarcodeScanner
     */
    MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
            .withActivity(activity)
            .withEnableAutoFocus(true)
            .withBleepEnabled(true)
            .withBackfacingCamera()
            .withCenterTracker()
            .withText("Scanning...")
            .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
              @Override
              public void onResult(Barcode barcode) {
                // The barcode's raw value becomes the search text and goes through the same
                // connection check as a typed search. An empty value shows "Please try again"
                // instead.
                barcodeResult = barcode;
                search_str = barcode.rawValue;

                if (!search_str.equals("")) {
                  isInternetPresent = internetHelper.isConnectingToInternet();
                  if (isInternetPresent) {
                    SearchPatientList_service(search_str);
                  } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                  }
                } else {
                  Validation.toast(activity, "Please try again");
                }
              }
            })
            .build();
    materialBarcodeScanner.startScan();
  }


  /**
   * Deletes one patient by id and sends sub_id with the request. On status 1 the list reloads when
   * online, and the server message is toasted for any successful HTTP response, whatever the
   * status.
   */
  public void Delete_patient_Service(String patient_id) {
    if (CustomDialog.cus_dialog) {
      CustomDialog.custom_dialog_hide();
    }
    CustomDialog.customdialog(activity);
    apiInterface = APIClient.getClient().create(ApiInterface.class);
    Call<CommonResponse> call = apiInterface.DeletePatient(patient_id, sub_id);
    call.enqueue(new Callback<CommonResponse>() {
      @Override
      public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
        if (response.isSuccessful()) {

          int status = response.body().getStatus();
          String message = response.body().getMessage();
          if (status == 1) {
            // The reload runs through getMyPatientList_service, which opens its own dialog and
            // clears patient_list before refilling it.
            isInternetPresent = internetHelper.isConnectingToInternet();
            if (isInternetPresent) {
              getMyPatientList_service();
            } else {
              Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
            }
          }
          Validation.toast(activity, message);
        }
      }

      @Override
      public void onFailure(Call<CommonResponse> call, Throwable t) {
        if (CustomDialog.cus_dialog) {
          CustomDialog.custom_dialog_hide();
        }
      }
    });
  }

}
