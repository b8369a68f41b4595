/*
 * Uploads a named game profile to the server as a new GameConfig. getToken first reads a token
 * from the injected cache and, only when it is absent, logs in and stores the returned token under
 * the same key. loadUpload runs the save only after getToken emits a token, then sets uploadState
 * to true when the save returns status 200.
 */
package com.lanvaro.v12.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.lib.cache.Cache;
import com.lanvaro.lib.cache.IntelligentCache;
import com.lanvaro.lib.db.V12GameProfile;
import com.lanvaro.lib.di.ComponentHolder;
import com.lanvaro.lib.net.MobileRepository;
import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.LoginParams;
import com.lanvaro.lib.net.entity.RespStatus;
import com.lanvaro.lib.util.SubscriberLog;
import com.lanvaro.v12.di.DaggerV12Component;
import com.lanvaro.v12.ui.bean.ComponentType;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

public class UploadViewModel extends ViewModel {

    @Inject MobileRepository repository;
    /**
     * Shared cache that keeps the login token, so later uploads skip the login request.
     */
    @Inject Cache<String, Object> extras;
    public final MutableLiveData<Boolean> uploadState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadAction = new MutableLiveData<>();

    public UploadViewModel() {
        DaggerV12Component.builder()
                .commonComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    public void loadUpload(String name, V12GameProfile profile) {
        getToken()
                .flatMap(token -> {
                    // The name and the profile value come from the caller; the remaining fields
                    // are fixed.
                    GameConfig config = new GameConfig();
                    config.setKeyboardName(name);
                    config.setKeboardValue(profile.getValue());
                    config.setWidth(1);
                    config.setHeigh(1);
                    config.setFilePath("Android/V12");
                    // Uses the same getRecommType mapping as GameViewModel.loadRecomm, so a
                    // profile is saved under the key type that is later loaded back.
                    config.setDriveType(ComponentType.getRecommType(profile.getComponentType()));
                    config.setType(1);
                    config.setStatus(2);
                    return repository.saveGameConfig(config);
                })
                .subscribe(new SubscriberLog<RespStatus<Void>>() {
                    @Override
                    public void onNext(RespStatus<Void> status) {
                        // Non-200 statuses leave uploadState untouched, and uploadState never
                        // receives false here.
                        if (status.getStatus() == 200) {
                            uploadState.postValue(true);
                        }
                    }
                });
    }

    private Flowable<String> getToken() {
        // The cast expects a String under this key, which the login branch below is the one to
        // write.
        String token = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"));
        if (token != null) {
            return Flowable.just(token);
        }
        LoginParams params = new LoginParams();
        params.setAccount("00000000000");
        params.setPwd("00000000000");
        return repository.loginByPwd(params)
                .flatMap(status -> {
                    // On success the token is cached before it is emitted, so the next upload
                    // reuses it. Otherwise the status message becomes the error that ends the
                    // chain.
                    if (status.getStatus() == 200) {
                        String t = status.getContent().getToken();
                        extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), t);
                        return Flowable.just(t);
                    } else {
                        return Flowable.error(new Throwable(status.getMessage()));
                    }
                });
    }
}
