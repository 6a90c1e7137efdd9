/*
 * Retrofit endpoints for account sign-up, login, password reset, logout, phone change and profile
 * update, returned as RxJava Observables. The form-encoded calls put the password in the request
 * body and the other values in the query string; getRegister is the only one that sends every
 * value as a form field.
 */
package com.calrelia.a30809.goodu.service;

import com.example.lf.applibrary.bean.BaseSingleBean;
import com.calrelia.a30809.goodu.bean.login.LoginBean;
import com.calrelia.a30809.goodu.bean.login.RegisterBean;
import com.calrelia.a30809.goodu.bean.login.ResetBean;
import com.nordelor.common.bean.BaseBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginService {

    /**
     * model is an int and is sent as its decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("/acc/reg/confirm")
    Observable<BaseSingleBean<RegisterBean>> getRegister(@Field("pwd") String pwd,
                                                   @Field("pn") String pn,
                                                   @Field("code") String code,
                                                   @Field("model") int model);
    /**
     * Returns a BaseBean with no typed payload, unlike the confirm call, which wraps a
     * RegisterBean.
     */
    @GET("/acc/reg/code")
    Observable<BaseBean> getRegisterCode(@Query("eid") String eid,
                                                     @Query("pn") String pn,
                                                     @Query("crc") String crc);
    /**
     * Form encoding needs at least one Field; here only pwd is one, so pn, eid and model appear in
     * the URL.
     */
    @FormUrlEncoded
    @POST("/acc/login")
    Observable<BaseSingleBean<LoginBean>> getLogin(@Field("pwd") String pwd,
                                                   @Query("pn") String pn,
                                                   @Query("eid") String eid,
                                                   @Query("model") int model);



    @FormUrlEncoded
    @POST("/acc/forget/upt")
    Observable<BaseSingleBean<ResetBean>> getReset(@Field("pwd") String pwd,
                                                   @Query("pn") String pn,
                                                   @Query("code") String code,
                                                   @Query("eid") String eid,
                                                   @Query("model") int model);


    @GET("/acc/forget/code")
    Observable<BaseBean> getResetCode(@Query("eid") String eid,
                                                     @Query("pn") String pn,
                                                     @Query("crc") String crc);


    /**
     * Logout sends both uid and security as query values on a GET.
     */
    @GET("/acc/logout")
    Observable<BaseBean> getLogout(@Query("uid") String uid,
                                                 @Query("security") String security);


    /**
     * PUT with form encoding: pwd goes in the body, pn and code in the query.
     */
    @FormUrlEncoded
    @PUT("/acc/pn/change")
    Observable<BaseBean> getChangePhone(@Query("pn") String pn,
                                                      @Query("code") String code,
                                                      @Field("pwd") String pwd);

    @GET("/acc/pn/code")
    Observable<BaseBean> getPnCode(@Query("pn") String pn,
                                                 @Query("crc") String crc);

    /**
     * Sends a caller-built RequestBody, so its content type and fields are set by the caller.
     */
    @PUT("/acc/upt")
    Observable<BaseBean> getUpt(@Body RequestBody params);
}
