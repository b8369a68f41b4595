package com.star.v10.ui.activity

import android.os.Bundle
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivityTestBinding
import com.star.v10.device.Device_FFB
import com.star.v10.device.event.NotifyEvent
import com.star.v10.extension.Protocol
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the wheel's inputs live: a pressed button selects its item, the wheel angle and the three
 * pedals move their bars. The wheel is in test mode only while this screen is in front.
 */
class TestActivity : BindingActivity<ActivityTestBinding>() {

    private val device by lazy { Device_FFB.instance }

    private val mappingArray by lazy {
        arrayOf(
            binding.itemA, binding.itemB, binding.itemX, binding.itemY, binding.itemUp, binding.itemDown,
            binding.itemLeft, binding.itemRight, binding.itemHome, binding.itemShare, binding.itemView,
            binding.itemMenu, binding.itemL1, binding.itemL2, binding.itemL3, binding.itemR1, binding.itemR2,
            binding.itemR3, binding.itemClutch, binding.itemBrake, binding.itemAcc, binding.itemHandBrake,
            binding.itemGearShifter, binding.itemGear1, binding.itemGear3, binding.itemGear5, binding.itemGear2,
            binding.itemGear4, binding.itemGear6, binding.itemGearR
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgBack.setOnClickListener { finish() }
        // The bars only show the values the wheel reports
        arrayOf(binding.sbAngel, binding.sbAcc, binding.sbBrake, binding.sbClutch).forEach { it.isEnabled = false }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        device.toggleTest(true)
    }

    override fun onPause() {
        super.onPause()
        device.toggleTest(false)
        EventBus.getDefault().unregister(this)
    }

    // Report 212 with cmd 3 carries the test data, already unpacked into the device's testData.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNotifyEvent(event: NotifyEvent) {
        if (event.report != Protocol.REPORT_ID_TESTING_RESP || event.cmd != Protocol.CMD_TESTING_DATA) {
            return
        }
        val data = device.testData
        mappingArray.forEach { it.isSelected = data.pressArray[it.target] }
        binding.sbAngel.progress = data.angle
        binding.sbAcc.progress = data.acc
        binding.sbBrake.progress = data.brake
        binding.sbClutch.progress = data.clutch
        binding.tvAcc.text = getString(R.string.test_acc, data.acc)
        binding.tvBrake.text = getString(R.string.test_brake, data.brake)
        binding.tvClutch.text = getString(R.string.test_clutch, data.clutch)
    }
}
