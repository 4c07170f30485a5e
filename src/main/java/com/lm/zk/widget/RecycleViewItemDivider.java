/*
 * A DividerItemDecoration fixed to vertical lists, drawing the theme's list divider between rows.
 */
package com.lm.zk.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表项之间的分割线
 */
public class RecycleViewItemDivider extends DividerItemDecoration {
    public RecycleViewItemDivider(Context context) {
        super(context, VERTICAL);
    }
}
