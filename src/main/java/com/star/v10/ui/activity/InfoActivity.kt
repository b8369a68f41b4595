package com.star.v10.ui.activity

import android.os.Build
import android.os.Bundle
import com.lanvaro.lib.util.AppInfo
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityAboutBinding
import com.star.v10.device.Device_FFB
import com.star.v10.ui.adapter.InfoAdapter

class InfoActivity : BindingActivity<ActivityAboutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() = binding.run {
        imgBack.setOnClickListener { finish() }
        rvInfo.adapter = InfoAdapter(object : InfoAdapter.Provider {
            override fun getValue(item: Int) = when (item) {
                0 -> getString(R.string.app_name)
                1 -> getString(R.string.settings_ver, AppInfo.getVersionName(this@InfoActivity))
                2 -> Build.MODEL
                3 -> getString(R.string.settings_android_ver, Build.VERSION.RELEASE)
                4 -> if (Device_FFB.instance.isConnected) {
                    getString(R.string.settings_ver, Device_FFB.instance.deviceState.version.toString())
                } else {
                    getString(R.string.settings_disconnected)
                }

                else -> ""
            }
        })
    }
}
