/*
 * Retrofit interface for the app's HTTP calls, each returning an RxJava Flowable that emits the
 * parsed reply. All calls except download wrap their payload in RespStatus; download yields the
 * raw ResponseBody. The POST calls take a prebuilt RequestBody, so the caller picks the encoding
 * and content type. With Retrofit's RxJava adapter, no request is sent until the Flowable is
 * subscribed.
 */
package com.lanvaro.lib.net.service;

import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.LoginData;
import com.lanvaro.lib.net.entity.RemoteVersion;
import com.lanvaro.lib.net.entity.RespList;
import com.lanvaro.lib.net.entity.RespStatus;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path. Null query
 * arguments are left out of the request.
 */
public interface MobileService {

    /**
     * The body goes out as built by the caller; the reply's LoginData sits inside RespStatus.
     */
    @POST("console/v1/users/loginWeb")
    Flowable<RespStatus<LoginData>> loginByPwd(@Body RequestBody phoneUserDTO);


    /**
     * Shares its query shape with getLastVersion but hits a separate firmware path.
     */
    @GET("mobile/v1/versionFirmware/getLastVersion")
    Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(@Query("type") Integer type);

    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url String url);

    //游戏配置
    @GET("mobile/v1/keyboard/getKeyboard")
    Flowable<RespStatus<RespList<GameConfig>>> getGameConfigs(
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize,
            @Query("id") String id,
            @Query("userName") String userName,
            @Query("status") Integer status,
            @Query("type") Integer type,
            @Query("driveType") Integer driveType,
            @Query("keyboardName") String keyboardName
    );

    /**
     * RespStatus<Void> parses only the status part; no payload object comes back.
     */
    @POST("mobile/v1/keyboard/saveKeyboard")
    Flowable<RespStatus<Void>> saveGameConfig(
            @Body RequestBody requestBody
    );

    /**
     * Same Void reply shape as saveGameConfig; only the status can be checked.
     */
    @POST("mobile/v1/deviceRun/saveDeviceRunByApp")
    Flowable<RespStatus<Void>> saveDeviceRunTime(
            @Body RequestBody requestBody
    );

    /**
     * The type query picks what is looked up, and the RemoteVersion comes wrapped in RespStatus.
     */
    @GET("mobile/v1/version/getLastVersion")
    Flowable<RespStatus<RemoteVersion>> getLastVersion(
            @Query("type") Integer type
    );
}
