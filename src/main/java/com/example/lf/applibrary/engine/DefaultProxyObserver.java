/*
 * Checks a response bean before it reaches the wrapped DefaultObserver. Page beans need non-null,
 * non-empty data and single beans need non-null data; otherwise a GlobalException from
 * ExceptionFactory is thrown. Other bean types pass without checks.
 */
package com.example.lf.applibrary.engine;

import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.AbstractProxyObserver;
import com.nordelor.common.engine.proxy.DefaultObserver;
import com.nordelor.common.exception.ExceptionFactory;
import com.nordelor.common.exception.GlobalException;

public class DefaultProxyObserver<T extends DefaultObserver<A>, A extends BaseBean> extends AbstractProxyObserver<T, A>
{
  public DefaultProxyObserver(T targetObserver)
  {
    super(targetObserver);
  }

  private void baseSingleBean(BaseSingleBean bean)
    throws GlobalException
  {
    if (bean.getData() == null)
      throw ExceptionFactory.getResponseNullException();
  }

  private void basePageBean(BasePageBean bean)
    throws GlobalException
  {
    if (bean.getData() == null)
      throw ExceptionFactory.getResponseNullException();
    if (bean.getData().size() == 0)
      throw ExceptionFactory.getResponseEmptyException();
  }

  @Override
  public void performBefore(A args)
    throws GlobalException
  {
    // Checked only when assertions are enabled; otherwise a null args fails at getClass with a
    // NullPointerException.
    assert (args != null);
    String typeName = args.getClass().getName();
    // Compares exact class names, so a subclass of BasePageBean or BaseSingleBean matches neither
    // branch and is not checked.
    if (typeName.equals(BasePageBean.class.getName()))
    {
      basePageBean((BasePageBean)args);
    }
    else if (typeName.equals(BaseSingleBean.class.getName()))
    {
      baseSingleBean((BaseSingleBean)args);
    }
  }
}
