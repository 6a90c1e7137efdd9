/*
 * Retrofit endpoints for the message screens: payment lists, location update, reservations,
 * activities and the fault catalogue. Three methods share the /pay/lst path and differ only in
 * their query values and the bean each page is parsed into.
 */
package com.calrelia.a30809.goodu.service;

import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.calrelia.a30809.goodu.bean.message.AddressBean;
import com.calrelia.a30809.goodu.bean.message.AmountBean;
import com.calrelia.a30809.goodu.bean.message.ConsunmeBean;
import com.calrelia.a30809.goodu.bean.message.DeviceFaultBean;
import com.calrelia.a30809.goodu.bean.message.MyRechargeBean;
import com.nordelor.common.bean.BaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageService {
    /**
     * Each catalogs argument adds its own catalogs pair, and Retrofit drops null ones; for example
     * status 1 with catalogs a, b and three nulls requests
     * /pay/lst?status=1&catalogs=a&catalogs=b.
     */
    @GET("/pay/lst")
    Observable<BasePageBean<MyRechargeBean>> getPay(@Query("status") int status,
                                                   @Query("catalogs") String catalog1,
                                                   @Query("catalogs") String catalog2,
                                                   @Query("catalogs") String catalog3,
                                                   @Query("catalogs") String catalog4,
                                                   @Query("catalogs") String catalog5);

    @GET("/pay/lst")
    Observable<BasePageBean<ConsunmeBean>> getPayList(@Query("catalogs") String catalog);

    /**
     * Overloads the String version by parameter type; the int is sent as its decimal text, and the
     * page is parsed as AmountBean instead.
     */
    @GET("/pay/lst")
    Observable<BasePageBean<AmountBean>> getPayList(@Query("catalogs") int catalog);

    @PUT("/acc/upt/location")
    Observable<BaseSingleBean<AddressBean>> getLocation(@Body RequestBody params);

    @POST("/order/reserve")
    Observable<BaseBean> getReserve(@Body RequestBody params);

    @GET("/atv/lst")
    Observable<BasePageBean<ActivityBean>> getAtvLst(@Query("types") String types);

    @GET("/fault/all")
    Observable<BasePageBean<DeviceFaultBean>> getFaultAll(@Query("type") int type);
}
