/*
 * Stops a request before it reaches the network when the device reports no connection, by throwing
 * the shared NotNetWorkException instance; otherwise the request continues unchanged.
 */
package com.nordelor.common.engine;

import android.content.Context;

import com.nordelor.common.exception.NotNetWorkException;
import com.nordelor.common.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NoNetWorkInterceptor implements Interceptor {
    private Context context;

    public NoNetWorkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetWorkUtil.isConnected(context)) {
            throw NotNetWorkException.getInstance();
        }
        return chain.proceed(chain.request());
    }
}
