/*
 * Plain stand-in for the TalkingData analytics SDK, which isn't served here: page visits are
 * only logged.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static void onResume(Context context) {
        Log.i("TCAgent", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("TCAgent", "onPause " + context.getClass().getSimpleName());
    }
}
