/*
 * Acts as a one-second splash screen that decides where the app starts. onCreate registers
 * LoginActivity as the login screen with AbstractProxyObserver, sets the status-bar flags and
 * schedules jumpNextPage on the handler. jumpNextPage sends a first-time user to GuideActivity;
 * otherwise initView chooses MainActivity or LoginActivity from the stored is_login flag. In every
 * case the splash then finishes.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.nordelor.common.engine.proxy.AbstractProxyObserver;
import com.nordelor.common.utils.SpUtil;

public class WelcomeActivity extends Activity {
    /**
     * Created on the main thread during construction, so the delayed jump runs on the UI thread;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractProxyObserver.setLoginClass(LoginActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // 低于 4.4的版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置状态栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_welcome);
        // The 1000 ms delay sets how long the splash stays on screen.
        handler.postDelayed(() -> jumpNextPage(), 1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (back) drops the pending jump, so no screen opens after the user left.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void jumpNextPage() {
        // guide_showed is written by the guide's start button, so the guide appears only until the
        // user has gone through it once.
        if (!SpUtil.getBoolean("guide_showed", false)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            initView();
        }
        finish();
    }
    //判断是否已登录
    private void initView() {
        if (SpUtil.getBoolean("is_login", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("name", "WelcomeActivity");
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

}
