package com.lm.zk;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


/**
 * Written by hand as the data binding compiler would generate it for activity_handle_main.
 */
public class HandleMainBinding extends ViewDataBinding {
    public final TextView tvHandlemainactivityTitle;
    public final RadioGroup navigationBtn;
    public final RadioButton btnTj;
    public final RadioButton btnLc;
    public final RadioButton btnHb;

    public HandleMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvHandlemainactivityTitle = (TextView) root.findViewById(R.id.tv_handlemainactivity_title);
        navigationBtn = (RadioGroup) root.findViewById(R.id.navigation_btn);
        btnTj = (RadioButton) root.findViewById(R.id.btn_tj);
        btnLc = (RadioButton) root.findViewById(R.id.btn_lc);
        btnHb = (RadioButton) root.findViewById(R.id.btn_hb);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
