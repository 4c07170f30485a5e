package com.lm.zk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.zk.R;
import com.lm.zk.model.Info;

/**
 * Written by hand as the data binding compiler would generate it for item_layout_packet.
 */
public class ItemLayoutPacketBinding extends ViewDataBinding {
    public final ImageView imagePacket;
    public final TextView tvPacketTitle;
    private Info mData;
    private boolean mDirty;

    public ItemLayoutPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imagePacket = (ImageView) root.findViewById(R.id.image_packet);
        tvPacketTitle = (TextView) root.findViewById(R.id.tv_packet_title);
        setRootTag(root);
    }

    public void setData(Info data) {
        mData = data;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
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
        if (mDirty) {
            mDirty = false;
            tvPacketTitle.setText(mData == null ? null : mData.getTitle());
        }
    }
}
