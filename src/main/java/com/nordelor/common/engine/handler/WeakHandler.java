/*
 * Android Handler that holds its message target only weakly, so queued messages do not keep the
 * target alive. Once the target is collected, messages are silently dropped.
 */
package com.nordelor.common.engine.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler
 */
public class WeakHandler<T extends MessageHandler> extends Handler {

    private WeakReference<T> weakReference;

    public WeakHandler(T t) {
        weakReference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        if (weakReference != null) {
            MessageHandler target = weakReference.get();
            if (target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
