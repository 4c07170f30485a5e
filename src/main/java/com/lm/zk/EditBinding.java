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

    public EditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivEditBack = (ImageView) root.findViewById(R.id.iv_edit_back);
        edEditName = (EditText) root.findViewById(R.id.ed_edit_name);
        edEditAge = (EditText) root.findViewById(R.id.ed_edit_age);
        rgEditSex = (RadioGroup) root.findViewById(R.id.rg_edit_sex);
        rbEditMen = (RadioButton) root.findViewById(R.id.rb_edit_men);
        rbEditWomen = (RadioButton) root.findViewById(R.id.rb_edit_women);
        rgEditStatus = (RadioGroup) root.findViewById(R.id.rg_edit_status);
        rbEditStudent = (RadioButton) root.findViewById(R.id.rb_edit_student);
        rbEditIsnotstudent = (RadioButton) root.findViewById(R.id.rb_edit_isnotstudent);
        btnEditSure = (Button) root.findViewById(R.id.btn_edit_sure);
    }
}
