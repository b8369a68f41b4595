/*
 * Maps the integer codes of info rows to the string resource ids of their labels.
 */
package com.star.v10.ui.bean

import com.star.v10.R

object InfoItem {
    const val APP_NAME = 0x00
    const val APP_VERSION = 0x01
    const val MOBILE_MODEL = 0x02
    const val SYSTEM_VERSION = 0x03
    const val FIRMWARE_VERSION = 0x04

    /**
     * Returns a label resource id for a code from 0x00 to 0x04; any other code throws
     * IllegalArgumentException.
     */
    fun getString(item: Int): Int {
        return when (item) {
            APP_NAME -> R.string.settings_app_name
            APP_VERSION -> R.string.settings_app_version
            MOBILE_MODEL -> R.string.settings_mobile_model
            SYSTEM_VERSION -> R.string.settings_system_version
            FIRMWARE_VERSION -> R.string.settings_firmware_version
            else -> throw IllegalArgumentException()
        }
    }
}
