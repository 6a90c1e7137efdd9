/*
 * A Service for the push SDK to start; onBind returns null, so binding yields no interface.
 */
package com.calrelia.a30809.goodu.ui.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送SDK启动的服务, 不提供绑定
 */
public class GeTuiService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
