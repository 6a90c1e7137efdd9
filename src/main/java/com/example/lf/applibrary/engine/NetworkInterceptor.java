/*
 * Adds userid and vcode parameters to form and multipart request bodies, and appends the same
 * pairs to the params text that the base interceptor builds. Each override reads the stored user
 * name and computes a fresh vcode on every call.
 */
package com.example.lf.applibrary.engine;

import com.nordelor.common.engine.NetWorkAbstractInterceptor;
import com.nordelor.common.utils.DESUtils;
import com.nordelor.common.utils.SpUtil;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

public class NetworkInterceptor extends NetWorkAbstractInterceptor
{
  // DES-encrypts the server-adjusted timestamp (in seconds) for the "vcode" parameter
  private static String getVCode()
  {
    try
    {
      // Adds the stored server_time_cha offset to the current seconds, e.g. 1000500 ms gives 1000
      // s, and an offset of 3 gives "1003". A user name shorter than eight characters makes
      // substring throw, and the catch turns that into a RuntimeException.
      return DESUtils.encryptDES(Long.toString(System.currentTimeMillis() / 1000L + SpUtil.getLong("server_time_cha")), SpUtil.getString("user_name").substring(0, 8), SpUtil.getString("key_code"));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException("加密错误");
    }
  }

  @Override
  protected void onAddFormParams(FormBody.Builder builder, StringBuilder paramsBuilder)
  {
    String userId = SpUtil.getString("user_name");
    String vCode = getVCode();
    builder.add("userid", userId);
    builder.add("vcode", vCode);
    // Each pair is prefixed with "&", so the text ends as "...&userid=<id>&vcode=<code>".
    paramsBuilder.append("&").append("userid=").append(userId);
    paramsBuilder.append("&").append("vcode=").append(vCode);
  }

  @Override
  protected void onAddFormParams(MultipartBody.Builder builder, StringBuilder paramsBuilder)
  {
    String userId = SpUtil.getString("user_name");
    String vCode = getVCode();
    builder.addFormDataPart("userid", userId);
    builder.addFormDataPart("vcode", vCode);
    paramsBuilder.append("&").append("userid=").append(userId);
    paramsBuilder.append("&").append("vcode=").append(vCode);
  }
}
