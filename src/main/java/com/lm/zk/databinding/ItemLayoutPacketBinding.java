/*
 * Binds one news row. setData stores an Info and marks the binding dirty, and executeBindings, run
 * at the next rebind or by executePendingBindings, writes its title into tvPacketTitle once per
 * change.
 */
package com.lm.zk.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.zk.R;
import com.lm.zk.model.Info;

/**
 * Written by hand in place of the data binding compiler's class for item_layout_packet.
 */
public class ItemLayoutPacketBinding extends ViewOnlyBinding {
    public final ImageView imagePacket;
    public final TextView tvPacketTitle;
    private Info mData;
    private boolean mDirty;

    public ItemLayoutPacketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imagePacket = root.findViewById(R.id.image_packet);
        tvPacketTitle = root.findViewById(R.id.tv_packet_title);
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
    protected void executeBindings() {
        // The flag is cleared first, so a second run without new data does nothing. With no data,
        // the title is set to null and the TextView shows nothing.
        if (mDirty) {
            mDirty = false;
            tvPacketTitle.setText(mData == null ? null : mData.getTitle());
        }
    }
}
