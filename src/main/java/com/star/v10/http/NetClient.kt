/*
 * Builds a single Retrofit client that logs full traffic, converts JSON with Gson and returns
 * RxJava3 types, then exposes its generated ApiService. The client is built on first access to
 * instance.
 */
package com.star.v10.http

import com.google.gson.Gson

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetClient private constructor() {
    private val apiService: ApiService
    private val gson: Gson

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs the headers and the entire body of every request and response.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        //初始化Gson
        gson = Gson()
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        // Retrofit requires the base URL to end in a slash, or building fails. The system property
        // lanvaro.server.url overrides this base URL.
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(System.getProperty("lanvaro.server.url", "https://api.keyboard-service.example/"))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // The generated ApiService sends each call through the OkHttp client built above.
        apiService = retrofit.create(ApiService::class.java)
    }

    fun getApiService(): ApiService {
        return apiService
    }

    companion object {
        /**
         * SYNCHRONIZED means concurrent first callers still share one NetClient.
         */
        val instance: NetClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetClient()
        }
    }
}
