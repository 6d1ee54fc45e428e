/*
 * Shows prescription files as thumbnails, each with an optional delete icon, and opens a viewer
 * when one is tapped. onBindViewHolder sets the delete icon's visibility from type, loads the
 * thumbnail and wires the taps. A confirmed delete goes out through the AdapterDeleteInterface
 * given to the constructor, not to the Activity. The Activity is used for inflation, Glide,
 * drawables, intents and toasts.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.common.VideoActivity;
import com.ralbezo.digidoctor.helperclass.AdapterDeleteInterface;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PrescriptionRes.Prescription;

import java.util.ArrayList;

public class PrescriptionImageAdapter extends RecyclerView.Adapter {

    Activity activity;
    ArrayList<Prescription> prescriptionArrayList;
    AdapterDeleteInterface adapterDeleteInterface;
    /**
     * Mode string: exactly "single" hides the delete icon on every row; any other value, including
     * a different case, shows it.
     */
    String type;

    public PrescriptionImageAdapter(Activity activity, ArrayList<Prescription> prescriptionArrayList, AdapterDeleteInterface adapterDeleteInterface,String type) {
        this.activity = activity;
        this.prescriptionArrayList = prescriptionArrayList;
        this.adapterDeleteInterface = adapterDeleteInterface;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.prescrip_image_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Prescription tc = prescriptionArrayList.get(position);

        // Both branches set the visibility on each bind, so a recycled holder never keeps the
        // previous row's setting.
        if (!type.equals("single")) {
            myViewHolder.delete_icon.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.delete_icon.setVisibility(View.GONE);
        }

        // Clearing first cancels any Glide request still tied to this view from an earlier item,
        // so a late result cannot land on this row.
        Glide.with(activity).clear(myViewHolder.image_prescrip);
        if (tc.getFile_type().equals("Image")){
            // An empty image URL skips the Glide load, and the view stays cleared.
            if (!tc.getPresImage().equals("")) {
                Glide.with(activity).load(tc.getPresImage()).into(myViewHolder.image_prescrip);
            }
        }else if (tc.getFile_type().equals("pdf")){
            // A pdf gets a fixed document drawable as its background instead of a loaded preview;
            // types other than "Image" and "pdf" get neither.
            myViewHolder.image_prescrip.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.documents_image));
        }

        myViewHolder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prescrip_id = tc.getId();
                // An empty id shows the missing-id toast instead of the dialog.
                if (!prescrip_id.equals("")) {
                    delete_prescrip(prescrip_id);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                }
            }
        });

        myViewHolder.image_prescrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // flag is set only for an empty file URL, which shows "File missing" and skips the
                // viewer switch.
                boolean flag = false;
                String files = tc.getPresImage();
                String title = tc.getDoctor();

                if (files.equals("")) {
                    flag = true;
                    Validation.toast(activity, "File missing");
                }

                if (!flag) {
                    // "Image" passes the doctor as the full-image title, while "pdf" and "video"
                    // pass only the URL under their own extra keys. Any other type opens nothing.
                    if (tc.getFile_type().equals("Image")){
                        Intent imageintent = new Intent(activity, FullImageActivity.class);
                        imageintent.putExtra("image_link", files);
                        imageintent.putExtra("title_str", title);
                        activity.startActivity(imageintent);
                    }else if (tc.getFile_type().equals("pdf")){
                        Intent pdfintent = new Intent(activity, PdfActivity.class);
                        pdfintent.putExtra("link", files);
                        activity.startActivity(pdfintent);
                    }else if (tc.getFile_type().equals("video")){
                        Intent videointent = new Intent(activity, VideoActivity.class);
                        videointent.putExtra("video_url", files);
                        activity.startActivity(videointent);
                    }
                }
            }
        });


    }

    /**
     * Asks in a dialog that the back key or an outside tap cannot dismiss. Yes hands the id to the
     * listener with the tag "Prescription", and Keep it cancels the dialog. The adapter itself
     * removes nothing from its list.
     */
    private void delete_prescrip(final String prescrip_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.delete_prescrip)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        adapterDeleteInterface.onAdapterDeleteClick(prescrip_id, "Prescription");
                    }
                })
                .setNegativeButton("Keep it", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the rows follow it once the adapter is notified of
        // changes.
        return prescriptionArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_prescrip)
        ImageView image_prescrip;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
