/*
 * Turns a layout id into the binding object that wraps an inflated view: each known layout gets a
 * new binding whose constructor looks up that layout's views once. Only the single-view lookup
 * recognises layouts; the other methods return null or 0 for every input.
 */
package android.databinding;

import android.view.View;

import com.lm.zk.EditBinding;
import com.lm.zk.Fragment3LayoutBinding;
import com.lm.zk.HandleMainBinding;
import com.lm.zk.R;
import com.lm.zk.databinding.ItemLayoutPacketBinding;

/**
 * Written by hand as the data binding compiler would generate it: maps each bound layout to its
 * binding class. The layouts use no variables of BR and carry no binding tags.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    /**
     * Any layout id not listed here yields null, so no binding is made for it. For example,
     * item_layout_packet gives an ItemLayoutPacketBinding.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_edit:
                return new EditBinding(bindingComponent, view);
            case R.layout.activity_handle_main:
                return new HandleMainBinding(bindingComponent, view);
            case R.layout.fragment3_layout:
                return new Fragment3LayoutBinding(bindingComponent, view);
            case R.layout.item_layout_packet:
                return new ItemLayoutPacketBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
