/*
 * Fetches the remote firmware version and exposes it as LiveData for the view. The constructor
 * injects the repository that loadFirmwareVersion then uses for its single request.
 */
package com.lanvaro.v12.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.lib.di.ComponentHolder;
import com.lanvaro.lib.net.MobileRepository;
import com.lanvaro.lib.net.entity.RemoteVersion;
import com.lanvaro.lib.net.entity.RespStatus;
import com.lanvaro.lib.util.SubscriberLog;
import com.lanvaro.v12.di.DaggerV12Component;

import javax.inject.Inject;

public class OtaModel extends ViewModel {

    @Inject MobileRepository repository;
    /**
     * Stays unset until a status 200 response arrives. postValue lets the subscriber deliver it
     * from a background thread.
     */
    public final MutableLiveData<RemoteVersion> verData = new MutableLiveData<>();

    public OtaModel() {
        DaggerV12Component.builder()
                .commonComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    public void loadFirmwareVersion() {
        repository.getFirmwareVersion(1)
                .subscribe(new SubscriberLog<RespStatus<RemoteVersion>>() {
                    @Override
                    public void onNext(RespStatus<RemoteVersion> status) {
                        // Any status other than 200 leaves verData unchanged, so an earlier
                        // version stays visible to observers.
                        if (status.getStatus() == 200) {
                            verData.postValue(status.getContent());
                        }
                    }
                });
    }
}
