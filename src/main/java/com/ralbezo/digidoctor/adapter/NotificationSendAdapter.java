/*
 * Shows patients as selectable rows and tracks which ones the user has picked for a notification.
 * onBindViewHolder fills each row and installs a click listener that toggles the patient in the
 * selected list, repaints the row, and reports the new count to the hosting
 * AddNotificationActivity, along with whether every patient is now selected. addAll, clearAll,
 * clearSelected and selectAll change the lists as a whole and redraw, and getSelected hands the
 * selection to the caller. The context given to the constructor must be that activity, since every
 * count report casts it.
 */
package com.ralbezo.digidoctor.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.AddNotificationActivity;
import com.ralbezo.digidoctor.retrofit.Resonse.PatientListRes.PatientList;

import java.util.ArrayList;
import java.util.List;

public class
NotificationSendAdapter extends RecyclerView.Adapter<NotificationSendAdapter.RecyclerViewHolder> {
    Context context;

    /**
     * Rows shown, in display order. addAll replaces this reference with the caller's list.
     */
    ArrayList<PatientList> patient_list;
    /**
     * Patients currently picked. contains and remove match entries through PatientList.equals.
     */
    List<PatientList> actionModeSelectedDoctor_list;

    Fragment fragment;
    LayoutInflater inflater;
    NotificationSendAdapter.OnClickAction receiver;

    public NotificationSendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        actionModeSelectedDoctor_list = new ArrayList<>();
        patient_list = new ArrayList<>();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycle_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        final PatientList patientList = patient_list.get(position);
        // The name is shown in the default colour, followed by the EMR number in grey inside
        // parentheses. For example, "Ann" and "E12" display as "Ann ( E12 )" with "E12" in grey.
        holder.patient_name_txt.setText(Html.fromHtml("<font>" + patientList.getName() + "</font>" + " "
                + "( <font color='#858282'>" + patientList.getEmrNumber() + "</font> )"));
        holder.mobile_txt.setText(patientList.getMobile());
        holder.email_txt.setText(patientList.getEmail());
        Log.e("digidoc=>", patientList.getEmrNumber());
        // An empty image path clears whatever Glide loaded into this recycled view, so an earlier
        // patient's picture is not left showing.
        if (!patientList.getUser_image().isEmpty()) {
            Glide.with(context).load(patientList.getUser_image()).into(holder.user_profile_image);
        } else {
            Glide.with(context).clear(holder.user_profile_image);
            holder.user_profile_image.setImageDrawable(null);
        }
        holder.patient_name_txt.setTag(holder);

        // The listener is set again on every bind, so a recycled view always acts on the patient
        // and holder it currently shows.
        holder.slected_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionModeSelectedDoctor_list.contains(patientList)) {
                    actionModeSelectedDoctor_list.remove(patientList);
                    unhighlightView(holder);
                } else {
                    actionModeSelectedDoctor_list.add(patientList);
                    highlightView(holder);
                }
                // The flag tells the activity whether all rows are selected. With 5 patients,
                // picking the fifth sends ("5", true), and unpicking one then sends ("4", false).
                if (patient_list.size() == actionModeSelectedDoctor_list.size()) {
                    String count = String.valueOf(actionModeSelectedDoctor_list.size());
                    ((AddNotificationActivity) context).setSelected_patient_count(count, true);
                } else {
                    String count = String.valueOf(actionModeSelectedDoctor_list.size());
                    ((AddNotificationActivity) context).setSelected_patient_count(count, false);
                }
            }
        });
        // The highlight is reapplied from the selection on every bind, because a recycled holder
        // still carries the previous row's background.
        if (actionModeSelectedDoctor_list.contains(patientList)) {
            highlightView(holder);
        } else {
            unhighlightView(holder);
        }
    }

    private void highlightView(RecyclerViewHolder holder) {
        holder.slected_lay.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue));
    }

    private void unhighlightView(RecyclerViewHolder holder) {
        holder.slected_lay.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    }


    @Override
    public int getItemCount() {
        return patient_list.size();
    }

    public void addAll(ArrayList<PatientList> NotificationResList) {
        // The selection is reset along with the rows. clearAll empties the previous list object in
        // place, not just this adapter's reference to it. No redraw happens here because
        // notifyDataSetChanged follows the replacement.
        clearAll(false);
        this.patient_list = NotificationResList;
        notifyDataSetChanged();
    }

    /**
     * Empties both lists in place. Pass true to redraw at once, or false when the caller redraws
     * afterwards, as addAll does.
     */
    public void clearAll(boolean notify) {
        patient_list.clear();
        actionModeSelectedDoctor_list.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Deselects everything, reports ("0", false) to the activity, and redraws so every row loses
     * its highlight.
     */
    public void clearSelected() {
        actionModeSelectedDoctor_list.clear();
        String count = String.valueOf(actionModeSelectedDoctor_list.size());
        ((AddNotificationActivity) context).setSelected_patient_count(count, false);
        notifyDataSetChanged();
    }

    /**
     * Copies every current patient into the selection, reports the full count with true, and
     * redraws all rows highlighted. With no patients this reports ("0", true).
     */
    public void selectAll() {
        actionModeSelectedDoctor_list.clear();
        actionModeSelectedDoctor_list.addAll(patient_list);
        String count = String.valueOf(actionModeSelectedDoctor_list.size());
        ((AddNotificationActivity) context).setSelected_patient_count(count, true);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own selection list rather than a copy, so later clicks or clears
     * change what the caller holds.
     */
    public ArrayList<PatientList> getSelected() {
        return (ArrayList)actionModeSelectedDoctor_list;
    }

    public void setActionModeReceiver(NotificationSendAdapter.OnClickAction receiver) {
        this.receiver = receiver;
    }

    public interface OnClickAction {
        void onClickAction();
    }


    /**
     * Holder for one patient row. Its view fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.slected_lay)
        View slected_lay;
        @BindView(R.id.patient_name_txt)
        TextView patient_name_txt;
        @BindView(R.id.mobile_txt)
        TextView mobile_txt;
        @BindView(R.id.email_txt)
        TextView email_txt;
        @BindView(R.id.user_profile_image)
        ImageView user_profile_image;

        public RecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
