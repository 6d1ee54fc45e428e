/*
 * Shows the appointments held in the static list on CalendarAppointmentActivity, or an empty-state
 * layout when that list has no entries. The layout is inflated and ButterKnife binds empty_lay and
 * appointment_recyclerview before either is touched. The list is read once per onCreateView, so
 * later changes to it appear only when the view is created again.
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
import com.ralbezo.digidoctor.adapter.AppointmentAdapter;

public class AppointmentFragment extends Fragment {

    public AppointmentFragment(){

    }
    View view;
    Context context;
    Activity activity;
    @BindView(R.id.empty_lay)
    View empty_lay;
    @BindView(R.id.appointment_recyclerview)
    RecyclerView appointment_recyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.appointment_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);

        // The two views are toggled in opposite directions, so one of them is visible and the
        // other gone: with three stored appointments the list shows three rows and the empty
        // layout is hidden.
        if(CalendarAppointmentActivity.appointmentArrayList.size() != 0){
            empty_lay.setVisibility(View.GONE);
            appointment_recyclerview.setVisibility(View.VISIBLE);
            LinearLayoutManager appoimntlayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            appointment_recyclerview.setLayoutManager(appoimntlayoutManager);
            AppointmentAdapter appointmentAdapter = new AppointmentAdapter(activity,CalendarAppointmentActivity.appointmentArrayList);
            appointment_recyclerview.setAdapter(appointmentAdapter);
        }else {
            empty_lay.setVisibility(View.VISIBLE);
            appointment_recyclerview.setVisibility(View.GONE);
        }


        return view;
    }
}
