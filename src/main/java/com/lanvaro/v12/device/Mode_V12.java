/*
 * Names the device's operating modes with int codes 0 to 11 and maps a mode to the R.string id of
 * its display name. KeyCode_V12.getString compares its mode argument against the three Xbox
 * constants here.
 */
package com.lanvaro.v12.device;

import com.lanvaro.v12.R;

public class Mode_V12 {

    public final static int MODE_WAITING = 0;
    public final static int MODE_PC_DINPUT = 1;
    public final static int MODE_PC_XINPUT = 2;
    public final static int MODE_PS3_HID = 3;
    public final static int MODE_PS3_SONY = 4;
    public final static int MODE_PS4_WHEEL = 5;
    public final static int MODE_PS4_GAMEPAD = 6;
    public final static int MODE_XBOX_360 = 7;
    public final static int MODE_XBOX_ONE_WHEEL = 8;
    public final static int MODE_XBOX_ONE_GAMEPAD = 9;
    public final static int MODE_ANDROID = 10;
    public final static int MODE_SWITCH_PRO = 11;

    /**
     * Any value without a case, including MODE_WAITING (0) and numbers outside 0 to 11, returns
     * v12_mode_unknown, so unlike the key lookup this never returns 0.
     */
    public static int getString(int mode) {
        return switch (mode) {
            case MODE_PC_DINPUT -> R.string.v12_mode_dinput;
            case MODE_PC_XINPUT -> R.string.v12_mode_xinput;
            case MODE_PS3_HID -> R.string.v12_mode_ps3_hid;
            case MODE_PS3_SONY -> R.string.v12_mode_ps3_gamepad;
            case MODE_PS4_GAMEPAD -> R.string.v12_mode_ps4_gamepad;
            case MODE_PS4_WHEEL -> R.string.v12_mode_ps4_wheel;
            case MODE_XBOX_360 -> R.string.v12_mode_xbox_360;
            case MODE_XBOX_ONE_GAMEPAD -> R.string.v12_mode_xbox_one_gamepad;
            case MODE_XBOX_ONE_WHEEL -> R.string.v12_mode_xbox_one_wheel;
            case MODE_ANDROID -> R.string.v12_mode_android;
            case MODE_SWITCH_PRO -> R.string.v12_mode_switch;
            default -> R.string.v12_mode_unknown;
        };
    }
}
