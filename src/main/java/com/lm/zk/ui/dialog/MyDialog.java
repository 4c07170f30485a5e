/*
 * A plain Dialog with only the context constructor, so it uses the default theme.
 */
package com.lm.zk.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 主页的对话框
 */
public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
    }
}
