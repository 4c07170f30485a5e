/*
 * Stand-in for the ConvenientBanner library, which no registry here serves: a ViewPager of one
 * page per item, made by the holders of a CBViewHolderCreator, that turns to the next page on a
 * timer, with a row of indicator points over its bottom edge.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign {
        /**
         * Only this value exists here, and setPageIndicatorAlign ignores its argument and always
         * centers; the library's enum also has left and right alignments.
         */
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final Handler handler = new Handler();
    private List<T> datas;
    private int[] indicatorRes;
    private long turningTime;
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page back to page 0, while a swipe stops at either end; the
            // library's pager loops by default in both cases.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        pointLayout = new LinearLayout(context);
        addView(viewPager);
        addView(pointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        pointLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Turns to the next page every turningTime ms, until the banner leaves the window. */
    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        handler.removeCallbacks(turning);
        // Turning goes on here while the banner is touched; the library stops it on touch down and
        // restarts it on release.
        handler.postDelayed(turning, turningTime);
        return this;
    }

    /** One point per page: res[0] for the other pages, res[1] for the current one. */
    public ConvenientBanner setPageIndicator(int[] res) {
        indicatorRes = res;
        pointLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            pointLayout.addView(new ImageView(getContext()));
        }
        updatePoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) pointLayout.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        pointLayout.requestLayout();
        return this;
    }

    private void updatePoints() {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            ((ImageView) pointLayout.getChildAt(i)).setImageResource(indicatorRes[i == viewPager.getCurrentItem() ? 1 : 0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turning);
        super.onDetachedFromWindow();
    }
}
