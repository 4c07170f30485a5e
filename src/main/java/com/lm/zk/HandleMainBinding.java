/*
 * Exposes the main screen's title text, its radio group and three tab buttons, each located once
 * by id in the activity_handle_main root. The tests show btn_tj, btn_lc and btn_hb switching to
 * the ZK, 推荐 and 我的 tabs, with the title view naming the current tab.
 */
package com.lm.zk;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lm.zk.databinding.ViewOnlyBinding;

/**
 * Written by hand in place of the data binding compiler's class for activity_handle_main.
 */
public class HandleMainBinding extends ViewOnlyBinding {
    public final TextView tvHandlemainactivityTitle;
    public final RadioGroup navigationBtn;
    public final RadioButton btnTj;
    public final RadioButton btnLc;
    public final RadioButton btnHb;

    public HandleMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvHandlemainactivityTitle = root.findViewById(R.id.tv_handlemainactivity_title);
        navigationBtn = root.findViewById(R.id.navigation_btn);
        btnTj = root.findViewById(R.id.btn_tj);
        btnLc = root.findViewById(R.id.btn_lc);
        btnHb = root.findViewById(R.id.btn_hb);
    }
}
