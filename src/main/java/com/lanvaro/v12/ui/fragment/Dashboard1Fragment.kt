/*
 * Renders one dashboard style purely as images. Speed is split into three digits shown as large
 * digit drawables, and the gear is shown as a small digit drawable. The rpm share of maxRpm
 * rotates the pointer and is passed to the LED view. Every call redraws from the data passed in.
 */
package com.lanvaro.v12.ui.fragment

import com.lanvaro.v12.R
import com.lanvaro.v12.databinding.V12FragmentDashboardStyle1Binding
import com.lanvaro.v12.device.DashboardData
import com.lanvaro.v12.ui.activity.DashboardActivity

class Dashboard1Fragment : BaseBindingFragment<V12FragmentDashboardStyle1Binding>(), DashboardActivity.IDashboard {

    /**
     * Digits come from integer division, so speed 123 gives 123/100 = 1, 123%100/10 = 2 and
     * 123%100%10 = 3.
     */
    override fun onDashboardChanged(data: DashboardData) {
        // 速度，百位
        binding.imgHundredDigit.setImageResource(getLargeDigital(data.speed / 100))
        // 速度，十位
        binding.imgTenDigit.setImageResource(getLargeDigital(data.speed % 100 / 10))
        // 速度，个位
        binding.imgSingleDigit.setImageResource(getLargeDigital(data.speed % 100 % 10))
        // 挡位
        binding.imgGearValue.setImageResource(getSmallDigital(data.gear))
        // 指针
        val percent = data.rpm.toFloat() / data.maxRpm
        // The pointer turns in proportion to rpm over maxRpm, reaching 240.5 degrees at full
        // scale; rpm 4000 of 8000 gives 0.5 and so 120.25 degrees.
        binding.imgPointer.rotation = 240.5f * percent
        // LED灯带
        binding.vLed.setValue(percent)
    }

    private fun getSmallDigital(value: Int): Int {
        // Gear -1 selects the R image and 0 to 9 their digit images; any other value falls to the
        // dashboard_style_1_digital_n image.
        return when (value) {
            -1 -> R.drawable.dashboard_style_1_digital_r_small
            0 -> R.drawable.dashboard_style_1_digital_0_small
            1 -> R.drawable.dashboard_style_1_digital_1_small
            2 -> R.drawable.dashboard_style_1_digital_2_small
            3 -> R.drawable.dashboard_style_1_digital_3_small
            4 -> R.drawable.dashboard_style_1_digital_4_small
            5 -> R.drawable.dashboard_style_1_digital_5_small
            6 -> R.drawable.dashboard_style_1_digital_6_small
            7 -> R.drawable.dashboard_style_1_digital_7_small
            8 -> R.drawable.dashboard_style_1_digital_8_small
            9 -> R.drawable.dashboard_style_1_digital_9_small
            else -> R.drawable.dashboard_style_1_digital_n
        }
    }

    private fun getLargeDigital(value: Int): Int {
        // Zero has no branch of its own and comes from else, as does any value outside 1 to 9,
        // such as a hundreds digit of 10 once speed reaches 1000.
        return when (value) {
            1 -> R.drawable.dashboard_style_1_digital_1_large
            2 -> R.drawable.dashboard_style_1_digital_2_large
            3 -> R.drawable.dashboard_style_1_digital_3_large
            4 -> R.drawable.dashboard_style_1_digital_4_large
            5 -> R.drawable.dashboard_style_1_digital_5_large
            6 -> R.drawable.dashboard_style_1_digital_6_large
            7 -> R.drawable.dashboard_style_1_digital_7_large
            8 -> R.drawable.dashboard_style_1_digital_8_large
            9 -> R.drawable.dashboard_style_1_digital_9_large
            else -> R.drawable.dashboard_style_1_digital_0_large
        }
    }

}
