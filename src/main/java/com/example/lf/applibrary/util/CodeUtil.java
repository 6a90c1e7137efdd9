/*
 * Runs a 60-second countdown on a verification-code button: it disables the button, shows the
 * seconds left on each one-second tick and re-enables it with a retry label at the end.
 */
package com.example.lf.applibrary.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时
 */
public class CodeUtil {

    /**
     * 60秒内按钮不可点, 显示剩余秒数, 结束后恢复
     */
    public static void getCode(final TextView view) {
        view.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the remaining milliseconds up, so 59990 ms shows 60 and 500 ms
                // shows 1 rather than 0.
                view.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText("重新获取");
            }
        }.start();
    }
}
