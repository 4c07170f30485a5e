/*
 * Pages through a fixed list of ready-made views. instantiateItem attaches the view for a position
 * and returns that same view as the page key, so isViewFromObject is a plain identity check, and
 * destroyItem detaches it again.
 */
package com.lm.zk.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器，点击任一页交给clickListener
 */
public class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;
    private View.OnClickListener clickListener;

    public GuidePagerAdapter(List<View> views, Context context) {
        this.views = views;
    }

    /**
     * A page takes the listener only when it is instantiated, so set it before the pager builds
     * its pages; pages already attached keep whatever listener they had.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        view.setOnClickListener(clickListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
