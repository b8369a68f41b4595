/*
 * Declares the Retrofit GET endpoint that returns paged GameConfig records wrapped in RespStatus
 * and RespList.
 */
package com.star.v10.http

import com.lanvaro.lib.net.entity.GameConfig
import com.lanvaro.lib.net.entity.RespList
import com.lanvaro.lib.net.entity.RespStatus

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    /**
     * Retrofit omits any null String or Int? query parameter, and the Flowable sends the request
     * only when subscribed.
     */
    @GET("mobile/v1/keyboard/getKeyboard")
    fun getGameConfigs(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("id") id: String?,
        @Query("userName") userName: String?,
        @Query("status") status: Int,
        @Query("type") type: Int,
        @Query("driveType") driveType: Int,
        @Query("keyboardName") keyboardName: Int?
    ): Flowable<RespStatus<RespList<GameConfig>>>
}
