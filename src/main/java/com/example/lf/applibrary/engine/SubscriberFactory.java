/*
 * Turns a DefaultObserver into an rx Subscriber by wrapping it first in DefaultProxyObserver and
 * then in RouterSubscriber, keeping the bean type T throughout.
 */
package com.example.lf.applibrary.engine;

import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.DefaultObserver;
import com.nordelor.common.engine.proxy.RouterSubscriber;

import rx.Subscriber;

public final class SubscriberFactory
{
  public static <T extends BaseBean> Subscriber<T> newInstance(DefaultObserver<T> observer)
  {
    return new RouterSubscriber<>(new DefaultProxyObserver<>(observer));
  }
}
