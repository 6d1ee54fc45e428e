/*
 * Shows the doctor's slots from CalendarAppointmentActivity.doctorSlotArrayList in a vertical list
 * through SlotAdapter, or shows the empty layout when that list has no entries. The static list is
 * read once, each time the view is created; this fragment does not refresh it later.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.CalendarAppointmentActivity;
import com.ralbezo.digidoctor.adapter.SlotAdapter;

public class SlotsFragment extends Fragment {

    View view;
    @BindView(R.id.slot_recyclerview)
    RecyclerView slot_recyclerview;
    @BindView(R.id.empty_lay)
    View empty_lay;

    Context context;
    Activity activity;

    public SlotsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.slot_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);

        // Exactly one of the two views is visible: a list with at least one slot shows the
        // RecyclerView, and zero slots shows empty_lay.
        if (CalendarAppointmentActivity.doctorSlotArrayList.size() != 0) {
            empty_lay.setVisibility(View.GONE);
            slot_recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            slot_recyclerview.setLayoutManager(layoutManager);
            // The adapter is given the activity's static list itself rather than a copy made here.
            SlotAdapter adapter = new SlotAdapter(activity, CalendarAppointmentActivity.doctorSlotArrayList);
            slot_recyclerview.setAdapter(adapter);
        } else {
            empty_lay.setVisibility(View.VISIBLE);
            slot_recyclerview.setVisibility(View.GONE);
        }
        return view;
    }
}
