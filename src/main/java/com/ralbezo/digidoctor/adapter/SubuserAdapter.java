/*
 * Lists sub-users in a RecyclerView, one row per Subuser, showing name, mobile, designation, a
 * creation date and a profile photo loaded with Glide. The edit icon sends id, name and
 * designation to the owning fragment, which is cast to SubuserFragment. A long press on the row
 * opens a confirmation dialog whose "Yes" asks that same fragment to delete the sub-user. The
 * activity is used for inflating, Glide, toasts and dialogs, while the fragment receives the
 * actions.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.SubuserFragment;
import com.ralbezo.digidoctor.helperclass.Validation;
import com.ralbezo.digidoctor.retrofit.Resonse.SubuserResp.Subuser;

import java.util.ArrayList;

public class SubuserAdapter extends RecyclerView.Adapter {
    Activity context;
    Fragment fragment;
    ArrayList<Subuser> subuserArrayList;

    public SubuserAdapter(Fragment fragment,Activity context, ArrayList<Subuser> subuserArrayList) {
        this.fragment=fragment;
        this.context = context;
        this.subuserArrayList = subuserArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.subuser_adap, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final Subuser subuser = subuserArrayList.get(position);
        myViewHolder.sub_name_txt.setText(subuser.getName());
        myViewHolder.mobile_txt.setText(subuser.getMobile());
        myViewHolder.designation_txt.setText(subuser.getDesignation());
        // The fixed English label is joined to the date formatted by
        // Validation.parseDateToddMMyyyy.
        myViewHolder.created_txt.setText("Created on   "+ Validation.parseDateToddMMyyyy(subuser.getCdate()));
        // A non-empty link is loaded into the photo. An empty one clears the view, so a recycled
        // row does not keep the previous user's photo or a pending load.
        if (!subuser.getUser_image().equals("")){
            Glide.with(context).load(subuser.getUser_image()).into(myViewHolder.user_profile_image);
        }else {
            Glide.with(context).clear(myViewHolder.user_profile_image);
        }
        myViewHolder.edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id= subuser.getId();
                String name= subuser.getName();
                String designation= subuser.getDesignation();
                // Edit is refused with the id_missing toast when the id is empty.
                if (!id.equals("")){
                    ((SubuserFragment)fragment).edit_sub_user_lay(id,name,designation);
                }else {
                    Validation.toast(context,Validation.getString(context,R.string.id_missing));
                }

            }
        });
        // A long press on the row asks before deleting the sub-user.
        myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                delete_subuser(subuser.getId());
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }
    /**
     * Builds a confirmation dialog that back and outside taps cannot dismiss. "Yes" deletes the
     * sub-user through the fragment; "Keep it" cancels the dialog.
     */
    private void delete_subuser(@NonNull String subuserId){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.delete_subuser)
                .setTitle(R.string.app_name)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            // Hands the id to the fragment. The dialog then closes, as AlertDialog
                            // buttons do by default.
                            public void onClick(DialogInterface dialog, int id) {
                                ((SubuserFragment) fragment).Delete_subuser_Service(subuserId);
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
        // The row count follows the list size, so an empty list shows no rows.
        return subuserArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sub_name_txt) TextView sub_name_txt;
        @BindView(R.id.mobile_txt) TextView mobile_txt;
        @BindView(R.id.designation_txt) TextView designation_txt;
        @BindView(R.id.created_txt) TextView created_txt;
        @BindView(R.id.user_profile_image) ImageView user_profile_image;
        @BindView(R.id.edit_icon) ImageView edit_icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
