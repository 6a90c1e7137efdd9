/*
 * Hosts the login screen and controls how the app is left from it. It uses the shared frame layout
 * without a header, and initView places a LoginFragment in the frame container. Back presses are
 * intercepted here: the first one shows a toast asking the user to press again, and a second press
 * within two seconds sends the app-exit broadcast instead of only closing this screen.
 */
package com.calrelia.a30809.goodu.ui.login.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.login.fragment.LoginFragment;
import com.nordelor.common.utils.ToastUtil;

@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseDefaultActivity {

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always falls outside the two-second window.
     */
    private long exitTime = 0;

    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // The header is disabled, so the login fragment fills the frame container from the
        // shared layout.
        addFragment(new LoginFragment(), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出咕嘟");
                exitTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        Intent intent = new Intent();
        // Every BaseDefaultActivity listens for this action and finishes.
        intent.setAction("net.example.exitapp");
        sendBroadcast(intent);

    }
}
