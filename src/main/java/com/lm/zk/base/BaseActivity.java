/*
 * Gives activities one CompositeSubscription to collect their Rx subscriptions, and unsubscribes
 * all of them in onDestroy so work still running cannot deliver into a destroyed page.
 */
package com.lm.zk.base;

import android.support.v7.app.AppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity基类：持有页面的订阅，页面销毁时一并取消
 */
public class BaseActivity extends AppCompatActivity {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    @Override
    protected void onDestroy() {
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
