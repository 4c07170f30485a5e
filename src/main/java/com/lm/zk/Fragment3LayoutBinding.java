package com.lm.zk;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;


/**
 * Written by hand as the data binding compiler would generate it for fragment3_layout.
 */
public class Fragment3LayoutBinding extends ViewDataBinding {
    public final TextView layoutFragment3About;
    public final TextView layoutFragment3Clear;
    public final TextView layoutFragment3Feedback;

    public Fragment3LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutFragment3About = (TextView) root.findViewById(R.id.layout_fragment3_about);
        layoutFragment3Clear = (TextView) root.findViewById(R.id.layout_fragment3_clear);
        layoutFragment3Feedback = (TextView) root.findViewById(R.id.layout_fragment3_feedback);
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
