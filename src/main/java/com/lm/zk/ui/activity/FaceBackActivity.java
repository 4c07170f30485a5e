/*
 * Shows the static about page. Its back arrow just finishes the activity, returning to whatever
 * started it.
 */
package com.lm.zk.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lm.zk.R;
import com.lm.zk.base.BaseActivity;

/**
 * 关于我们
 */
public class FaceBackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_back);
        findViewById(R.id.iv_face_back).setOnClickListener(v -> finish());
    }
}
