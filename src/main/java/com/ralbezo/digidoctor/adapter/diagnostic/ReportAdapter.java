/*
 * Shows a list of report files, one row per ReportDetail, each with a type icon and a label
 * holding the name and size; tapping a row opens the matching viewer screen. onCreateViewHolder
 * inflates report_adapter, and MyViewHolder binds its views through ButterKnife. onBindViewHolder
 * fills the row from arrayList at the given position and installs a click listener that reads the
 * same item. The list is stored by reference, not copied, so the caller must notify the adapter
 * after changing it.
 */
package com.ralbezo.digidoctor.adapter.diagnostic;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.common.VideoActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.OrderFullDetailRes.ReportDetail;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter {
    Activity activity;

    ArrayList<ReportDetail> arrayList;


    public ReportAdapter(Activity activity, ArrayList<ReportDetail> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.report_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawholder, int i) {
        MyViewHolder holder = (MyViewHolder) rawholder;

        ReportDetail reportDetail = arrayList.get(i);

        // File types are matched case-sensitively against exactly "Image", "pdf" and "Video". For
        // any other value no background is set, so a recycled holder keeps the icon of the row it
        // last showed.
        if (reportDetail.getFileType().equals("Image")) {
            holder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.photo_icon));
        } else if (reportDetail.getFileType().equals("pdf")) {
            holder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.pdf_icon));
        } else if (reportDetail.getFileType().equals("Video")) {
            holder.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.video_player_icon));
        }

        // Name and size share one TextView on two lines; for example "scan.jpg" and "2 MB" become
        // "scan.jpg\n2 MB".
        holder.name_txt.setText(reportDetail.getFileName() + "\n" + reportDetail.getFileSize());

        holder.click_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isvalue = false;
                String report_link = reportDetail.getFilePath();
                String report_title = reportDetail.getFileName();

                // An empty path shows a "File missing" toast and sets isvalue, so no screen is
                // started.
                if (report_link.equals("")) {
                    isvalue = true;
                    Validation.toast(activity, "File missing");
                }

                if (!isvalue) {
                    // Each viewer expects its own extra key: the image screen gets "image_link"
                    // plus the title in "title_str", the PDF screen gets "link", and the video
                    // screen gets "video_url". A tap on a row with an unknown type does nothing.
                    if (reportDetail.getFileType().equals("Image")) {
                        Intent mIntent = new Intent(activity, FullImageActivity.class);
                        mIntent.putExtra("image_link", report_link);
                        mIntent.putExtra("title_str", report_title);
                        activity.startActivity(mIntent);
                    } else if (reportDetail.getFileType().equals("pdf")) {
                        Intent mIntent = new Intent(activity, PdfActivity.class);
                        mIntent.putExtra("link", report_link);
                        activity.startActivity(mIntent);
                    } else if (reportDetail.getFileType().equals("Video")) {
                        Intent mIntent = new Intent(activity, VideoActivity.class);
                        mIntent.putExtra("video_url", report_link);
                        activity.startActivity(mIntent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_icon)
        ImageView type_icon;

        @BindView(R.id.click_lay)
        View click_lay;

        @BindView(R.id.name_txt)
        TextView name_txt;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
