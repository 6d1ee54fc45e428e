/*
 * Lists medical-record documents, one row per CategoryArray in the caller's list, showing the
 * name, date, file name with size, and a type icon. Tapping the icon or the file-name text runs
 * the same check and dispatch. An empty document link shows a "File missing" toast. Otherwise the
 * file type picks FullImageActivity, PdfActivity or VideoActivity and passes the link under that
 * screen's own extra key.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.common.FullImageActivity;
import com.ralbezo.digidoctor.activity.common.PdfActivity;
import com.ralbezo.digidoctor.activity.common.VideoActivity;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.MedicalRecordsRes.CategoryArray;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter {

    Activity activity;
    Fragment fragment;
    /**
     * getItemCount and onBindViewHolder read this list live, so the caller must notify the adapter
     * after changing it.
     */
    ArrayList<CategoryArray> doc_list;

    public DocumentAdapter(Fragment fragment,Activity activity, ArrayList<CategoryArray> doc_list) {
        this.fragment=fragment;
        this.activity=activity;
        this.doc_list = doc_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.document_adap, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1=(MyViewHolder)holder;
        final CategoryArray categoryArray=doc_list.get(position);
        holder1.doc_name_txt.setText(categoryArray.getDocName());
        holder1.date_txt.setText(Validation.parseDateToddMMyyyy(categoryArray.getDocDate()));


        // Html.fromHtml renders the file name in black and leaves the size in the view's default
        // color. For example, "report.pdf" with size "2 MB" shows as a black name followed by "2
        // MB".
        holder1.name_txt.setText(Html.fromHtml("<font color='#000000'>"+categoryArray.getFile_name()+"</font> "+categoryArray.getFile_size()));

        // Matching is exact and case-sensitive: "Image", "pdf", "video". Any other type leaves the
        // icon's background as it was.
        if(categoryArray.getFile_type().equals("Image")){
            // setBackgroundDrawable is the older form of setBackground; both replace the view's
            // background, not its image source.
            holder1.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.photo_icon));
        }else if(categoryArray.getFile_type().equals("pdf")){
            holder1.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.pdf_icon));
        }else if(categoryArray.getFile_type().equals("video")){
            holder1.type_icon.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.video_player_icon));
        }

        // The icon and name_txt get identical listener bodies, so a change to the check or the
        // dispatch must be made in both.
        holder1.type_icon.setOnClickListener(view->{

            boolean cancel = false;

            // The docImage value holds the link for all three file types, not only for images.
            String img_link=categoryArray.getDocImage();
            String title_str=categoryArray.getDocName();
            // An empty link stops the dispatch below. The toast text is a fixed English string,
            // not a string resource.
            if (img_link.equals("")) {
                cancel = true;
                Validation.toast(activity, "File missing");
            }


            if(!cancel){
                // Each viewer expects a different extra key: image_link plus title_str for images,
                // link for PDFs, and video_url for videos. A file type outside these three opens
                // nothing and shows no toast.
                if(categoryArray.getFile_type().equals("Image")){
                    Intent intent=new Intent(activity, FullImageActivity.class);
                    intent.putExtra("image_link",img_link);
                    intent.putExtra("title_str",title_str);
                    activity.startActivity(intent);
                }else if(categoryArray.getFile_type().equals("pdf")){
                    Intent intent=new Intent(activity, PdfActivity.class);
                    intent.putExtra("link",img_link);
                    activity.startActivity(intent);
                }else if(categoryArray.getFile_type().equals("video")){
                    Intent intent=new Intent(activity, VideoActivity.class);
                    intent.putExtra("video_url",img_link);
                    activity.startActivity(intent);
                }
            }
        });
        // This listener has the same check and dispatch as the icon listener, so tapping the file
        // name opens the same viewer.
        holder1.name_txt.setOnClickListener(view->{

            boolean cancel = false;

            String img_link=categoryArray.getDocImage();
            String title_str=categoryArray.getDocName();
            if (img_link.equals("")) {
                cancel = true;
                Validation.toast(activity, "File missing");
            }


            if(!cancel){
                if(categoryArray.getFile_type().equals("Image")){
                    Intent intent=new Intent(activity, FullImageActivity.class);
                    intent.putExtra("image_link",img_link);
                    intent.putExtra("title_str",title_str);
                    activity.startActivity(intent);
                }else if(categoryArray.getFile_type().equals("pdf")){
                    Intent intent=new Intent(activity, PdfActivity.class);
                    intent.putExtra("link",img_link);
                    activity.startActivity(intent);
                }else if(categoryArray.getFile_type().equals("video")){
                    Intent intent=new Intent(activity, VideoActivity.class);
                    intent.putExtra("video_url",img_link);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return doc_list.size();
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills through
     * DocumentAdapter$MyViewHolder_ViewBinding before any bind call.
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
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
