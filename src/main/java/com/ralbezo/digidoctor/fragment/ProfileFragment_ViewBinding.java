/*
 * Connects ProfileFragment's view fields to the inflated layout, sends update-button clicks to its
 * OnCLick method, and undoes both in unbind. The constructor looks up each id in source, and the
 * lookup throws with the quoted field description if a view is missing or has the wrong type.
 * unbind clears the fields and the listener; it may run only once.
 */
package com.ralbezo.digidoctor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralbezo.digidoctor.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Holds the button separately so unbind can remove its click listener after the fragment's own
     * field has been nulled.
     */
    private View view7f0a0374;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", ImageView.class);
        target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
        target.digidocid_txt = Utils.findRequiredViewAsType(source, R.id.digidocid_txt, "field 'digidocid_txt'", TextView.class);
        // One lookup serves both the field and the click handler. The description names both, so
        // an error message points at each use.
        view = Utils.findRequiredView(source, R.id.update_profile_btn, "field 'update_profile_btn' and method 'OnCLick'");
        target.update_profile_btn = Utils.castView(view, R.id.update_profile_btn, "field 'update_profile_btn'", Button.class);
        view7f0a0374 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap starts EditProfileActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields are nulled makes any second unbind call fail with
        // IllegalStateException.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tabs = null;
        target.user_profile_image = null;
        target.username_txt = null;
        target.digidocid_txt = null;
        target.update_profile_btn = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view7f0a0374.setOnClickListener(null);
        view7f0a0374 = null;
    }
}
