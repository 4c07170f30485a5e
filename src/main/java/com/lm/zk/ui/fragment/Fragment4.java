/*
 * Builds the first tab's view. Its only behaviour is a button that starts EditActivity from the
 * hosting activity.
 */
package com.lm.zk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lm.zk.R;
import com.lm.zk.ui.activity.EditActivity;

/**
 * 首页：进入完善用户信息
 */
public class Fragment4 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment4_layout, container, false);
        rootView.findViewById(R.id.btn_fragment4_edit).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), EditActivity.class)));
        return rootView;
    }
}
