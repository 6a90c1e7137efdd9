/*
 * Callback that WeakHandler forwards each Android message to.
 */
package com.nordelor.common.engine.handler;

import android.os.Message;

/**
 * 处理handler的逻辑
 */
public interface MessageHandler {
    void handleMessage(Message msg);
}
