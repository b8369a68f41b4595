/*
 * Loads a list of recommended game configurations from the repository and publishes it through a
 * LiveData that views observe. The constructor builds the Dagger component and injects the
 * repository, which loadRecomm needs before it can run.
 */
package com.lanvaro.v12.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.lib.di.ComponentHolder;
import com.lanvaro.lib.net.MobileRepository;
import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.RespList;
import com.lanvaro.lib.net.entity.RespStatus;
import com.lanvaro.lib.util.SubscriberLog;
import com.lanvaro.v12.di.DaggerV12Component;
import com.lanvaro.v12.ui.bean.ComponentType;

import java.util.List;

import javax.inject.Inject;

public class GameViewModel extends ViewModel {

    @Inject MobileRepository repository;
    /**
     * Holds the latest list. It is filled with postValue, so the subscriber may deliver it from a
     * background thread. It stays unset until a response with status 200 arrives.
     */
    public final MutableLiveData<List<GameConfig>> recommData = new MutableLiveData<>();

    public GameViewModel() {
        DaggerV12Component.builder()
                .commonComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    public void loadRecomm(int keyType) {
        // keyType goes through ComponentType.getRecommType, the same mapping UploadViewModel uses
        // for the drive type when it saves a profile.
        repository.getGameConfigs(1, 50, null, null,
                        1, 1, ComponentType.getRecommType(keyType), null)
                .subscribe(new SubscriberLog<RespStatus<RespList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<RespList<GameConfig>> gameConfigRespStatus) {
                        // Only status 200 updates recommData; any other status leaves the previous
                        // value in place, so observers see no change.
                        if (gameConfigRespStatus.getStatus() == 200) {
                            recommData.postValue(gameConfigRespStatus.getContent().getList());
                        }
                    }
                });
    }

}
