/*
 * Holds direct references to the profile editing screen's views. The constructor looks each one up
 * once in the inflated root, and callers then read the public final fields instead of searching
 * the tree again.
 */
package com.lm.zk;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lm.zk.databinding.ViewOnlyBinding;

/**
 * Written by hand in place of the data binding compiler's class for activity_edit.
 */
public class EditBinding extends ViewOnlyBinding {
    public final ImageView ivEditBack;
    public final EditText edEditName;
    public final EditText edEditAge;
    public final RadioGroup rgEditSex;
    public final RadioButton rbEditMen;
    public final RadioButton rbEditWomen;
    public final RadioGroup rgEditStatus;
    public final RadioButton rbEditStudent;
    public final RadioButton rbEditIsnotstudent;
    public final Button btnEditSure;

    /**
     * Every lookup searches the whole view tree under root. An id absent from the layout leaves
     * its field null for the binding's whole life, because the fields are final and set only here.
     * The root is expected to come from activity_edit.
     */
    public EditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivEditBack = root.findViewById(R.id.iv_edit_back);
        edEditName = root.findViewById(R.id.ed_edit_name);
        edEditAge = root.findViewById(R.id.ed_edit_age);
        rgEditSex = root.findViewById(R.id.rg_edit_sex);
        rbEditMen = root.findViewById(R.id.rb_edit_men);
        rbEditWomen = root.findViewById(R.id.rb_edit_women);
        rgEditStatus = root.findViewById(R.id.rg_edit_status);
        rbEditStudent = root.findViewById(R.id.rb_edit_student);
        rbEditIsnotstudent = root.findViewById(R.id.rb_edit_isnotstudent);
        btnEditSure = root.findViewById(R.id.btn_edit_sure);
    }
}
