/*
 * Holds the device mode codes and the currently selected mode as shared mutable state, which
 * KeyCode.getString reads to label the face buttons. The other functions map a mode to a switch
 * flag, an icon or a label resource. Those with a default argument fall back to current.
 */
package com.star.v10.extension

import com.star.v10.R

object Mode {
    const val WAITING = 0
    const val PC_DINPUT = 1
    const val PC_XINPUT = 2
    const val PS3_HID = 3
    const val PS3_SONY = 4
    const val PS4_WHEEL = 5
    const val PS4_GAMEPAD = 6
    const val XBOX_360 = 7
    const val XBOX_ONE_WHEEL = 8
    const val XBOX_ONE_GAMEPAD = 9
    const val ANDROID = 10
    const val SWITCH_PRO = 11

    /**
     * The field starts at PC_DINPUT (1), not WAITING. Nothing checks the range, so a direct write
     * or setCurrent can store any Int. Kotlin code reads the field directly, while Java reaches it
     * as a field or through the two functions below.
     */
    @JvmField
    var current = PC_DINPUT

    fun getCurrent() = current

    fun setCurrent(mode: Int) { current = mode }

    /**
     * Returns true only for 1 (PC_DINPUT) and 2 (PC_XINPUT).
     */
    fun canSwitchMode(mode: Int = current): Boolean {
        return mode == PC_DINPUT || mode == PC_XINPUT
    }

    /**
     * Returns 0 for every mode except 1, 2, 5 and 8. Since 0 is not a valid resource id, check the
     * result before loading it as a drawable.
     */
    fun getImageSrc(mode: Int): Int {
        return when (mode) {
            PC_DINPUT -> R.drawable.ic_mode_dinput
            PC_XINPUT -> R.drawable.ic_mode_xinput
            PS4_WHEEL -> R.drawable.ic_mode_ps4_wheel
            XBOX_ONE_WHEEL -> R.drawable.ic_mode_xone_wheel
            else -> 0
        }
    }

    /**
     * Returns a string resource id, not text as KeyCode.getString does. Modes 0, 3, 4, 6, 7 and 9,
     * and any unknown value, all get mode_waiting.
     */
    fun getString(mode: Int = current): Int {
        return when (mode) {
            PC_DINPUT -> R.string.mode_dinput
            PC_XINPUT -> R.string.mode_xinput
            PS4_WHEEL -> R.string.mode_ps4
            XBOX_ONE_WHEEL -> R.string.mode_xbox_one
            ANDROID -> R.string.mode_android
            SWITCH_PRO -> R.string.mode_switch
            else -> R.string.mode_waiting
        }
    }
}
