/*
 * Static description of the settings list, keyed by integer positions 0 to 11. Each position maps
 * to a label resource, whether the row opens another screen, and a displayed value string.
 * getValue pulls device-dependent values from the shared Array_V12 instance, so the firmware,
 * temperature and fan rows reflect the current device state.
 */
package com.lanvaro.v12.ui.bean;

import android.content.Context;

import com.lanvaro.lib.util.AppInfo;
import com.lanvaro.v12.R;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.device.V12State;

public class SettingsItem {

    /**
     * Position constants used by every switch below, and getLabelString throws for values outside
     * this set.
     */
    public final static int APP_NAME = 0;
    public final static int MOBILE_MODEL = 1;
    public final static int SYSTEM_VERSION = 2;
    public final static int FIRMWARE_VERSION  = 3;
    public final static int INSTRUCTION = 4;
    public final static int FAQ  = 5;
    public final static int COMPANY = 6;
    public final static int TEMPERATURE = 7;
    public final static int RESET = 8;
    public final static int CALIBRATE = 9;
    public final static int FAN_LEVEL = 10;
    public final static int VIRTUAL_BUTTON = 11;

    public static int getLabelString(int position) {
        return switch (position) {
            case APP_NAME -> R.string.v12_settings_app_name;
            case MOBILE_MODEL -> R.string.v12_settings_mobile_model;
            case SYSTEM_VERSION -> R.string.v12_settings_system_version;
            case FIRMWARE_VERSION -> R.string.v12_settings_firmware_version;
            case INSTRUCTION -> R.string.v12_settings_instruction;
            case FAQ -> R.string.v12_settings_faq;
            case COMPANY -> R.string.company_name;
            case TEMPERATURE -> R.string.v12_settings_temperature;
            case RESET -> R.string.v12_settings_reset;
            case CALIBRATE -> R.string.v12_settings_calibrate;
            case FAN_LEVEL -> R.string.v12_fan_title;
            case VIRTUAL_BUTTON -> R.string.v12_virtual_button;
            default -> throw new IllegalArgumentException();
        };
    }

    /**
     * True for rows that lead somewhere when tapped. All others, including unknown positions, are
     * plain information rows.
     */
    public static boolean hasForward(int position) {
        return switch (position) {
            case INSTRUCTION, FAQ, RESET, CALIBRATE, FAN_LEVEL, VIRTUAL_BUTTON -> true;
            default -> false;
        };
    }

    /**
     * Builds the right-hand text for a row. Positions without a case here, such as INSTRUCTION,
     * FAQ, COMPANY, RESET, CALIBRATE and VIRTUAL_BUTTON, fall through to an empty string.
     */
    public static String getValue(Context context, int position) {
        switch (position) {
            case APP_NAME:
                return context.getString(R.string.app_name);
            case MOBILE_MODEL:
                return AppInfo.getSystemModel();
            case SYSTEM_VERSION:
                return context.getString(R.string.v12_settings_android_v, AppInfo.getSystemVersion());
            case FIRMWARE_VERSION:
                // When disconnected, the row shows a disconnected message instead of reading
                // version numbers from the device state.
                if(!Array_V12.get().isConnected()) {
                    return context.getString(R.string.v12_settings_disconnect);
                }
                V12State v12State = Array_V12.get().getDeviceState();
                return context.getString(R.string.v12_settings_firmware_v, v12State.majorVer, v12State.minorVer);
            case TEMPERATURE:
                // Temperature is read from the device state without a connection check and
                // formatted with the v12_test_angle_value string.
                return context.getString(R.string.v12_test_angle_value, Array_V12.get().getDeviceState().temperature);
            case FAN_LEVEL:
                if(Array_V12.get().isConnected()) {
                    // FanLevel maps the numeric fan level from the device state to a string
                    // resource, and when disconnected the row is left blank.
                    return context.getString(FanLevel.getTextByLevel(Array_V12.get().getDeviceState().fanLevel));
                } else {
                    return "";
                }
        }
        return "";
    }
}
