/*
 * Shows test files as image tiles in a RecyclerView, one per TestList. Each tile previews an image
 * through Glide or shows a document drawable for a pdf. Tapping a tile opens the file in a
 * full-image, pdf or video screen, chosen by its file type. The delete icon, hidden when type is
 * "single", asks for confirmation and then reports the id to the AdapterDeleteInterface with the
 * tag "Test", leaving the actual removal and list update to the caller.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.ralbezo.digidoctor.retrofit.Resonse.TestListRes.TestList;

import java.util.ArrayList;

public class TestImageAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList<TestList> testLists;
    AdapterDeleteInterface adapterDeleteInterface;
    /**
     * Compared case-sensitively with "single": that value hides the delete icons, and any other
     * value shows them.
     */
    String type;

    public TestImageAdapter(Activity activity, ArrayList<TestList> testLists, AdapterDeleteInterface adapterDeleteInterface,String type) {
        this.activity = activity;
        this.testLists = testLists;
        this.adapterDeleteInterface = adapterDeleteInterface;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.prescrip_image_adapter, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final TestList list = testLists.get(position);
        // Visibility is set in both branches because rows are recycled and could otherwise keep
        // the other state.
        if (!type.equals("single")) {
            myViewHolder.delete_icon.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.delete_icon.setVisibility(View.GONE);
        }
        // File types are compared case-sensitively as "Image", "pdf" and "video". Only an Image
        // with a non-empty link is loaded by Glide. A pdf gets a fixed drawable, and other types
        // show no image. Any earlier image or pending load is cleared first.
        Glide.with(activity).clear(myViewHolder.image_prescrip);
        if (list.getFile_type().equals("Image")){
            if (!list.getTest_image().equals("")) {
                Glide.with(activity).load(list.getTest_image()).into(myViewHolder.image_prescrip);
            }
        }else if (list.getFile_type().equals("pdf")) {
            // The pdf drawable goes into the background, apart from the image content that Glide
            // loads and clears.
            myViewHolder.image_prescrip.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.documents_image));
        }
        myViewHolder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = list.getId();
                // An empty id shows the id_missing toast instead of the confirmation dialog.
                if (!id.equals("")) {
                    delete_prescrip(id);
                } else {
                    Validation.toast(activity, Validation.getString(activity, R.string.id_missing));
                }
            }
        });
        myViewHolder.image_prescrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imageLink = list.getTest_image();
                String title_str = list.getTestName();
                boolean cancel = false;
                // An empty link stops the tap with a "File missing" toast, whatever the file type.
                if (imageLink.equals("")) {
                    cancel = true;
                    Validation.toast(activity, "File missing");
                }
                if (!cancel){
                    // Each type gets its own screen and extra key: image_link plus title_str for
                    // "Image", link for "pdf", video_url for "video". Any other type does nothing
                    // on tap.
                    if (list.getFile_type().equals("Image")){
                        Intent intent = new Intent(activity, FullImageActivity.class);
                        intent.putExtra("image_link", imageLink);
                        intent.putExtra("title_str", title_str);
                        activity.startActivity(intent);
                    }else if (list.getFile_type().equals("pdf")){
                        Intent intent = new Intent(activity, PdfActivity.class);
                        intent.putExtra("link", imageLink);
                        activity.startActivity(intent);
                    }else if (list.getFile_type().equals("video")){
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("video_url", imageLink);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Builds a confirmation dialog that back and outside taps cannot dismiss. "Yes" passes delid
     * with the "Test" tag to the listener, and "Keep it" cancels. The adapter never removes the
     * item from testLists itself.
     */
    private void delete_prescrip(final String delid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.delete_prescrip)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                adapterDeleteInterface.onAdapterDeleteClick(delid, "Test");
                            }
                        })
                .setNegativeButton("Keep it",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no tiles.
        return testLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_prescrip) ImageView image_prescrip;
        @BindView(R.id.delete_icon) ImageView delete_icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
