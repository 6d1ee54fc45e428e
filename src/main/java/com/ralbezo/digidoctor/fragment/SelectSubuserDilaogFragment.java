/*
 * Shows a full-screen dialog that cannot be cancelled, where the user picks which account to log
 * in as. One choice is the primary account held in CheckMobEMailActivity's static fields; the
 * others are the subusers copied from Validation.subuser_check_array into a two-column grid.
 * Either pick finishes the host activity, dismisses the dialog and starts LoginActivity with the
 * username stored under "username_str", plus the chosen user type and id. A subuser pick first
 * stores that subuser's image and EMR number through SharedHelper, and ProfileFragment later reads
 * them for its header.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.user.CheckMobEMailActivity;
import com.ralbezo.digidoctor.activity.user.LoginActivity;
import com.ralbezo.digidoctor.adapter.subuser.SubuserAdapterCheck;
import com.ralbezo.digidoctor.helperclass.ClickListener;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.RecycleAddrTouchListener;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SelectSubuserDilaogFragment extends DialogFragment {

    View view;

    @BindView(R.id.subuser_recyclerview)
    RecyclerView subuser_recyclerview;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.parent_select_lay)
    View parent_select_lay;
    @BindView(R.id.name_txt)
    TextView name_txt;
    @BindView(R.id.primary_lay)
    View primary_lay;

    /**
     * Holds the grid rows. The touch listener indexes into this list by tapped position, so it
     * must match what the adapter shows.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    Context context;
    Activity activity;
    InternetHelper internetHelper;
    boolean isInternetPresent = false;
    Validation validation;
    String username_str = "";
    ApiInterface apiInterface;

    public SelectSubuserDilaogFragment() {}

    /**
     * Creates and shows the dialog in one call under the tag "Sub user", and returns it so the
     * caller can keep a handle.
     */
    public static SelectSubuserDilaogFragment display(FragmentManager fragmentManager) {
        SelectSubuserDilaogFragment exampleDialog = new SelectSubuserDilaogFragment();
        exampleDialog.show(fragmentManager, "Sub user");
        return exampleDialog;
    }

    /**
     * The style must be set in onCreate, before the dialog is built, for the full-screen theme to
     * take effect.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    /**
     * The dialog window exists only once the dialog starts, so the size and animation are applied
     * here. setCancelable(false) means the back key and outside taps do not close it; only the two
     * selection paths end it.
     */
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
            dialog.setCancelable(false);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_subuser_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();

        validation.getUserDetails();
        username_str = SharedHelper.getkey(activity, "username_str");

        // The primary-account row appears only when CheckMobEMailActivity.id is non-empty. An
        // empty image string keeps the default picture, while a null one makes requireNonNull
        // throw.
        if (!CheckMobEMailActivity.id.isEmpty()) {
            primary_lay.setVisibility(View.VISIBLE);
            name_txt.setText(CheckMobEMailActivity.name);
            if (!Objects.requireNonNull(CheckMobEMailActivity.user_image).isEmpty())
                Glide.with(activity).load(CheckMobEMailActivity.user_image).into(user_profile_image);
        } else {
            primary_lay.setVisibility(View.GONE);
        }

        // Clearing first means a recreated view does not append the subusers a second time.
        arrayList.clear();

        // Copies the ten known keys of each source row into a fresh map. A key absent from the
        // source becomes a null value, and any other keys are dropped.
        for (int j = 0; j < Validation.subuser_check_array.size(); j++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", Validation.subuser_check_array.get(j).get("id"));
            map.put("name", Validation.subuser_check_array.get(j).get("name"));
            map.put("mobile", Validation.subuser_check_array.get(j).get("mobile"));
            map.put("email", Validation.subuser_check_array.get(j).get("email"));
            map.put("user_type", Validation.subuser_check_array.get(j).get("user_type"));
            map.put("user_image", Validation.subuser_check_array.get(j).get("user_image"));
            map.put("emrnumber", Validation.subuser_check_array.get(j).get("emrnumber"));
            map.put("patientId", Validation.subuser_check_array.get(j).get("patientId"));
            map.put("relation", Validation.subuser_check_array.get(j).get("relation"));
            map.put("main_name", Validation.subuser_check_array.get(j).get("main_name"));
            arrayList.add(map);
        }

        // Two columns: for example, five subusers fill three rows, and the last row holds one
        // item.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        subuser_recyclerview.setLayoutManager(layoutManager);
        SubuserAdapterCheck adapter = new SubuserAdapterCheck(activity, arrayList);
        subuser_recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Taps are caught by a touch listener on the RecyclerView, not inside SubuserAdapterCheck,
        // and it passes the index of the tapped item.
        subuser_recyclerview.addOnItemTouchListener(new RecycleAddrTouchListener(activity, subuser_recyclerview, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Guards the index lookup below when no subusers were copied.
                if (arrayList.size() == 0) {
                    return;
                }

                String id = arrayList.get(position).get("id");
                String name = arrayList.get(position).get("name");
                String mobile = arrayList.get(position).get("mobile");
                String email = arrayList.get(position).get("email");
                String user_image = arrayList.get(position).get("user_image");
                String user_type = arrayList.get(position).get("user_type");
                String emrnumber = arrayList.get(position).get("emrnumber");
                String patientId = arrayList.get(position).get("patientId");

                boolean isError = false;

                // A row with an empty id shows a toast and stays on this dialog without
                // navigating.
                if (id.equals("")) {
                    isError = true;
                    Validation.toast(activity, "Sub user detail missing");
                }

                // The image and EMR number are stored before leaving, so later screens show the
                // subuser's values. The activity captured in onCreateView still serves as the
                // Intent context after finish(). LoginActivity receives the subuser's own type and
                // id, paired with the shared username.
                if (!isError) {
                    SharedHelper.putkey(activity, "user_image", user_image);
                    SharedHelper.putkey(activity, "emrnumber", emrnumber);
                    getActivity().finish();
                    SelectSubuserDilaogFragment.this.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("username",username_str);
                    intent.putExtra("usertype",user_type);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return view;
    }

    /**
     * Logs in as the primary account, with the type and id from CheckMobEMailActivity. Unlike the
     * subuser path, it leaves the stored image and EMR number as they were.
     */
    @OnClick({R.id.parent_select_lay})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.parent_select_lay:
                dismiss();
                getActivity().finish();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("username", username_str);
                intent.putExtra("usertype", CheckMobEMailActivity.user_type);
                intent.putExtra("id", CheckMobEMailActivity.id);
                startActivity(intent);
                break;
        }
    }
}
