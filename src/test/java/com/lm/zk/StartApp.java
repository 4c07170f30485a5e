/*
 * Keeps a stack of the activities it has built, newest on top, and one pending intent, which
 * starts as the launcher's. runAndShow builds the activity for the pending intent, advances the
 * main looper, and takes the app's next started activity as the new pending one, so it follows a
 * chain of screens that start each other. Each tap is clicked in the showing dialog if there is
 * one, else in the top activity's window, and another runAndShow follows it.
 */
package com.lm.zk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric,
 * lets the app's timers run, starting each activity that the app starts, and prints what is on
 * screen; then taps each view named in -Dtap (ids, comma separated) in turn, the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        runAndShow();
        // An empty or unset tap property splits to one empty string, which the check below skips;
        // "a,,b" taps a and then b.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("== Tap " + id);
                Dialog dialog = ShadowDialog.getLatestDialog();
                View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : screens.peek().getWindow()).getDecorView();
                screen.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
                runAndShow();
            }
        }
    }

    /**
     * Lets three seconds pass, starting each activity that the app starts, then prints the
     * screen: the newest activity that isn't finishing.
     */
    private void runAndShow() throws Exception {
        // Thirty rounds of 100 ms make the three seconds. Each round sleeps in real time, so work
        // on other threads can advance, and moves the paused main looper on by the same 100 ms.
        for (int i = 0; i < 30; i++) {
            if (intent != null) {
                screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
            }
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity consumes the intent, so each started activity is built once,
            // at the top of the next round. One started in the last round stays pending until the
            // next runAndShow.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Drops activities that are finishing, such as a splash that started the next page and
        // closed, so the top is the newest live screen.
        while (screens.peek().isFinishing()) {
            screens.pop();
        }
        Activity front = screens.peek();
        System.out.println("== On screen: " + front.getClass().getSimpleName() + " \"" + front.getTitle() + "\"");
        print(front.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree. Only shown TextViews with text are
        // printed, including subclasses such as buttons, in depth-first order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
