/*
 * Implements MobileRepository by passing each call on to MobileService. getGameConfigs and
 * getFirmwareVersion forward their arguments untouched, while loginByPwd and saveGameConfig first
 * turn their object into a JSON RequestBody.
 */
package com.lanvaro.lib.net;

import com.google.gson.Gson;
import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.LoginData;
import com.lanvaro.lib.net.entity.LoginParams;
import com.lanvaro.lib.net.entity.RemoteVersion;
import com.lanvaro.lib.net.entity.RespList;
import com.lanvaro.lib.net.entity.RespStatus;
import com.lanvaro.lib.net.service.MobileService;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Unscoped: the component builds a new one for each injection, sharing the single MobileService
 * and Gson. Bodies the service takes as RequestBody are written as JSON with that Gson.
 */
public class MobileRepositoryImpl implements MobileRepository {

    /**
     * Sent as the Content-Type of every body that toJson makes.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final MobileService service;
    private final Gson gson;

    @Inject
    public MobileRepositoryImpl(MobileService service, Gson gson) {
        this.service = service;
        this.gson = gson;
    }

    @Override
    public Flowable<RespStatus<RespList<GameConfig>>> getGameConfigs(Integer pageNum,
            Integer pageSize, String id, String userName, Integer status, Integer type,
            Integer driveType, String keyboardName) {
        return service.getGameConfigs(pageNum, pageSize, id, userName, status, type, driveType,
                keyboardName);
    }

    @Override
    public Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(Integer type) {
        return service.getFirmwareVersion(type);
    }

    @Override
    public Flowable<RespStatus<LoginData>> loginByPwd(LoginParams params) {
        // toJson runs when loginByPwd is called, not on subscribe, so changes made to params after
        // the call are not sent.
        return service.loginByPwd(toJson(params));
    }

    @Override
    public Flowable<RespStatus<Void>> saveGameConfig(GameConfig config) {
        return service.saveGameConfig(toJson(config));
    }

    private RequestBody toJson(Object body) {
        // Serializes with the injected Gson, so the way that Gson is set up in the graph decides
        // the field names and null handling in the body.
        return RequestBody.create(gson.toJson(body), JSON);
    }
}
