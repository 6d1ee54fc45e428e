/*
 * Lists a patient's uploaded documents; each row shows the hospital, date, file name with size,
 * and an icon for its file type. onBindViewHolder fills a row and wires three taps. The type icon
 * and the file name both open a viewer chosen by file type. The delete icon asks for confirmation
 * through delete_document, which then hands the id to the host screen. The host Activity is used
 * for inflation, drawables and intents, and must be an AddDocumentActivity whenever a deletion is
 * confirmed.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.AddDocumentActivity;
import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.common.VideoActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientDocumentRes.PatientDocument;

import java.util.ArrayList;

public class Patient_doc_adapter extends RecyclerView.Adapter {

    /**
     * Host screen; it also receives the confirmed delete, through a cast in delete_document.
     */
    Activity context;
    /**
     * Held by reference, so getItemCount and binding reflect the caller's changes to this list
     * once the adapter is notified.
     */
    ArrayList<PatientDocument> document_list;

    public Patient_doc_adapter(Activity context, ArrayList<PatientDocument> document_list)
    {
        this.context=context;
        this.document_list=document_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.document_pat_adap, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder)holder;
        final PatientDocument tc=document_list.get(position);

        myViewHolder.doc_name_txt.setText(tc.getHospital());
        myViewHolder.date_txt.setText(Validation.parseDateToddMMyyyy(tc.getDate()));
        // The name is wrapped in a black font tag and the size follows in the text's default
        // colour; for example, name "scan.jpg" and size "2 MB" render as a black "scan.jpg"
        // followed by " 2 MB".
        myViewHolder.name_txt.setText(Html.fromHtml("<font color='#000000'>"+tc.getFile_name()+"</font> "+tc.getFile_size()));

        // Type matching is exact and case-sensitive: "Image" is capitalised, while "pdf" and
        // "video" are lower case. Any other value sets no drawable here.
        if (tc.getFile_type().equals("Image")){
            myViewHolder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.photo_icon));
        }else if (tc.getFile_type().equals("pdf")){
            myViewHolder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.pdf_icon));
        }else if (tc.getFile_type().equals("video")){
            myViewHolder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.video_player_icon));
        }

        myViewHolder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String doc_id = tc.getId();
                // An empty id does nothing at all and shows no message.
                if (!doc_id.equals("")) {
                    delete_document(doc_id);
                }
            }
        });

        myViewHolder.type_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // flag only records that the file name was empty, so the viewer switch below runs
                // only when a name is present.
                boolean flag = false;
                String files = tc.getFile_name();
                String title = tc.getHospital();

                if (files.equals("")) {
                    flag = true;
                    Validation.toast(context, "File missing");
                }

                if (!flag) {
                    // "Image" opens the full-image screen with the hospital as its title. "pdf"
                    // and "video" pass the same file name under their own extra keys. Any other
                    // type opens nothing.
                    if (tc.getFile_type().equals("Image")){
                        Intent imageintent = new Intent(context, FullImageActivity.class);
                        imageintent.putExtra("image_link", files);
                        imageintent.putExtra("title_str", title);
                        context.startActivity(imageintent);
                    }else if (tc.getFile_type().equals("pdf")){
                        Intent pdfintent = new Intent(context, PdfActivity.class);
                        pdfintent.putExtra("link", files);
                        context.startActivity(pdfintent);
                    }else if (tc.getFile_type().equals("video")){
                        Intent videointent = new Intent(context, VideoActivity.class);
                        videointent.putExtra("video_url", files);
                        context.startActivity(videointent);
                    }
                }
            }
        });

        // Same handling as the type icon's tap, so tapping the name text also opens the file.
        myViewHolder.name_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean flag = false;
                String files = tc.getFile_name();
                String title = tc.getHospital();

                if (files.equals("")) {
                    flag = true;
                    Validation.toast(context, "File missing");
                }

                if (!flag) {
                    if (tc.getFile_type().equals("Image")){
                        Intent imageintent = new Intent(context, FullImageActivity.class);
                        imageintent.putExtra("image_link", files);
                        imageintent.putExtra("title_str", title);
                        context.startActivity(imageintent);
                    }else if (tc.getFile_type().equals("pdf")){
                        Intent pdfintent = new Intent(context, PdfActivity.class);
                        pdfintent.putExtra("link", files);
                        context.startActivity(pdfintent);
                    }else if (tc.getFile_type().equals("video")){
                        Intent videointent = new Intent(context, VideoActivity.class);
                        videointent.putExtra("video_url", files);
                        context.startActivity(videointent);
                    }
                }
            }
        });

    }

    /**
     * Shows a Yes / Keep it dialog that the back key or an outside tap cannot dismiss. Only Yes
     * passes the id on, by casting the host to AddDocumentActivity and calling Delete_doc. Keep it
     * just cancels the dialog.
     */
    private void delete_document(final String delid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.delete_document)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((AddDocumentActivity)context).Delete_doc(delid);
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
        return document_list.size();
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before the
     * holder is first bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_icon)
        ImageView type_icon;
        @BindView(R.id.doc_name_txt)
        TextView doc_name_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
