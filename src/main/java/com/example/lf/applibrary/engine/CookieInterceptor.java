/*
 * Keeps a PHPSESSID session cookie across requests: it sends any stored value as a Cookie header,
 * then saves the value from a matching Set-Cookie header in the response.
 */
package com.example.lf.applibrary.engine;

import android.text.TextUtils;

import com.nordelor.common.utils.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieInterceptor
  implements Interceptor
{
  private static final String SESSION = "PHPSESSID";

  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    String sessionCookie = SpUtil.getString(SESSION, "");
    Response response;
    // When nothing is stored yet, the request goes out unchanged.
    if (!TextUtils.isEmpty(sessionCookie))
      response = chain.proceed(chain.request().newBuilder().addHeader("Cookie", sessionCookie).build());
    else
      response = chain.proceed(chain.request());
    for (String setCookie : response.headers("Set-Cookie"))
      if (setCookie.startsWith(SESSION + "="))
        SpUtil.putString(SESSION, setCookie.split(";")[0]);
    return response;
  }
}
