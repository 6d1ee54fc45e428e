/*
 * Builds the profile screen: a header with the stored user name, EMR number and profile image, and
 * below it a tab strip that drives a four-page pager. onCreateView inflates the layout, binds the
 * views with ButterKnife, gives the pager its adapter, and attaches the tabs to the pager in a
 * posted task. It then fills the header from Validation.getUserDetails and SharedHelper. The edit
 * button opens EditProfileActivity and is hidden when the stored user type is "4".
 */
package com.ralbezo.digidoctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.activity.user.EditProfileActivity;
import com.ralbezo.digidoctor.helperclass.SharedHelper;
import com.ralbezo.digidoctor.helperclass.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the tab-selection listener, but its three callbacks have empty bodies, so
 * page switching comes only from the link made by setupWithViewPager.
 */
public class ProfileFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    View view;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.user_profile_image)
    ImageView user_profile_image;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.digidocid_txt)
    TextView digidocid_txt;
    @BindView(R.id.update_profile_btn)
    Button update_profile_btn;

    Context context;
    Activity activity;
    /**
     * Starts as an empty string and is overwritten from the stored user details in onCreateView;
     * only the value "4" hides the edit button.
     */
    String user_type = "";
    Validation validation;

    public ProfileFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_frag, container, false);
        activity = getActivity();
        context = getContext();
        // Binding must happen before any bound field is used, because every @BindView field is
        // null until this call.
        ButterKnife.bind(this, view);
        validation = new Validation(activity);
        tabs.setOnTabSelectedListener(this);
        // The adapter is set on the pager here, before the posted task below links the tabs, so
        // the tabs can be built from the adapter's page titles.
        setupViewPager(viewpager);
        // Posting defers setupWithViewPager until the tab layout's queued work runs after the
        // current pass, when the pager and its adapter are both in place.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                //called when tabs are created
                tabs.setupWithViewPager(viewpager);
            }
        });

        // The returned map supplies the display name under "username" and the role code under
        // "usertype".
        HashMap<String, String> mapUserDetail = validation.getUserDetails();

        String username = mapUserDetail.get("username");
        user_type = mapUserDetail.get("usertype");

        // SelectSubuserDilaogFragment writes these two keys when a subuser is picked, so the
        // header shows the chosen subuser's EMR number and image.
        String emrnumber = SharedHelper.getkey(activity, "emrnumber");
        String user_image = SharedHelper.getkey(activity, "user_image");

        username_txt.setText(username);
        digidocid_txt.setText(emrnumber);

        // An empty stored image means no picture, so Glide is skipped and the layout's default
        // image stays in place.
        if (!user_image.equals("")) {
            Glide.with(activity).load(user_image).into(user_profile_image);
        }

        if (user_type.equals("4")) {
            update_profile_btn.setVisibility(View.GONE);
        } else {
            update_profile_btn.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the four pages to this fragment rather than to the
        // activity. The order of addFragment calls sets the tab order: "My profile" is position 0
        // and "Subusers" is position 3.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new DoctorProfileFragment(), "My profile");
        adapter.addFragment(new ClinicProfileFragment(), "Clinic / Hospital");
        adapter.addFragment(new BankDetailFragment(), "Bank detail");
        adapter.addFragment(new SubuserFragment(), "Subusers");
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The binding class routes clicks on update_profile_btn here. The switch leaves room for more
     * ids.
     */
    @OnClick({R.id.update_profile_btn})
    public void OnCLick(View v) {
        switch (v.getId()) {
            case R.id.update_profile_btn:
                startActivity(new Intent(activity, EditProfileActivity.class));
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Keeps two parallel lists, so index i holds both a page fragment and its tab title.
     * addFragment appends to both lists together, which keeps getPageTitle valid for every
     * position below getCount.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager. FragmentPagerAdapter asks for it
            // only when its manager holds no fragment for that position yet.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
