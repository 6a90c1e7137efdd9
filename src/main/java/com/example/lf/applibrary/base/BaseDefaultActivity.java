/*
 * Activity base that finishes itself when a broadcast with the action registered in onResume
 * arrives. The receiver is registered in onResume and unregistered in onDestroy.
 */
package com.example.lf.applibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

/**
 * 收到退出广播时关闭自身的Activity
 */

public abstract class BaseDefaultActivity extends BaseActivity {
    /*退出的广播*/
    protected BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseDefaultActivity.this.finish();
        }
    };

    @Override
    protected final void wrapContent(View contentView) {
        super.wrapContent(contentView);
    }



    /**
     * 监听退出广播
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.example.exitapp");
        registerReceiver(exitReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitReceiver);
    }

}
