package com.lanvaro.lib.net;

import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.LoginData;
import com.lanvaro.lib.net.entity.LoginParams;
import com.lanvaro.lib.net.entity.RemoteVersion;
import com.lanvaro.lib.net.entity.RespList;
import com.lanvaro.lib.net.entity.RespStatus;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The server calls the screens make. Each Flowable runs its request when subscribed and emits
 * once, on OkHttp's thread.
 */
public interface MobileRepository {

    /**
     * Null arguments are left out of the query.
     */
    Flowable<RespStatus<RespList<GameConfig>>> getGameConfigs(Integer pageNum, Integer pageSize,
            String id, String userName, Integer status, Integer type, Integer driveType,
            String keyboardName);

    Flowable<RespStatus<RemoteVersion>> getFirmwareVersion(Integer type);

    Flowable<RespStatus<LoginData>> loginByPwd(LoginParams params);

    Flowable<RespStatus<Void>> saveGameConfig(GameConfig config);
}
