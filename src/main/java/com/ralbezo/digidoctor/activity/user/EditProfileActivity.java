/*
 * Builds a tabbed editor. onCreate binds the views, fills a pager adapter with the two edit
 * fragments in a fixed order, and links the tab strip to the pager; the strip takes each tab's
 * label from the adapter's page titles. The toolbar's back arrow only finishes the activity.
 */
package com.ralbezo.digidoctor.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;
import com.ralbezo.digidoctor.fragment.EditClinicProfileFragment;
import com.ralbezo.digidoctor.fragment.EditProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the two edit forms in tabs: the doctor's own profile and the clinic. Each form saves by
 * itself and then restarts MainActivity and finishes this screen.
 */
public class EditProfileActivity extends AppCompatActivity {

    /**
     * Both are set in onCreate; context is the application context, not the activity itself.
     */
    Activity activity;
    Context context;

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // bind has to follow setContentView because it looks up back_tool, viewpager and tabs in
        // the inflated layout; before this call those fields are null.
        ButterKnife.bind(this);
        activity = this;
        context = getApplicationContext();

        // setupWithViewPager reads the tab count and titles from the pager's adapter, so the pager
        // is given its adapter first.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new EditProfileFragment(), "My profile");
        adapter.addFragment(new EditClinicProfileFragment(), "Clinic / Hospital");
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The forms start the map, camera and gallery from the fragment; super hands each result to
     * the fragment that asked for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_tool})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_tool:
                finish();
                break;
        }
    }

    /**
     * Fragments and titles sit in two parallel lists that addFragment always fills together, so
     * index i matches in both. Position 0 is "My profile" and position 1 is "Clinic / Hospital".
     * getItem hands back the instance that was stored, not a new one.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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
