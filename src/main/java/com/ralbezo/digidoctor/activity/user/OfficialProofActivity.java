/*
 * Lets a user pick gallery images as education, id and address proof, upload each one, and then
 * ask the server whether the documents are complete. A tap on a row or its icon stores the proof
 * kind in file_type and asks for permissions before opening the picker. onActivityResult passes
 * the picked image to onSelectFromGalleryResult, which resolves filePath, checks the size and
 * connectivity, and calls upload_image_service. The upload response switches that row to its
 * success or failure look. The next-step button calls Check_Document_Service, and on status 1 a
 * blocking dialog closes the screen; CustomDialog's progress dialog is shown around both network
 * calls.
 */
package com.ralbezo.digidoctor.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.ImageFilePath;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * file_type and filePath carry the current pick from the click handler, through the picker result,
 * to the upload and its callback, so only one pending proof is tracked at a time.
 */
public class OfficialProofActivity extends AppCompatActivity {
    Activity activity;
    Context context;
   @BindView(R.id.next_step_btn) Button next_step_btn;
   @BindView(R.id.add_re_txt) TextView add_re_txt;
   @BindView(R.id.edu_lay) View edu_lay;
   @BindView(R.id.id_lay) View id_lay;
   @BindView(R.id.address_lay) View address_lay;
   @BindView(R.id.edu_image) ImageView edu_image;
   @BindView(R.id.address_image) ImageView address_image;
   @BindView(R.id.id_image) ImageView id_image;
   @BindView(R.id.edu_up_icon) ImageView edu_up_icon;
   @BindView(R.id.address_up_icon) ImageView address_up_icon;
   @BindView(R.id.id_up_icon) ImageView id_up_icon;
   @BindView(R.id.title_edu) TextView title_edu;
   @BindView(R.id.detail_edu) TextView detail_edu;
   @BindView(R.id.id_title) TextView id_title;
   @BindView(R.id.detail_id) TextView detail_id;
   @BindView(R.id.title_address) TextView title_address;
   @BindView(R.id.detail_address) TextView detail_address;
   @BindView(R.id.edu_upre_txt) TextView edu_upre_txt;
   @BindView(R.id.idre_txt) TextView idre_txt;
    InternetHelper internetHelper;
    /**
     * Request code passed to startActivityForResult in get_gallery and matched again in
     * onActivityResult.
     */
    private static final int SELECT_FILE= 1;
    String filePath = "";
    String file_type = "";
    ApiInterface apiInterface;
    AlertDialog change_dialog;
    /**
     * Read once in onCreate from SharedHelper under the key "doctor_id_check" and sent as the
     * doctor id on both the upload and the check call.
     */
    String doctor_id_check = "";
    /**
     * Both permissions are requested together, and the picker opens only once Permissions reports
     * them granted.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Cached connectivity flag; it is refreshed right before each network call instead of trusting
     * this initial value.
     */
    boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_proof);
        activity = OfficialProofActivity.this;
        context = getApplicationContext();
        ButterKnife.bind(this);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        doctor_id_check = SharedHelper.getkey(activity,"doctor_id_check");
    }

    @OnClick({R.id.next_step_btn, R.id.edu_lay, R.id.id_lay, R.id.address_lay, R.id.edu_up_icon, R.id.address_up_icon, R.id.id_up_icon})
    public void Onclick(View view) {
        // Seven clickable views map to three proof kinds plus the next button; a row and its icon
        // of the same kind behave identically.
        switch (view.getId()) {
            case R.id.edu_lay:
                file_type = "Education";
                get_gallery();
                break;
            case R.id.id_lay:
                file_type = "Id";
                get_gallery();
                break;
            case R.id.address_lay:
                file_type = "Address";
                get_gallery();
                break;
            case R.id.edu_up_icon:
                file_type = "Education";
                get_gallery();
                break;
            case R.id.id_up_icon:
                file_type = "Id";
                get_gallery();
                break;
            case R.id.address_up_icon:
                file_type = "Address";
                get_gallery();
                break;
            case R.id.next_step_btn:
                // The assignment inside the condition refreshes the cached flag and tests the new
                // value in one step.
                if (isInternetPresent = internetHelper.isConnectingToInternet()) {
                    Check_Document_Service();
                }else {
                    Validation.toast(activity,Validation.getString(activity, R.string.no_internet_connection));
                }
                break;
        }
    }

    /**
     * Builds a multipart request from filePath and doctor_id_check and sends it to the endpoint
     * matching file_type; the progress dialog stays up until the response or failure arrives.
     */
    private void upload_image_service() {

        // Any dialog already flagged by CustomDialog.cus_dialog is hidden first, so the new one
        // replaces it instead of stacking.
        if(CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        MultipartBody.Part document;
        // With an empty filePath, a part named "file" with an empty name and body is still sent;
        // in this class the method is reached only after onSelectFromGalleryResult has set a
        // non-empty path.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            RequestBody requestFile= RequestBody.create(MediaType.parse("multipart/form-data"), file);
            document = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        } else {
            RequestBody attachmentEmpty = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            document = MultipartBody.Part.createFormData("file", "", attachmentEmpty);
        }

        // The doctor id goes as a plain form field next to the file part.
        RequestBody doctor_id = RequestBody.create(MultipartBody.FORM,doctor_id_check);
        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = null;
        // file_type holds one of the three strings set in Onclick, and each picks its own proof
        // endpoint.
        if (file_type.equals("Education")) {
            call = apiInterface.Education_proof(doctor_id, document);
        }else if(file_type.equals("Id")) {
            call = apiInterface.Id_proof(doctor_id, document);
        }else if(file_type.equals("Address")) {
            call = apiInterface.Address_proof(doctor_id, document);
        }

        // The callback reads file_type when the response arrives, and that value decides which row
        // is updated.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                // Only an HTTP success updates a row: status 1 gives the success look and any
                // other status the failure look; the server message is toasted in both cases.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    if (status == 1) {
                       if (file_type.equals("Education")) {
                           success_setview_edu();
                       }else if (file_type.equals("Id")) {
                           success_setview_id();
                       }else if (file_type.equals("Address")) {
                           success_setview_address();
                       }
                    }else {
                        if (file_type.equals("Education")) {
                            failure_setView_educat();
                        }else if (file_type.equals("Id")) {
                            failure_setView_id();
                        }else if (file_type.equals("Address")) {
                            failure_setView_address();
                        }
                    }
                    Validation.toast(activity,message);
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

    /**
     * Asks the server about this doctor's documents. Status 1 opens the success dialog, any status
     * toasts the server message, and an unsuccessful response or empty body ends silently once the
     * dialog is hidden.
     */
    private void Check_Document_Service() {

        if(CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        apiInterface.CheckDocument_service(doctor_id_check).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (CustomDialog.cus_dialog) {
                        CustomDialog.custom_dialog_hide();
                    }
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                 int status = response.body().getStatus();
                 String message = response.body().getMessage();
                    if (status == 1) {
                        Success_lay();
                    }
                    Validation.toast(activity,message);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog whose back icon and okay button both dismiss it and finish the
     * activity, so after a complete check the user can only leave this screen.
     */
    private void Success_lay() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_success_doc_lay,null);
        ImageView back_icon = view.findViewById(R.id.back_icon);
        Button btn_okay = view.findViewById(R.id.btn_okay);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setView(view);
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change_dialog is assigned below before show(), so it is set by the time any
                // click can reach this listener.
                change_dialog.dismiss();
                finish();
            }
        });

        btn_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_dialog.dismiss();
                finish();
            }
        });
        // Touching outside the dialog or pressing back does not close it; only the two buttons
        // above do.
        localBuilder.setCancelable(false);
        change_dialog = localBuilder.create();
        change_dialog.show();
    }

    /**
     * Marks the education row as failed: failure background, retry text shown, detail hidden; the
     * upload icon is left as it was.
     */
    private void failure_setView_educat() {
        edu_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_failed));
        title_edu.setText("Error occurred upload again");
        detail_edu.setVisibility(View.GONE);
        edu_upre_txt.setVisibility(View.VISIBLE);
    }

    /**
     * Same failure look as the education row, applied to the id row's views.
     */
    private void failure_setView_id() {
        id_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_failed));
        id_title.setText("Error occurred upload again");
        detail_id.setVisibility(View.GONE);
        idre_txt.setVisibility(View.VISIBLE);
    }

    /**
     * Same failure look applied to the address row's views.
     */
    private void failure_setView_address() {
        address_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_failed));
        title_address.setText("Error occurred upload again");
        detail_address.setVisibility(View.GONE);
        add_re_txt.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the education row as uploaded: the upload icon appears, the success background is set,
     * and both the detail and the retry text are hidden.
     */
    private void success_setview_edu() {
        edu_up_icon.setVisibility(View.VISIBLE);
        edu_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_success));
        title_edu.setText("Uploaded education proof");
        detail_edu.setVisibility(View.GONE);
        edu_upre_txt.setVisibility(View.GONE);
    }

    /**
     * Same success look applied to the id row's views.
     */
    private void success_setview_id() {
        id_up_icon.setVisibility(View.VISIBLE);
        id_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_success));
        id_title.setText("Uploaded id proof");
        detail_id.setVisibility(View.GONE);
        idre_txt.setVisibility(View.GONE);
    }

    /**
     * Same success look applied to the address row's views.
     */
    private void success_setview_address() {
        address_up_icon.setVisibility(View.VISIBLE);
        address_image.setBackground(ContextCompat.getDrawable(activity,R.drawable.upload_success));
        title_address.setText("Uploaded address proof");
        detail_address.setVisibility(View.GONE);
        add_re_txt.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns without touching filePath or file_type.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == SELECT_FILE){
            onSelectFromGalleryResult(data);
        }
    }

    /**
     * Null picker data is ignored. An IOException while decoding ends with a "Failed!" toast
     * before filePath is reassigned, so no upload starts.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            Uri selectedImageUri = data.getData();
            try {
                // Decoding the bitmap checks that the selection is a readable image
                MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                // The content URI is turned into a file path by ImageFilePath; an empty result
                // ends here without any message.
                filePath = ImageFilePath.getPath(activity,data.getData());
                if (!filePath.equals("")) {
                    // If Validation.MaxSizeImage rejects the file with the limit 20000000,
                    // filePath is cleared so the rejected file cannot be sent later.
                    if (Validation.MaxSizeImage(filePath, 20000000)) {
                        // Connectivity is checked again here because the picker may have been open
                        // for a long time since onCreate.
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            upload_image_service();
                        } else {
                            Validation.toast(activity,Validation.getString(activity, R.string.no_internet_connection));
                        }
                    } else {
                        filePath = "";
                        Validation.toast(activity,Validation.getString(activity, R.string.upload_size));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Permissions.check gets null rationale and options. Only onGranted is overridden, so a denial
     * opens nothing and shows nothing from this class.
     */
    private void get_gallery() {
        Permissions.check(activity, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // ACTION_PICK over external image media; the chosen item comes back through
                // onActivityResult with SELECT_FILE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_FILE);
            }
        });
    }

    /**
     * Asks for confirmation before leaving. Yes calls finishAffinity, which finishes this activity
     * and the ones below it in the task with the same affinity; No only cancels the dialog.
     */
    private void close_activity() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.dialog_message)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finishAffinity();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back never leaves directly; it always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        close_activity();
    }

    /**
     * Hides the soft keyboard when an up or move touch lands outside the focused EditText; the
     * event is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();

        // Views whose class name starts with "android.webkit." are skipped even when they are
        // EditText instances.
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {

            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view's parent coordinates. For example, with
            // the view at screen x 100, left 20 and right 220, a touch at raw x 50 gives 50 + 20 -
            // 100 = -30, which is below 20, so the keyboard hides; raw x 150 gives 70, inside.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                hideKeyboard(this);
        }


        return super.dispatchTouchEvent(event);
    }

    /**
     * The decor view's window token is used, so the keyboard hides whichever view in the window
     * holds focus.
     */
    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
