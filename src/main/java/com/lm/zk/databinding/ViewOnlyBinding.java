/*
 * Base for bindings that only hold views. It passes zero observed fields to ViewDataBinding and
 * tags the root so the binding can later be found from the view. Every variable setter reports the
 * variable as unhandled, and no rebind ever has work unless a subclass overrides these methods.
 */
package com.lm.zk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Shared by the hand-written bindings: tags the root, and has no variables, observed fields or
 * bindings of its own to run.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    protected ViewOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
