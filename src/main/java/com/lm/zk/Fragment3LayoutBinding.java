/*
 * Gives the about, clear and feedback rows of fragment3_layout as fields, each found once by id in
 * the inflated root and left null if the layout lacks that id.
 */
package com.lm.zk;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.lm.zk.databinding.ViewOnlyBinding;

/**
 * Written by hand in place of the data binding compiler's class for fragment3_layout.
 */
public class Fragment3LayoutBinding extends ViewOnlyBinding {
    public final TextView layoutFragment3About;
    public final TextView layoutFragment3Clear;
    public final TextView layoutFragment3Feedback;

    public Fragment3LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        layoutFragment3About = root.findViewById(R.id.layout_fragment3_about);
        layoutFragment3Clear = root.findViewById(R.id.layout_fragment3_clear);
        layoutFragment3Feedback = root.findViewById(R.id.layout_fragment3_feedback);
    }
}
