/*
 * A full-screen dialog listing the medical record documents of one category. onCreate applies the
 * full-screen theme and onStart stretches the window and sets the slide animation. onCreateView
 * binds the views, reads patient_id, shows the category name stored under "category_name", and
 * fills the list with a DocumentAdapter over Validation.categoryList. When the dialog is
 * dismissed, onDismiss sends message 0 to the Handler passed in at construction, if there is one.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.adapter.DocumentAdapter;
import com.ralbezo.digidoctor.helperclass.InternetHelper;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.ApiInterface;

public class ViewMedirecordsDialogFragment extends DialogFragment {

    /**
     * Request code passed to startActivityForResult in galleryIntent, so the picked image's result
     * comes back tagged with 1.
     */
    private static final int SELECT_FILE = 1;
    @BindView(R.id.view_medi_recyclerview)
    RecyclerView view_medi_recyclerview;

    @BindView(R.id.category_name_txt)
    TextView category_name_txt;

    @BindView(R.id.back_tool)
    ImageView back_tool;

    View view;
    Context context;
    Validation validation;
    Activity activity;
    InternetHelper internetHelper;
    boolean isInternetPresent;
    ApiInterface apiInterface;
    String category_name = "", patient_id;
    /**
     * Stays null when the no-argument constructor is used, and onDismiss then notifies no one.
     */
    Handler handler = null;
    /**
     * Android recreates fragments through the no-argument constructor, so a recreated dialog has
     * no handler.
     */
    public ViewMedirecordsDialogFragment()
    {
    }

    public ViewMedirecordsDialogFragment(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the normal dialog frame, while the full-screen look comes from the
        // given theme.
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.AppTheme_FullScreenDialog;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown embedded rather than as a dialog, and
        // then the window is left alone.
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Done in onStart, once the dialog's window exists, so the window fills the whole
            // screen in both directions.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_Slide);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Rebuild the view whenever the fragment becomes visible
        if (isVisibleToUser) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tells the screen that opened the dialog that it closed; that screen's handler reloads its records.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_medirecord_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);

        internetHelper = new InternetHelper(activity);
        isInternetPresent = internetHelper.isConnectingToInternet();


        validation = new Validation(activity);
        patient_id = validation.getUserDetails().get("userid");

        // The category name is read from what another screen saved under "category_name", not from
        // arguments.
        category_name = SharedHelper.getkey(activity,"category_name");
        category_name_txt.setText(category_name);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view_medi_recyclerview.setLayoutManager(layoutManager);

        // The rows come from the static Validation.categoryList, which is filled elsewhere, since
        // this fragment makes no request; the adapter also receives the fragment itself.
        DocumentAdapter adapter = new DocumentAdapter(ViewMedirecordsDialogFragment.this,activity, Validation.categoryList);
        view_medi_recyclerview.setAdapter(adapter);
        return view;
    }

    private void galleryIntent() {
        // Opens the picker for images in external storage; the choice returns through
        // onActivityResult with SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }


    @OnClick({R.id.back_tool})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_tool:
                // dismiss leads to onDismiss, which notifies the handler of the screen that opened
                // the dialog.
                dismiss();
                break;

        }
    }

}
