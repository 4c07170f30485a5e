/*
 * Drives the profile editing flow end to end under Robolectric. Each case opens the main page on
 * its first tab, taps through to EditActivity, fills in the form and presses confirm. It then
 * checks the latest toast, the data SharedPreferences and what opens next. The first case covers
 * refused input, the second a complete valid submit.
 */
package com.lm.zk;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lm.zk.ui.activity.EditActivity;
import com.lm.zk.ui.activity.HandleMainActivity;
import com.lm.zk.ui.fragment.MyFramment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** Opens the profile from the first tab's button, fills it in and presses 确定. */
    private static EditActivity submit(String name, String age, int... picks) {
        HandleMainActivity main = HandleMainActivityTest.open("1");
        main.findViewById(R.id.btn_fragment4_edit).performClick();
        // The intent that Fragment4's button started is replayed, so EditActivity gets exactly
        // what the app sends.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.ed_edit_name)).setText(name);
        ((EditText) edit.findViewById(R.id.ed_edit_age)).setText(age);
        // picks are radio button ids clicked in order. Leaving out the status button, as the
        // second submit below does, leaves that choice empty.
        for (int pick : picks) {
            edit.findViewById(pick).performClick();
        }
        edit.findViewById(R.id.btn_edit_sure).performClick();
        return edit;
    }

    private static String age(EditActivity edit) {
        return ((EditText) edit.findViewById(R.id.ed_edit_age)).getText().toString();
    }

    @Test
    public void incompleteOrBadInputIsRefusedAndNothingSaved() {
        submit("", "20", R.id.rb_edit_men, R.id.rb_edit_student);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        submit("张三", "20", R.id.rb_edit_men);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        // 61 is just above the accepted range, and the age field is cleared. A non-number such as
        // 二十 gets the same toast but stays in the field.
        EditActivity edit = submit("张三", "61", R.id.rb_edit_men, R.id.rb_edit_student);
        assertEquals("请输入10到60的整数", ShadowToast.getTextOfLatestToast());
        assertEquals("", age(edit));
        edit = submit("张三", "二十", R.id.rb_edit_men, R.id.rb_edit_student);
        assertEquals("请输入10到60的整数", ShadowToast.getTextOfLatestToast());
        assertEquals("二十", age(edit));
        // No refused submit wrote anything, so the data file holds no keys at all.
        assertTrue(edit.getSharedPreferences("data", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void goodInputIsSavedAndOpensMyTabAfterTwoSeconds() {
        // 60, the upper bound, is accepted, and the two radio picks are stored as the texts 女 and
        // 非学生.
        EditActivity edit = submit("张三", "60", R.id.rb_edit_women, R.id.rb_edit_isnotstudent);
        assertEquals("信息修改成功", ShadowToast.getTextOfLatestToast());
        SharedPreferences data = edit.getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals("张三/60/女/非学生", data.getString("name", null) + "/" + data.getString("age", null) + "/"
                + data.getString("sex", null) + "/" + data.getString("status", null));
        // At 1990 ms nothing has started yet. Ten more milliseconds reach 2000 ms, when the
        // activity finishes and starts the main page on the 我的 tab.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1990));
        assertNull(shadowOf(edit).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(edit.isFinishing());
        HandleMainActivity main = HandleMainActivityTest.start(shadowOf(edit).getNextStartedActivity());
        HandleMainActivityTest.assertTab(main, MyFramment.class, "我的");
    }
}
