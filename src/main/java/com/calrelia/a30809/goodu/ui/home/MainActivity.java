/*
 * Home activity, registered with the router, that hosts HomeFragment in the common frame layout.
 * Exiting needs two back presses within two seconds, and the second press sends an exit broadcast
 * instead of finishing this activity directly.
 */
package com.calrelia.a30809.goodu.ui.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.HomeFragment;
import com.nordelor.common.utils.ToastUtil;

@Route(path = "/activity/MainActivity")
public class MainActivity extends BaseDefaultActivity {

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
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
    public void initView(View contentView) {
        super.initView(contentView);
        addFragment(new HomeFragment(), true);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两秒内连按两次返回键退出
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Example: a press at t shows the hint; a press at t+1500 ms exits; a press at t+2500
            // ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出咕嘟");
                exitTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        Intent intent = new Intent();
        intent.setAction("net.example.exitapp");
        sendBroadcast(intent);
    }


}
