/*
 * Fetches up to 50 game configurations for one drive type and publishes the list through gameData
 * for observers. loadRecommended starts the request, and its subscriber posts the list only when
 * the response status is 200.
 */
package com.star.v10.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvaro.lib.net.entity.GameConfig
import com.lanvaro.lib.net.entity.RespList
import com.lanvaro.lib.net.entity.RespStatus
import com.lanvaro.lib.util.SubscriberLog
import com.star.v10.http.NetClient

class GameViewModel : ViewModel() {

    val gameData = MutableLiveData<List<GameConfig>>()

    fun loadRecommended(driveType: Int) {
        NetClient.instance.getApiService().getGameConfigs(
            1,
            50,
            null,
            null,
            1,
            1,
            driveType,
            null
        ).subscribe(object : SubscriberLog<RespStatus<RespList<GameConfig>>>() {
            override fun onNext(respStatus: RespStatus<RespList<GameConfig>>) {
                super.onNext(respStatus)
                // Any other status leaves gameData untouched, so observers keep whatever list they
                // last received. postValue lets the subscriber deliver from any thread.
                if (respStatus.status == 200) {
                    gameData.postValue(respStatus.content.list)
                }
            }
        })
    }
}
