/*
 * Stand-in for com.kcode.autoscrollviewpager.view.BaseViewPagerAdapter (the AutoScrollViewPager
 * library, not served from Maven Central). Only what the app uses: the (Context) constructor, add(T)
 * and the two callbacks loadImage and setSubTitle. Each added item is one page: an ImageView filling
 * the page with a caption TextView at its bottom.
 */
package com.kcode.autoscrollviewpager.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseViewPagerAdapter(Context context) {
        this.context = context;
    }

    public abstract void loadImage(ImageView view, int position, T t);

    public abstract void setSubTitle(TextView view, int position, T t);

    /** Appends one page and tells the pager at once, so its count is never stale. */
    public void add(T t) {
        data.add(t);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        page.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(context);
        page.addView(title, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        T item = data.get(position);
        loadImage(imageView, position, item);
        setSubTitle(title, position, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
