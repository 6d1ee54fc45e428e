/*
 * Adapts a list of string maps to subuser_check_adap rows, reading the keys "name", "relation" and
 * "user_image" from each map. Name and relation go straight into text views, and the image link is
 * loaded with Glide. Each map is one sub-user. The list is kept by reference, so the adapter shows
 * whatever the caller has placed in it once notified.
 */
package com.ralbezo.digidoctor.adapter.subuser;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the sub-users to sign in as (avatar, name and relation). Taps are handled by the caller's
 * touch listener (SelectSubuserDilaogFragment).
 */
public class SubuserAdapterCheck extends RecyclerView.Adapter {
    Activity context;
    ArrayList<HashMap<String, String>> arrayList;

    public SubuserAdapterCheck(Activity context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.subuser_check_adap, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        HashMap<String, String> map = arrayList.get(position);
        // A map without "name" or "relation" yields null here, which TextView.setText shows as
        // empty text.
        myViewHolder.name_txt.setText(map.get("name"));
        myViewHolder.relation_txt.setText(map.get("relation"));
        // Keys missing from an entry are null, so the image link is checked for both.
        String user_image = map.get("user_image");
        if (user_image != null && !user_image.equals("")) {
            Glide.with(context).load(user_image).into(myViewHolder.user_profile_image);
        } else {
            // clear cancels any load still pending on a recycled row and empties the image, so a
            // sub-user without a picture never shows someone else's.
            Glide.with(context).clear(myViewHolder.user_profile_image);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_image)
        ImageView user_profile_image;
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.relation_txt)
        TextView relation_txt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
