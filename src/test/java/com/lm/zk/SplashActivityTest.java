/*
 * Robolectric tests of SplashActivity's two ways to the main page. The first swaps RxJava's
 * computation scheduler for a TestScheduler, so the splash delay moves only on virtual time. It
 * checks that back is ignored and that HandleMainActivity opens on Fragment4 at exactly 2000 ms.
 * The second drives setSubView, which resets the stored prefs and shows three guide pages whose
 * points follow the current page; a click on a page opens HandleMainActivity with fragmentNum "1".
 */
package com.lm.zk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.lm.zk.ui.activity.HandleMainActivity;
import com.lm.zk.ui.activity.SplashActivity;
import com.lm.zk.ui.fragment.Fragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void resetRx() {
        // Clears the scheduler hook after each test, so a TestScheduler never reaches a later
        // test.
        RxJavaHooks.reset();
    }

    @Test
    public void opensMainPageOnTabOneAfterTwoSecondsAndIgnoresBack() {
        TestScheduler clock = new TestScheduler();
        // The hook is set before the activity is built, so its timer runs on this clock; advancing
        // 1999 ms and then 1 ms more pins the delay at exactly 2000 ms.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        // Runs work posted to the main looper, so whatever the timer handed to the main thread has
        // happened before the checks.
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        HandleMainActivity main = HandleMainActivityTest.start(shadowOf(splash).getNextStartedActivity());
        HandleMainActivityTest.assertTab(main, Fragment4.class, "ZK");
    }

    @Test
    public void guidePagesResetDataMoveThePointsAndOpenTheMainPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences data = splash.getSharedPreferences("data", Context.MODE_PRIVATE);
        // These values are seeded first so the asserts below show that setSubView overwrote them,
        // with 北京 and an empty name.
        data.edit().putString("city", "上海").putString("name", "张三").apply();
        splash.setSubView();
        assertEquals("北京", data.getString("city", null));
        assertEquals("", data.getString("name", null));

        ViewPager pager = splash.findViewById(R.id.viewpager_guide);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView[] points = ReflectionHelpers.getField(splash, "indicationPoint");
        pager.setCurrentItem(2);
        for (int i = 0; i < 3; i++) {
            // With page 2 current, point 2 is expected to show ic_page_indicator and points 0 and
            // 1 ic_page_indicator_focused.
            assertEquals(i == 2 ? R.mipmap.ic_page_indicator : R.mipmap.ic_page_indicator_focused,
                    shadowOf(points[i].getBackground()).getCreatedFromResId());
        }

        shadowOf(getMainLooper()).idle();
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HandleMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fragmentNum"));
        assertTrue(splash.isFinishing());
    }
}
