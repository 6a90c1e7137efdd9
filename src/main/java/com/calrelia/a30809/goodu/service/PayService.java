/*
 * Retrofit endpoints for creating a payment, requesting its payment parameters, listing
 * rechargeable products and polling payment status. Three methods post to /pay with an id and a
 * type, differing in how type is typed and what the response is parsed into.
 */
package com.calrelia.a30809.goodu.service;

import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.calrelia.a30809.goodu.bean.pay.PayWXBean;
import com.calrelia.a30809.goodu.bean.pay.RechargeBean;
import com.nordelor.common.bean.BaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PayService {
    @POST("/pay/add")
    Observable<BaseSingleBean> getPayAdd(@Query("eid") String eid, @Body RequestBody params);

    @POST("/pay")
    Observable<BaseSingleBean> getAliPay(@Query("id") String id, @Query("type") int type);

    /**
     * Overloads the int version below by the Java type of type; a String argument picks this one,
     * which parses only a BaseBean.
     */
    @POST("/pay")
    Observable<BaseBean> getWXPay(@Query("id") String id, @Query("type") String type);

    @GET("/prd/lst")
    Observable<BasePageBean<RechargeBean>> getPrdLst(@Query("status") int status, @Query("types") int types);

    @POST("/pay")
    Observable<BaseSingleBean<PayWXBean>> getWXPay(@Query("id") String id, @Query("type") int type);

    @GET("/pay/status")
    Observable<BaseBean> getPayStatus(@Query("id") String id);
}
