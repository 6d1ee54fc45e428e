/*
 * Inflation, binding and counting all go through the list the constructor received, with no copy
 * kept. Each bind sets the three texts. It also replaces the row's long-press listener with one
 * bound to the current item's id, so a recycled row acts on the item it now shows.
 */
package com.ralbezo.digidoctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.NotificationListFragment;
import com.ralbezo.digidoctor.retrofit.Resonse.NotificationRes.Notifications;

import java.util.ArrayList;

/**
 * Shows title, message and date rows using the notification_adaprter layout, backed by the
 * caller's list without copying it. A long press on a row asks the fragment to delete it.
 */
public class NotificationListAdapter extends RecyclerView.Adapter{

    Activity context;
    /**
     * This must be a NotificationListFragment, because the long-press handler casts it and would
     * throw ClassCastException otherwise.
     */
    Fragment fragment;
    ArrayList<Notifications> notification_list;

    public NotificationListAdapter(Fragment fragment,Activity context, ArrayList<Notifications> notification_list) {
        this.fragment=fragment;
        this.context = context;
        this.notification_list = notification_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.notification_adaprter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1= (MyViewHolder) holder;
        Notifications notifications= notification_list.get(position);

        holder1.title_txt.setText(notifications.getTitle());
        holder1.descrip_txt.setText(notifications.getMessage());
        // getCdate is shown exactly as received, with none of the date reformatting used in the
        // other adapters here.
        holder1.date_txt.setText(notifications.getCdate());
        // A long press on the row deletes that notification through the fragment.
        holder1.itemView.setOnLongClickListener(v -> {
            ((NotificationListFragment) fragment).deleteNotification(notifications.getId());
            // Returning true consumes the long press, so no ordinary click is delivered for the
            // same touch.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list size at call time, so after an item is removed the adapter must be
        // notified for the rows to update.
        return notification_list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_txt)
        TextView title_txt;
        @BindView(R.id.descrip_txt)
        TextView descrip_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
