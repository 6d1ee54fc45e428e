/*
 * Shows the signed-in user's sub-users in a list and lets them add, edit and delete sub-users
 * through a remote API. onCreateView reads the user id from Validation's stored details and, if
 * online, calls subuser_service, which clears the shared subuserArrayList and refills it from the
 * server. Add and edit open non-cancelable dialogs whose submit handlers validate the input and
 * then call the add or edit service. Edit and delete are public, and the adapter is handed this
 * fragment. Every write that returns status 1 reloads the list by calling subuser_service again,
 * and each request hides any progress dialog flagged by CustomDialog before showing its own.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.SubuserAdapter;
import com.ralbezo.digidoctor.helperclass.CustomDialog;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.APIClient;
import com.ralbezo.digidoctor.retrofit.ApiInterface;
import com.ralbezo.digidoctor.retrofit.CommonResponse;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.Subuser;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.SubuserResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubuserFragment extends Fragment {
    Context context;
    Activity activity;
    /**
     * Recreated from APIClient before each request, so it only holds the service made most
     * recently.
     */
    ApiInterface apiInterface;
    View view;
    /**
     * Holds whichever add or edit dialog was created last; the back icon and submit handlers
     * dismiss whatever this field refers to at the moment they are clicked.
     */
    AlertDialog change_dialog;
    Validation validation;
    /**
     * Set once in onCreateView and read again from internetHelper before each later request, so
     * each request sees the current connectivity.
     */
    boolean isInternetPresent;
    InternetHelper internetHelper;
    /**
     * ButterKnife fills this and subuser_recyclerview during ButterKnife.bind in onCreateView;
     * both are null before that call.
     */
    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.subuser_recyclerview)
    RecyclerView subuser_recyclerview;

    /**
     * The same list object is handed to every SubuserAdapter built here; subuser_service clears
     * and refills it in place instead of replacing it.
     */
    ArrayList<Subuser> subuserArrayList = new ArrayList<>();
    /**
     * Taken from the stored user details under the key "userid" and sent with both the list
     * request and the add request.
     */
    String user_id = "";
    /**
     * The add dialog's submit handler writes these fields and add_subuser_service reads them when
     * it builds its request; the edit handler also overwrites the name and designation fields.
     */
    String sub_name_str = "", designation_str = "", phone_number_Str = "", email_str = "", password_edt_str = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.subuser_frag, container, false);
        activity = getActivity();
        context = getContext();
        // Must run after the inflate and before subuser_service, which reads subuser_recyclerview.
        ButterKnife.bind(this, view);

        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();
        HashMap<String, String> user = validation.getUserDetails();
        user_id = user.get("userid");

        if (isInternetPresent) {
            subuser_service();
        } else {
            // When offline, the list is not requested and stays empty.
            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
        }

        return view;
    }

    /**
     * Reloads the list from the server for user_id, always passing the fixed second argument "4".
     * The list is cleared first, so an empty or rejected reply shows no rows.
     */
    private void subuser_service() {
        subuserArrayList.clear();
        // The shown adapter holds this list: told of the clearing, it drops the rows (the last
        // sub-user deleted leaves none to reload).
        if (subuser_recyclerview.getAdapter() != null) subuser_recyclerview.getAdapter().notifyDataSetChanged();

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<SubuserResponse> call = apiInterface.getSubuser(user_id, "4");
        call.enqueue(new Callback<SubuserResponse>() {
            @Override
            public void onResponse(Call<SubuserResponse> call, Response<SubuserResponse> response) {
                // Replies that are not successful HTTP responses are dropped without any message.
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String msg = response.body().getMessage();
                    // Only status 1 with a non-null data list fills the list; any other status
                    // leaves it cleared and shows nothing.
                    if (status == 1 && response.body().getData() != null) {
                        List<Subuser> getSubuserResponse = response.body().getData();
                        // An empty data list leaves the old adapter in place; that adapter was
                        // notified of the clear above, so it shows no rows.
                        if (getSubuserResponse.size() != 0) {
                            for (int i = 0; i < getSubuserResponse.size(); i++) {
                                Subuser getSubuserResponse1 = getSubuserResponse.get(i);
                                subuserArrayList.add(getSubuserResponse1);

                            }
                            // A new layout manager and adapter are set on every non-empty load.
                            // For example, after an add succeeds, the second load replaces the
                            // first adapter with a new one over the same refilled list.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                            subuser_recyclerview.setLayoutManager(linearLayoutManager);
                            SubuserAdapter subuserAdapter = new SubuserAdapter(SubuserFragment.this, activity, subuserArrayList);
                            subuser_recyclerview.setAdapter(subuserAdapter);
                            subuserAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SubuserResponse> call, Throwable t) {
                // Covers network errors and replies that cannot be parsed; it only shows a toast,
                // and the list stays cleared.
                validation.toast(activity, "Subusers not loaded. Please try again");
            }

        });
    }


    /**
     * Builds and shows the add dialog. Its submit handler checks name, designation, phone
     * presence, phone format, email presence, email format, password, confirm password and their
     * match, in that order. It stops at the first failure with one toast, so an empty name and an
     * empty designation produce only the name toast.
     */
    private void add_sub_user_lay() {
        // The root is null because the AlertDialog supplies the parent once the view is set on it.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_addsub_user, null);
        final EditText sub_name_txt = dialogView.findViewById(R.id.sub_name_txt);
        final EditText designation_txt = dialogView.findViewById(R.id.designation_txt);
        final EditText phone_number_edt = dialogView.findViewById(R.id.phone_number_edt);
        final EditText email_edt = dialogView.findViewById(R.id.email_edt);
        final EditText password_edt_edt = dialogView.findViewById(R.id.password_edt_edt);
        final EditText confrmpassword_edt_edt = dialogView.findViewById(R.id.confrmpassword_edt_edt);
        ImageView backIcon = dialogView.findViewById(R.id.back_icon);
        Button submit_btn = dialogView.findViewById(R.id.submit_btn);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogView);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_dialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set by whichever check fails first; the else-if chain means at most one toast
                // per click.
                Boolean cancel = false;
                sub_name_str = sub_name_txt.getText().toString();
                designation_str = designation_txt.getText().toString();
                phone_number_Str = phone_number_edt.getText().toString();
                email_str = email_edt.getText().toString();
                password_edt_str = password_edt_edt.getText().toString();
                String confirm_password_str = confrmpassword_edt_edt.getText().toString();

                if (sub_name_str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.subname));
                    cancel = true;
                } else if (designation_str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.designation));
                    cancel = true;
                } else if (phone_number_Str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.phone_number));
                    cancel = true;
                } else if (!validation.isValidPhone(phone_number_Str)) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + "valid" + " " + validation.getString(activity, R.string.phone_number));
                    cancel = true;
                } else if (email_str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.emailid));
                    cancel = true;
                } else if (!validation.isValidEmail(email_str)) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + "valid" + " " + validation.getString(activity, R.string.emailid));
                    cancel = true;
                } else if (password_edt_str.equals("")) {
                    validation.toast(activity, validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.password));
                    cancel = true;
                } else if (confirm_password_str.equals("")) {
                    validation.toast(activity, "Enter confirm password");
                    cancel = true;
                } else if (!password_edt_str.equals(confirm_password_str)) {
                    validation.toast(activity, "Password mismatch");
                    cancel = true;
                }
                // With valid input but no connection nothing happens, and the dialog stays open
                // with the input kept.
                if (!cancel) {
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        add_subuser_service();

                    }

                }

            }
        });

        // Assigned only here, after the listeners are wired, so the back and submit handlers
        // dismiss this dialog once it is shown.
        change_dialog = dialogBuilder.create();
        // Back presses and taps outside do not close it; only the back icon or a successful add
        // do.
        change_dialog.setCancelable(false);
        change_dialog.show();
    }

    /**
     * Sends the add request built from the fields set by the submit handler. It hides any progress
     * dialog CustomDialog reports as shown before showing a new one, and hides it again in both
     * callbacks.
     */
    private void add_subuser_service() {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.AddSubuser(sub_name_str, designation_str, phone_number_Str, email_str, user_id, password_edt_str);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // Only status 1 closes the add dialog and reloads the list; any other status
                    // leaves the dialog open with its input.
                    if (status == 1) {
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            change_dialog.dismiss();
                            subuser_service();
                        } else {
                            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    // The server's message is shown for every successful HTTP reply, whatever the
                    // status.
                    validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                validation.toast(activity, "Subuser not added. Please try again");
            }
        });
    }

    /**
     * Opens the edit dialog for one sub-user, prefilled with the given name and designation.
     * Unlike the add dialog, submit dismisses it before the request is sent, so an edit that is
     * offline or fails leaves no dialog open.
     */
    public void edit_sub_user_lay(String id, String sub_name, String designation) {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_edit_sub_user, null);
        final EditText sub_name_txt = dialogView.findViewById(R.id.sub_name_txt);
        final EditText designation_txt = dialogView.findViewById(R.id.designation_txt);
        ImageView backIcon = dialogView.findViewById(R.id.back_icon);
        Button submit_btn = dialogView.findViewById(R.id.submit_btn);

        sub_name_txt.setText(sub_name);
        designation_txt.setText(designation);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogView);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_dialog.dismiss();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean cancel = false;
                sub_name_str = sub_name_txt.getText().toString();
                designation_str = designation_txt.getText().toString();

                // Only emptiness is checked here; unchanged values are still sent.
                if (sub_name_str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.subname));
                    cancel = true;
                } else if (designation_str.equals("")) {
                    validation.toast(getActivity(), validation.getString(activity, R.string.enter) + " " + validation.getString(activity, R.string.designation));
                    cancel = true;
                }
                if (!cancel) {
                    change_dialog.dismiss();
                    isInternetPresent = internetHelper.isConnectingToInternet();
                    if (isInternetPresent) {
                        // The id captured from this method's parameter is sent with the values
                        // just read from the dialog.
                        Edit_subuser_Service(id, sub_name_str, designation_str);

                    }

                }

            }
        });

        change_dialog = dialogBuilder.create();
        change_dialog.setCancelable(false);
        change_dialog.show();
    }

    /**
     * The parameters share names with the fields and shadow them, so the request uses the values
     * passed in.
     */
    private void Edit_subuser_Service(String id, String sub_name_str, String designation_str) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.EditSubuser(id, sub_name_str, designation_str);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                if (response.isSuccessful()) {
                    int status = response.body().getStatus();
                    String message = response.body().getMessage();
                    // No dialog is dismissed on success because the submit handler already closed
                    // it.
                    if (status == 1) {
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            subuser_service();
                        } else {
                            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                validation.toast(activity, "Subuser not changed. Please try again");
            }
        });
    }

    /**
     * Deletes the sub-user with the given id, with no confirmation step here. On status 1 the list
     * reloads; deleting the last sub-user returns an empty list, and the rows are cleared through
     * the notify in subuser_service.
     */
    public void Delete_subuser_Service(String id) {
        if (CustomDialog.cus_dialog) {
            CustomDialog.custom_dialog_hide();
        }
        CustomDialog.customdialog(activity);

        apiInterface = APIClient.getClient().create(ApiInterface.class);
        Call<CommonResponse> call = apiInterface.DeleteUser(id);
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
                        isInternetPresent = internetHelper.isConnectingToInternet();
                        if (isInternetPresent) {
                            subuser_service();
                        } else {
                            validation.toast(activity, validation.getString(activity, R.string.no_internet_connection));
                        }
                    }
                    validation.toast(activity, message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (CustomDialog.cus_dialog) {
                    CustomDialog.custom_dialog_hide();
                }
                validation.toast(activity, "Subuser not deleted. Please try again");
            }
        });
    }


    /**
     * The generated binding routes add_btn clicks here through a debouncing listener; the id check
     * limits the action to that button.
     */
    @OnClick({R.id.add_btn})
    public void OnClick(View view) {
        if (view.getId() == R.id.add_btn) {
            add_sub_user_lay();
        }
    }
}
