/*
 * Shows a back button and a list of app, phone and device details. InfoAdapter asks the Provider
 * for each row's text by item id, and the activity builds that text from string resources, Build
 * fields and the force-feedback device.
 */
package com.star.v10.ui.activity

import android.os.Build
import android.os.Bundle
import com.lanvaro.lib.util.AppInfo
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityAboutBinding
import com.star.v10.device.Device_FFB
import com.star.v10.ui.adapter.InfoAdapter
import com.star.v10.ui.bean.InfoItem

class InfoActivity : BindingActivity<ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() = binding.run {
        imgBack.setOnClickListener { finish() }
        rvInfo.adapter = InfoAdapter(object : InfoAdapter.Provider {
            // Any id not matched below gets an empty string, so its row is blank rather than an
            // error.
            override fun getValue(item: Int) = when (item) {
                InfoItem.APP_NAME -> getString(R.string.app_name)
                InfoItem.APP_VERSION -> getString(R.string.settings_ver, AppInfo.getVersionName(this@InfoActivity))
                InfoItem.MOBILE_MODEL -> Build.MODEL
                InfoItem.SYSTEM_VERSION -> getString(R.string.settings_android_ver, Build.VERSION.RELEASE)
                // The firmware version is read only while connected; otherwise the row shows the
                // disconnected text.
                InfoItem.FIRMWARE_VERSION -> if (Device_FFB.instance.isConnected) {
                    getString(R.string.settings_ver, Device_FFB.instance.deviceState.version.toString())
                } else {
                    getString(R.string.settings_disconnected)
                }

                else -> ""
            }
        })
    }
}
