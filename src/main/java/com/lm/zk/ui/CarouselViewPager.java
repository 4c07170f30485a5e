/*
 * Has only the constructor that layout inflation calls, so it is meant to be declared in XML.
 */
package com.lm.zk.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页的ViewPager
 */
public class CarouselViewPager extends ViewPager {
    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
