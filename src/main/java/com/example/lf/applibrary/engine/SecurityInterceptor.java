/*
 * OkHttp interceptor that adds the stored security value as a "security" header to each request
 * when one is saved, and passes the request on unchanged when none is.
 */
package com.example.lf.applibrary.engine;

import android.text.TextUtils;

import com.nordelor.common.utils.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SecurityInterceptor
  implements Interceptor
{
  private static final String SECURITY = "security";

  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    // the security value that the login reply gave
    String security = SpUtil.getString(SECURITY, "");
    // Until a value has been stored, the lookup returns its default and requests go out without
    // the header.
    if (!TextUtils.isEmpty(security))
      return chain.proceed(chain.request().newBuilder().addHeader(SECURITY, security).build());
    return chain.proceed(chain.request());
  }
}
