/*
 * Builds Retrofit clients with RxJava call adapters, Gson conversion and an OkHttp client that
 * carries cookie, security and offline interceptors. One shared instance is created on the first
 * getInstance(String) call. Its Retrofit also adds request parameters through NetworkInterceptor,
 * while newRetrofitInstance makes standalone clients without it unless asked.
 */
package com.example.lf.applibrary.engine;

import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.nordelor.common.App;
import com.nordelor.common.engine.NoNetWorkInterceptor;
import com.nordelor.common.utils.ExceptionUtil;
import com.nordelor.common.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory
{
  /**
   * volatile lets the double-checked locking in getInstance(String) publish a fully built instance
   * to other threads.
   */
  private static volatile RetrofitFactory instance = null;
  private Retrofit retrofit;

  private RetrofitFactory(String baseUrl)
  {
    this.retrofit = newRetrofitInstance(baseUrl, true);
  }

  public static RetrofitFactory getInstance()
  {
    // instance stays null until getInstance(String) has run; that null case is handed to
    // ExceptionUtil.isNull.
    return ExceptionUtil.isNull(instance, "--请检查该实例对象--");
  }

  /**
   * Only the first call's baseUrl is used; later calls return the existing instance whatever URL
   * they pass.
   */
  public static RetrofitFactory getInstance(String baseUrl)
  {
    if (instance == null)
    {
      synchronized (RetrofitFactory.class)
      {
        if (instance == null)
        {
          LogUtil.e("baseUrl："+baseUrl);
          instance = new RetrofitFactory( baseUrl);
        }
      }
    }
    return instance;
  }

  public static Retrofit getRetrofit()
  {
    return ExceptionUtil.isNull(instance, "--请检查该实例对象--").retrofit;
  }

  @NonNull
  private static OkHttpClient newOkHttpClientInstance(boolean withNetworkInterceptor)
  {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(new NoNetWorkInterceptor(App.getContext()));
    // OkHttp runs application interceptors in the order they are added, so this logger records the
    // request before the cookie, security and parameter interceptors change it.
    builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
    builder.connectTimeout(10L, TimeUnit.SECONDS);
    builder.readTimeout(20L, TimeUnit.SECONDS);
    builder.addInterceptor(new CookieInterceptor());
    builder.addInterceptor(new SecurityInterceptor());
    if (withNetworkInterceptor)
      builder.addInterceptor(new NetworkInterceptor());
    return builder.build();
  }

  public static Retrofit newRetrofitInstance(String baseUrl)
  {
    return newRetrofitInstance(baseUrl, false);
  }

  public static Retrofit newRetrofitInstance(String baseUrl, boolean withNetworkInterceptor)
  {
    Retrofit.Builder builder = new Retrofit.Builder();
    // Dates are read and written as yyyy-MM-dd HH:mm:ss:SSS, and null fields are written out
    // rather than dropped.
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().enableComplexMapKeySerialization().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").setPrettyPrinting().create())).baseUrl(baseUrl).client(newOkHttpClientInstance(withNetworkInterceptor));
    return builder.build();
  }
}
