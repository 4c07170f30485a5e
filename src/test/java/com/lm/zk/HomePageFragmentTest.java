/*
 * Checks the 推荐 tab: the banner's three local images turning every two seconds with their
 * indicator dots following, the banner's page count surviving a view rebuild, and the news list
 * filled from bundled data whose rows open a web page. One case swaps the Rx IO scheduler, and the
 * hook is restored after each test.
 */
package com.lm.zk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.zk.ui.activity.HandleMainActivity;
import com.lm.zk.ui.activity.WebViewActivity;
import com.lm.zk.ui.fragment.HomePageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @After
    public void resetRx() {
        // Undoes the scheduler hook so later tests use the real IO scheduler again.
        RxJavaHooks.reset();
    }

    private static int resId(ImageView view) {
        // Robolectric records the resource id each drawable was made from, which lets the test
        // compare images by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bannerTurnsEveryTwoSecondsAndItsPointsFollow() {
        ViewGroup banner = HandleMainActivityTest.open("2").findViewById(R.id.banner_home_page_convenientBanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup points = (ViewGroup) banner.getChildAt(1);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.mipmap.img_banner_01, resId((ImageView) pager.getChildAt(0)));
        // Four steps over three pages: the current item goes 0, 1, 2 and back to 0, and only the
        // dot at that index uses icon_yuan02.
        for (int page = 0; page < 4; page++) {
            assertEquals(page % 3, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == page % 3 ? R.mipmap.icon_yuan02 : R.mipmap.icon_yuan01, resId((ImageView) points.getChildAt(i)));
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void bannerKeepsThreePagesWhenItsViewIsMadeAgain() {
        HandleMainActivity main = HandleMainActivityTest.open("2");
        Fragment home = HandleMainActivityTest.assertTab(main, HomePageFragment.class, "推荐");
        // Detaching and attaching again destroys and rebuilds the fragment's view, so a count that
        // stays at 3, rather than growing, shows the pages were not added again.
        main.getSupportFragmentManager().beginTransaction().detach(home).attach(home).commitNow();
        ViewGroup banner = main.findViewById(R.id.banner_home_page_convenientBanner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void listShowsTheAssetsNewsAndATapOpensItsPage() {
        // With the IO scheduler made immediate, loading runs on the calling thread, and the 100 ms
        // idle lets main-thread delivery finish before the list is read.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        HandleMainActivity main = HandleMainActivityTest.open("2");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = main.findViewById(R.id.licai_rv);
        String[] titles = {"城市轨道交通新线路今日开通", "本周天气：晴转多云，气温回升", "图书馆延长周末开放时间"};
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_packet_title)).getText().toString());
        }

        // Tapping the second row must start WebViewActivity with that item's link, which the built
        // page then loads.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://example.com/news/2.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
