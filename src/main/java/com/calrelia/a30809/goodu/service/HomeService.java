/*
 * Retrofit endpoints for the home screen's devices and cards, each returning an RxJava Observable
 * that sends its request only when subscribed. Device calls pass a device id in the query string,
 * while the card update, bind and share calls send a caller-built request body instead. The paths
 * begin with a slash, so they resolve against the root of the base URL's host.
 */
package com.calrelia.a30809.goodu.service;

import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.calrelia.a30809.goodu.bean.home.CarBean;
import com.calrelia.a30809.goodu.bean.home.ListdevBean;
import com.calrelia.a30809.goodu.bean.home.SchemaBean;
import com.calrelia.a30809.goodu.bean.home.YueBean;
import com.nordelor.common.bean.BaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeService {
    @GET("/dev/lst")
    Observable<BasePageBean<ListdevBean>>  getListdev();

    @GET("/rf/card/lst")
    Observable<BasePageBean<CarBean>> getListCar();

    @GET("/dev/del")
    Observable<BaseBean> getDevdel(@Query("did") String did);

    /**
     * Pairs with getWater, which PUTs to billing/start; both carry the device id only in the query
     * string.
     */
    @PUT("/dev/wp/billing/end")
    Observable<BaseBean> getBillingend(@Query("did") String did);

    @PUT("/dev/wp/billing/start")
    Observable<BaseBean> getWater(@Query("did") String did
            , @Query("eid") String eid);

    @GET("/dev/wp/billing/balance")
    Observable<BaseSingleBean<YueBean>> getYue(@Query("eid") String eid);

    @GET("/kzy/dev/schema")
    Observable<BaseSingleBean<SchemaBean>> getSchema(@Query("did") String did);

    @GET("/rf/card/unbind")
    Observable<BaseBean> getUnBind(@Query("id") String id);

    @PUT("/rf/card/upt")
    Observable<BaseBean> getUpt(@Body RequestBody params);

    @POST("/share/visit")
    Observable<BaseBean> getSharelist(@Body RequestBody params);

    @POST("/rf/card/bind")
    Observable<BaseBean> getBind(@Body RequestBody params);
}
