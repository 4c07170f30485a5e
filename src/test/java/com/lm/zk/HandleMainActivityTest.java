/*
 * Tests the main page: which tab a start number selects, that tab buttons swap fragments while
 * keeping each instance, and how the update check reacts to answers from a local HTTP server. The
 * helpers open the page the way the app does and check the single visible fragment against the
 * title; other test classes reuse them.
 */
package com.lm.zk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lm.zk.ui.activity.HandleMainActivity;
import com.lm.zk.ui.fragment.Fragment4;
import com.lm.zk.ui.fragment.HomePageFragment;
import com.lm.zk.ui.fragment.MyFramment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandleMainActivityTest {

    static HandleMainActivity start(Intent intent) {
        assertEquals(HandleMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HandleMainActivity.class, intent).setup().get();
    }

    /** Opens the main page as the app does, through HandleMainActivity.startActivity. */
    static HandleMainActivity open(String fragmentNum) {
        // A bare started Activity serves as the caller, so the intent comes from the app's own
        // helper.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HandleMainActivity.startActivity(from, "北京", fragmentNum);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The one fragment of the main page that isn't hidden, checked against its tab and title. */
    static Fragment assertTab(HandleMainActivity main, Class<?> fragment, String title) {
        // Idling the main looper first runs pending fragment transactions, so the hidden states
        // are current.
        shadowOf(getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A second visible fragment fails on assertNull, so exactly one may be shown.
            if (!f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        assertEquals(fragment, shown.getClass());
        assertEquals(title, ((TextView) main.findViewById(R.id.tv_handlemainactivity_title)).getText().toString());
        return shown;
    }

    @Test
    public void fragmentNumPicksTheFirstTab() {
        // 1 gives Fragment4, 2 gives HomePageFragment and 3 gives MyFramment. An unknown value
        // such as x falls back to the same tab as 1.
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
        // assertSame shows that a tab's fragment is hidden and shown again rather than recreated.
        assertSame(first, assertTab(main, Fragment4.class, "ZK"));
        main.findViewById(R.id.btn_lc).performClick();
        assertSame(second, assertTab(main, HomePageFragment.class, "推荐"));
    }

    private HttpServer server;
    /**
     * Set on the test thread and read on the server's thread, hence volatile; the handler always
     * replies with the latest value.
     */
    private volatile String answer;
    /**
     * Query strings the server received, in arrival order. CopyOnWriteArrayList lets the server
     * thread add while the test thread reads.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Opens the main page and lets its update check get the answer of an update server on 8090, if any. */
    private HandleMainActivity openWithUpdate(String answer) throws Exception {
        this.answer = answer;
        // The server is created once per test and reused by later calls. With a null answer and no
        // server yet, nothing listens, so the update check gets no reply.
        if (answer != null && server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
            server.createContext("/api_name.php", exchange -> {
                byte[] body = this.answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                // The query is recorded only after the reply is sent and closed, so a longer
                // queries list means the app has received its answer.
                queries.add(exchange.getRequestURI().getQuery());
            });
            server.start();
        }
        int asked = queries.size();
        HandleMainActivity main = open("1");
        // Waits up to 250 × 20 ms = 5 s for a new query; the wait is skipped when no answer is
        // served.
        for (int i = 0; i < 250 && answer != null && queries.size() == asked; i++) {
            Thread.sleep(20);
        }
        // Then waits up to 25 × 20 ms = 0.5 s, idling the main looper each time so the response's
        // callback can post a dialog.
        for (int i = 0; i < 25 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void newerVersionAsksToUninstallTheApp() throws Exception {
        HandleMainActivity main = openWithUpdate("{\"has\":\"1\",\"version\":\"1.2\",\"appname\":\"ZK\"}");
        assertEquals("[code=official]", queries.toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so its button is the only way out, and pressing it must
        // start the system uninstall for this package.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("当前App已升级成1.2, 请卸载当前App!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.lm.zk", uninstall.getDataString());
    }

    @Test
    public void noDialogWithoutANewerVersionAsTheStringOne() throws Exception {
        assertTab(openWithUpdate(null), Fragment4.class, "ZK");
        // None of these answers may bring up a dialog: a version of 1, has sent as a number
        // instead of the string 1, and a version that is not numeric.
        for (String answer : new String[]{"{\"has\":\"1\",\"version\":\"1\",\"appname\":\"ZK\"}",
                "{\"has\":1,\"version\":\"1.2\",\"appname\":\"ZK\"}",
                "{\"has\":\"1\",\"version\":\"1.b\",\"appname\":\"ZK\"}"}) {
            openWithUpdate(answer);
            assertNull(answer, ShadowAlertDialog.getLatestAlertDialog());
        }
        // The null run reached no server, so only the three answered runs are counted.
        assertEquals(3, queries.size());
    }
}
