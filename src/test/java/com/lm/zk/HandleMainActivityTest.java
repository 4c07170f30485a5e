package com.lm.zk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lm.zk.ui.activity.HandleMainActivity;
import com.lm.zk.ui.fragment.Fragment4;
import com.lm.zk.ui.fragment.HomePageFragment;
import com.lm.zk.ui.fragment.MyFramment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandleMainActivityTest {

    static HandleMainActivity start(Intent intent) {
        assertEquals(HandleMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HandleMainActivity.class, intent).setup().get();
    }

    /** Opens the main page as the app does, through HandleMainActivity.startActivity. */
    static HandleMainActivity open(String fragmentNum) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HandleMainActivity.startActivity(from, "北京", fragmentNum);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The one fragment of the main page that isn't hidden, checked against its tab and title. */
    static Fragment assertTab(HandleMainActivity main, Class<?> fragment, String title) {
        shadowOf(getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        assertEquals(fragment, shown.getClass());
        assertEquals(title, ((TextView) main.findViewById(R.id.tv_handlemainactivity_title)).getText().toString());
        return shown;
    }

    @Test
    public void fragmentNumPicksTheFirstTab() {
        assertTab(open("2"), HomePageFragment.class, "推荐");
        assertTab(open("3"), MyFramment.class, "我的");
        assertTab(open("1"), Fragment4.class, "ZK");
        assertTab(open("x"), Fragment4.class, "ZK");
    }

    @Test
    public void tabButtonsShowTheirFragmentAndKeepIt() {
        HandleMainActivity main = open("1");
        Fragment first = assertTab(main, Fragment4.class, "ZK");
        main.findViewById(R.id.btn_lc).performClick();
        Fragment second = assertTab(main, HomePageFragment.class, "推荐");
        main.findViewById(R.id.btn_hb).performClick();
        assertTab(main, MyFramment.class, "我的");
        main.findViewById(R.id.btn_tj).performClick();
        assertSame(first, assertTab(main, Fragment4.class, "ZK"));
        main.findViewById(R.id.btn_lc).performClick();
        assertSame(second, assertTab(main, HomePageFragment.class, "推荐"));
    }
}
