/*
 * Builds a two-tab screen where a TabLayout and a ViewPager stay in step. Swiping the pager moves
 * the tab highlight through TabLayoutOnPageChangeListener, and choosing a tab moves the pager
 * through the OnTabSelectedListener. The nested PagerAdapter creates the upcoming-appointment page
 * at position 0 and the past-appointment page at position 1. Its page count comes from the tab
 * count, which is read after both tabs are added.
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.helperclass.Validation;

public class AppointmentListFragment extends Fragment {

    View view;
    Activity activity;
    Context context;
    Validation validation;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public AppointmentListFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.your_appointment_frag, container, false);
        activity = getActivity();
        context = getContext();
        ButterKnife.bind(this, view);
        validation = new Validation(activity);

        String user_id = validation.getUserDetails().get("username");

        tabs.addTab(tabs.newTab().setText("Upcoming appointment"));
        tabs.addTab(tabs.newTab().setText("Past appointment"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment; the count passed here is 2, since both addTab calls run first.
        final PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), tabs.getTabCount());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * getItem returns a new page instance on every call, so the pager, not this class, keeps track
     * of the page fragments it has created.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;
        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    UpcomingAppointment tab1 = new UpcomingAppointment();
                    return tab1;
                case 1:
                    PastAppointmentFragment tab2 = new PastAppointmentFragment();
                    return tab2;
                default:
                    return null;
            }
        }
        @Override
        public int getCount() {
            // This count bounds the positions the pager asks for, so while only the two tabs above
            // exist, getItem is asked only for positions 0 and 1.
            return mNumOfTabs;
        }
    }
}
