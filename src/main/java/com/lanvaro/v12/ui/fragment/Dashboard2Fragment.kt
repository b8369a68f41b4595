/*
 * Shows a text dashboard style. Each DashboardData update rewrites the gear, lap number, speed and
 * current and best lap times as text, and rotates the pointer by the rpm share of maxRpm, as the
 * image style does.
 */
package com.lanvaro.v12.ui.fragment

import com.lanvaro.v12.databinding.V12FragmentDashboardStyle2Binding
import com.lanvaro.v12.device.DashboardData
import com.lanvaro.v12.ui.activity.DashboardActivity
import java.util.Locale

class Dashboard2Fragment : BaseBindingFragment<V12FragmentDashboardStyle2Binding>(), DashboardActivity.IDashboard {

    /**
     * Lap times are milliseconds split into minutes, seconds and thousandths: 83456 gives
     * 83456/1000/60 = 1, 83456/1000%60 = 23 and 83456%1000 = 456, shown as 01:23.456.
     */
    override fun onDashboardChanged(data: DashboardData) {
        // Any negative gear shows R, not only -1.
        binding.tvGear.text = if (data.gear < 0) "R" else data.gear.toString()
        binding.tvCurrLapValue.text = data.lap.toString()
        // %03d pads to three digits, so speed 7 reads 007.
        binding.tvSpeed.text = String.format(Locale.getDefault(), "%03d", data.speed)
        // 当前圈速
        binding.tvCurrLapTimeValue.text =
            String.format(
                Locale.getDefault(),
                "%02d:%02d.%03d",
                data.lapTime / 1000 / 60,
                data.lapTime / 1000 % 60,
                data.lapTime % 1000
            )
        // 最快圈速
        binding.tvBestLapTimeValue.text =
            String.format(
                Locale.getDefault(),
                "%02d:%02d.%03d",
                data.bestTime / 1000 / 60,
                data.bestTime / 1000 % 60,
                data.bestTime % 1000
            )
        // 指针
        val percent = data.rpm.toFloat() / data.maxRpm
        binding.imgPointer.rotation = 240.5f * percent

    }

}
