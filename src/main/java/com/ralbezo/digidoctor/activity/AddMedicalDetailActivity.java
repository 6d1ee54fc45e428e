/*
 * Collects a patient's medical details and submits them, then moves on to AddDocumentActivity with
 * the same patient_id. The screen has four yes/no condition cards, a blood group spinner filled
 * from the server, and two free-text fields. onCreate binds the views, reads the patient id from
 * the intent, paints each card in its default state and, if online, loads the blood groups.
 * Tapping a card flips its string between "Yes" and "No" and repaints it. The next button
 * validates, fills "Nil" defaults and calls Medical_service. Both network calls share the static
 * CustomDialog progress dialog, which is hidden before a new one is shown and again on every
 * response or failure.
 */
package com.ralbezo.digidoctor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.Resonse.BloodGroupRes.BloodGroup;
import com.ralbezo.digidoctor.retrofit.Resonse.BloodGroupRes.BloodGroupResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientGeneralInfoRes.PatientGeneralInfoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMedicalDetailActivity extends AppCompatActivity {

    @BindView(R.id.back_tool)
    ImageView back_tool;

    @BindView(R.id.diabet_lay)
    CardView diabet_lay;


    @BindView(R.id.heart_lay)
    CardView heart_lay;
    @BindView(R.id.ashtma_image)
    ImageView ashtma_image;
    @BindView(R.id.heart_image)
    ImageView heart_image;
    @BindView(R.id.diabets_img)
    ImageView diabets_img;
    @BindView(R.id.ashtma_txt)
    TextView ashtma_txt;
    @BindView(R.id.heart_txt)
    TextView heart_txt;
    @BindView(R.id.diabet_txt)
    TextView diabet_txt;
    @BindView(R.id.hyper_image)
    ImageView hyper_image;
    @BindView(R.id.hyper_txt)
    TextView hyper_txt;
    @BindView(R.id.asthma_lay)
    CardView asthma_lay;
    @BindView(R.id.hyper_lay)
    CardView hyper_lay;
    @BindView(R.id.next_step_btn)
    Button next_step_btn;
    @BindView(R.id.spin_blood_group)
    Spinner spin_blood_group;
    @BindView(R.id.allergies_edt)
    EditText allergies_edt;
    @BindView(R.id.current_med_edt)
    EditText current_med_edt;

    /**
     * activity is this screen; context is the application context.
     */
    Activity activity;
    Context context;
    /**
     * Sampled once in onCreate and never refreshed, so the next button relies on the state at
     * screen creation.
     */
    boolean isInternetPresent;
    InternetHelper internetHelper;
    Validation validation;
    ApiInterface apiInterface;
    /**
     * Position 0 always holds the placeholder "Select blood group", followed by the names returned
     * by the server.
     */
    ArrayList<String> blood_grp_list = new ArrayList();

    String doctor_id = "";
    /**
     * Each condition string becomes "Yes" or "No" once its set_lay method runs in onCreate, and it
     * is sent to the server as is.
     */
    String ashtma_str = "";
    String health_str = "";
    String diabet_str = "";
    String hyper_str = "";

    /**
     * Copied from the text fields on submission; a blank value is replaced with "Nil".
     */
    String allergies_str = "";
    String current_med_str = "";
    String patient_id = "";
    /**
     * Updated by the spinner listener with the selected item's text, and compared with the
     * placeholder before submitting.
     */
    String blood_grp_str = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medical_detail);
        activity = this;
        context = getApplicationContext();
        // Must follow setContentView, because ButterKnife looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        internetHelper = new InternetHelper(activity);
        validation = new Validation(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        Intent intent = getIntent();
        doctor_id = validation.getUserDetails().get("userid");
        // These calls touch bound views, so they must come after bind. Because the strings start
        // empty, each one turns its string into "No" and paints its card as unselected.
        diabet_set_lay();
        health_set_lay();
        ashtma_set_lay();
        hyper_set_lay();

        if (intent != null) {
            // Stays null if the launching intent carried no "patient_id" extra, and that value is
            // passed on to the server and to the next screen.
            patient_id = intent.getStringExtra("patient_id");
        }
        if (isInternetPresent) {
            BloodGroup_service();
        } else {
            Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
        }

        spin_blood_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text, so picking the first row gives the placeholder
                // string.
                blood_grp_str = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void BloodGroup_service() {

        // Rebuilds the list from scratch with the placeholder first; if the server returns two
        // groups, the spinner shows three rows.
        blood_grp_list.clear();

        blood_grp_list.add("Select blood group");

        // Hides any dialog still showing before opening a new one, so at most one progress dialog
        // is up.
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.getBloodgroup().enqueue(new Callback<BloodGroupResponse>() {
            @Override
            public void onResponse(Call<BloodGroupResponse> call, Response<BloodGroupResponse> response) {
                // The dialog is closed before the response is checked, so it goes away on every
                // outcome.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Only status 1 with non-null data fills the spinner; any other result changes
                    // nothing and shows no message.
                    if (status == 1) {

                        if (response.body().getData() != null) {
                            List<BloodGroup> bloodGroups = response.body().getData();
                            for (int i = 0; i < bloodGroups.size(); i++) {
                                BloodGroup bloodGroup = bloodGroups.get(i);

                                blood_grp_list.add(bloodGroup.getName());
                            }
                            // Each row uses the spin_text_view layout and puts the text into its
                            // R.id.textView.
                            ArrayAdapter<String> spin_adapter = new ArrayAdapter<String>(activity, R.layout.spin_text_view, R.id.textView, blood_grp_list);
                            spin_blood_group.setAdapter(spin_adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BloodGroupResponse> call, Throwable t) {
                // On a failure the dialog is closed and nothing else is shown.
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }

        });


    }


    /**
     * "Yes" paints the card blue, with the selected drawable and white text. Any other value,
     * including "", is normalized to "No" and painted gray, with the plain drawable and black
     * text. The colors are read through Validation.getString and parsed by Color.parseColor, so
     * those strings must be color codes that method accepts.
     */
    private void diabet_set_lay() {
        if (diabet_str.equals("Yes")) {
            diabet_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue)));
            diabets_img.setBackground(ContextCompat.getDrawable(activity, R.drawable.diabetes_selected));
            diabet_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));
        } else {
            diabet_str = "No";
            diabets_img.setBackground(ContextCompat.getDrawable(activity, R.drawable.diabetes));
            diabet_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
            diabet_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));

        }
    }

    /**
     * Same scheme as diabet_set_lay, applied to the heart card and health_str.
     */
    private void health_set_lay() {
        if (health_str.equals("Yes")) {
            heart_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue)));
            heart_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.heart_disease_selected));
            heart_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));
        } else {
            health_str = "No";
            heart_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.heart_disease));
            heart_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
            heart_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));

        }
    }

    /**
     * Same scheme as diabet_set_lay, applied to the asthma card and ashtma_str.
     */
    private void ashtma_set_lay() {
        if (ashtma_str.equals("Yes")) {
            ashtma_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.asthma_selected));
            ashtma_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));
            asthma_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue)));
        } else {
            ashtma_str = "No";
            ashtma_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.asthma));
            ashtma_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
            asthma_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));

        }
    }

    /**
     * Same scheme as diabet_set_lay, applied to the hypertension card and hyper_str.
     */
    private void hyper_set_lay() {
        if (hyper_str.equals("Yes")) {
            hyper_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.hyper_tension_selected));
            hyper_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.white)));
            hyper_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.blue)));
        } else {
            hyper_str = "No";
            hyper_image.setBackground(ContextCompat.getDrawable(activity, R.drawable.hyper_tension));
            hyper_txt.setTextColor(Color.parseColor(Validation.getString(activity, R.color.black)));
            hyper_lay.setCardBackgroundColor(Color.parseColor(Validation.getString(activity, R.color.gra)));

        }
    }

    private void Medical_service() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        // The arguments go hypertension, diabetes, heart, asthma, blood group, allergies and then
        // medication; this order must match the parameters of AddPatientMedical.
        apiInterface.AddPatientMedical(patient_id, hyper_str, diabet_str, health_str, ashtma_str, blood_grp_str, allergies_str, current_med_str).enqueue(new Callback<PatientGeneralInfoResponse>() {
            @Override
            public void onResponse(Call<PatientGeneralInfoResponse> call, Response<PatientGeneralInfoResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }

                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {

                        // On status 1, the next screen gets the same patient_id, and finish
                        // removes this screen so Back does not return to it.
                        Intent add_info = new Intent(activity, AddDocumentActivity.class);
                        add_info.putExtra("patient_id", patient_id);
                        startActivity(add_info);
                        finish();

                    }
                    // The server's message is shown whatever the status, including on success. A
                    // non-successful HTTP response shows nothing.
                    Validation.toast(activity, message);

                }
            }

            @Override
            public void onFailure(Call<PatientGeneralInfoResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }

        });

    }

    /**
     * Back closes the screen without submitting anything.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * One handler serves all six ids and tells them apart with the switch on the clicked view's
     * id.
     */
    @OnClick({R.id.back_tool, R.id.asthma_lay, R.id.heart_lay, R.id.diabet_lay, R.id.hyper_lay, R.id.next_step_btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.asthma_lay:
                // Toggles the value: "No" becomes "Yes" and "Yes" becomes "No". The repaint then
                // reflects the new state.
                if (ashtma_str.equals("Yes")) {
                    ashtma_str = "No";
                } else {
                    ashtma_str= "Yes";
                }
                ashtma_set_lay();
                break;
            case R.id.back_tool:
                finish();
                break;

            case R.id.diabet_lay:

                if (diabet_str.equals("Yes")) {
                    diabet_str = "No";
                } else {
                    diabet_str= "Yes";
                }
                diabet_set_lay();
                break;

            case R.id.heart_lay:

                if (health_str.equals("Yes")) {
                    health_str = "No";
                } else {
                    health_str= "Yes";
                }
                health_set_lay();
                break;
            case R.id.hyper_lay:

                if (hyper_str.equals("Yes")) {
                    hyper_str = "No";
                } else {
                    hyper_str= "Yes";
                }
                hyper_set_lay();
                break;

            case R.id.next_step_btn:

                // The text fields are read only at submission, so edits made before the press are
                // included.
                allergies_str = allergies_edt.getText().toString();
                current_med_str = current_med_edt.getText().toString();


                boolean cancel = false;
                // The else-if chain stops at the first failed check, so only one message is shown
                // per press.
                if (diabet_str.equals("")) {
                    Validation.toast(activity, "Select diabets");
                    cancel = true;
                }
                else  if (health_str.equals("")) {
                    Validation.toast(activity, "Select health issue");
                    cancel = true;
                }
                else  if (ashtma_str.equals("")) {
                    Validation.toast(activity, "Select asthma");
                    cancel = true;
                }
                else  if (hyper_str.equals("")) {
                    Validation.toast(activity, "Select hyper tension");
                    cancel = true;
                }

                else  if (blood_grp_str.equals("Select blood group")) {
                    Validation.toast(activity, "Select blood group");
                    cancel = true;
                }


                // The "Nil" defaults are applied even when validation fails; the next press reads
                // the text fields again anyway.
                if (allergies_str.equals("")) {
                    allergies_str = "Nil";

                }
                if (current_med_str.equals("")) {
                    current_med_str = "Nil";

                }
                // If validation failed, the press ends here and the screen stays as it is.
                if (cancel) {

                } else {
                    // Uses the connection state captured in onCreate, not a fresh check.
                    if (isInternetPresent) {
                        Medical_service();
                    } else {
                        Validation.toast(activity, Validation.getString(activity, R.string.no_internet_connection));
                    }
                }
                break;

        }

    }

    /**
     * Hides the keyboard when a touch release or move lands outside the focused EditText. Views
     * whose class is in android.webkit are skipped.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null && ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && (v instanceof EditText) && !v.getClass().getName().startsWith("android.webkit."))) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Turns screen coordinates into the view's parent frame. Example: for a view at screen
            // x 100 with left 20, a touch at raw x 50 gives 50 + 20 - 100 = -30, which is below
            // left 20 and so outside the view.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                hideKeyboard(this);
            }
        }
        // The event is still dispatched normally, so hiding the keyboard does not swallow the
        // touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Called by dispatchTouchEvent with this activity; it does nothing when the activity, its
     * window or its decor view is null.
     */
    public void hideKeyboard(Activity activity) {
        // INPUT_METHOD_SERVICE names the InputMethodManager service. The decor view's token
        // hides the keyboard for the whole window.
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
