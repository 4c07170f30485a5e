/*
 * Exercises the 我的 tab's rows. About opens a page whose arrow closes it, and clear shows a loading
 * dialog for two seconds. Feedback shows a version dialog that stays until its button is pressed.
 * The loading dialog must still close if the activity is stopped meanwhile.
 */
package com.lm.zk;

import android.app.Dialog;
import android.content.Intent;

import com.lm.zk.ui.activity.FaceBackActivity;
import com.lm.zk.ui.activity.HandleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFrammentTest {

    private static Dialog clickRow(HandleMainActivity main, int row) {
        // Clicks a row, runs queued main-thread work and returns the newest dialog, failing if
        // that dialog is not showing.
        main.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aboutOpensTheAboutPageWhoseArrowClosesIt() {
        HandleMainActivity main = HandleMainActivityTest.open("3");
        main.findViewById(R.id.layout_fragment3_about).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceBackActivity.class.getName(), intent.getComponent().getClassName());
        FaceBackActivity about = Robolectric.buildActivity(FaceBackActivity.class, intent).setup().get();
        about.findViewById(R.id.iv_face_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void clearShowsLoadingForTwoSecondsAndFeedbackShowsTheVersionUntilItsButton() {
        HandleMainActivity main = HandleMainActivityTest.open("3");
        Dialog loading = clickRow(main, R.id.layout_fragment3_clear);
        assertNotNull(loading.findViewById(R.id.loading_progress));
        // 1900 ms is still inside the two seconds; 100 ms more reaches 2000 ms, and the dialog is
        // gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(loading.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());

        Dialog version = clickRow(main, R.id.layout_fragment3_feedback);
        // Three seconds pass without change, so this dialog does not close on a timer within that
        // time; only bt_version_sure closes it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(version.isShowing());
        version.findViewById(R.id.bt_version_sure).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(version.isShowing());
    }

    @Test
    public void loadingClosesWhileTheAppIsInTheBackground() {
        HandleMainActivity main = HandleMainActivityTest.open("3");
        Dialog loading = clickRow(main, R.id.layout_fragment3_clear);
        // Stopping the activity before the two seconds end checks that the delayed close still
        // runs while the activity is in the background.
        getInstrumentation().callActivityOnStop(main);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        getInstrumentation().callActivityOnStart(main);
        assertFalse(loading.isShowing());
    }
}
