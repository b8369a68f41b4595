/*
 * Maps a device name to an integer model code through prefix and exact string checks, then maps a
 * model code to a category or an upgrade version through switches. isSupportDevice is a check
 * separate from getModelByName.
 */
package com.lanvaro.lib.device;

import android.text.TextUtils;

public class DeviceModel {

    public static final int CATEGORY_UNKNOWN = -1;//未知
    public static final int CATEGORY_KEYBOARD = 1;//键鼠
    public static final int CATEGORY_GAMEPAD = 2;//手柄
    public static final int CATEGORY_CONVERTER = 3;//转换器
    public static final int CATEGORY_WHEEL = 4;//方向盘

    /**
     * Model codes that the switches below test; 0 means no model and is not one of these
     * constants.
     */
    public static final int MODEL_K30 = 1;//键鼠
    public static final int MODEL_K6 = 2;//键鼠
    public static final int MODEL_P30 = 3;//手柄
    public static final int MODEL_K5 = 5;//键鼠
    public static final int MODEL_V9 = 6;//方向盘
    public static final int MODEL_P30_PRO = 7;//手柄
    public static final int MODEL_P20 = 8;
    public static final int MODEL_P50 = 9;
    public static final int MODEL_T3 = 10;
    public static final int MODEL_V10 = 11;
    public static final int MODEL_V12 = 12;
    public static final int MODEL_V12_LITE = 13;
    public static final int MODEL_V9_GEN2 = 14;
    public static final int MODEL_V900_GEN2 = 15;

    private static final String[] devices = new String[]{"PXN K6", "PXN-K30", "PXN-P30S", "PXN-P30PRO", "PXN-K5", "PXN-V9", "PXN-T3", "PXN-P20", "PXN-P50"};

    /**
     * False for null or empty; otherwise true if the name starts with any devices entry or exactly
     * equals the one extra name. Some names accepted here are matched only exactly by
     * getModelByName, so they can still give model 0.
     */
    public static boolean isSupportDevice(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) return false;
        for (String device : devices) {
            if (deviceName.startsWith(device)) return true;
        }
        return deviceName.equals("PXN-P30u");
    }

    public static int getModelByName(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) return 0;
        if (deviceName.startsWith("PXN-K30")) return MODEL_K30;
        if (deviceName.startsWith("PXN K6")) return MODEL_K6;
        if (deviceName.startsWith("PXN-K5")) return MODEL_K5;
        // The prefix tested here begins with the one tested next, so it must come first, or these
        // names would return MODEL_P30.
        if (deviceName.startsWith("PXN-P30PRO")) return MODEL_P30_PRO;
        if (deviceName.startsWith("PXN-P30")) return MODEL_P30;
        // Names from here down must match exactly, so a name with extra characters after it
        // returns 0.
        if (deviceName.equals("PXN-V9")) return MODEL_V9;
        if (deviceName.equals("PXN-P50") || deviceName.equals("PXN-9609")) return MODEL_P50;
        if (deviceName.equals("PXN-P20a") || deviceName.equals("PXNTOOL")) return MODEL_P20;
        if (deviceName.equals("PXN-T3")) return MODEL_T3;
        if (deviceName.equals("PXN-V12")) return MODEL_V12;
        if (deviceName.equals("V12lite")) return MODEL_V12_LITE;
        return 0;
    }

    /**
     * Codes without a case, including 0, give CATEGORY_UNKNOWN; CATEGORY_CONVERTER is never
     * returned.
     */
    public static int getCategoryByModel(int model) {
        switch (model) {
            case MODEL_K5:
            case MODEL_K30:
            case MODEL_K6:
                return CATEGORY_KEYBOARD;
            case MODEL_P30_PRO:
            case MODEL_P30:
                return CATEGORY_GAMEPAD;
            case MODEL_V9:
                return CATEGORY_WHEEL;
            default:
                return CATEGORY_UNKNOWN;
        }
    }

    /**
     * Fixed version per model; models without a case, including 0, give 0.
     */
    public static int getUpgradeVersion(int model) {
        switch (model) {
            case MODEL_K30:
            case MODEL_P30:
                return 25;
            case MODEL_K6:
                return 8;
            case MODEL_P30_PRO:
                return 28;
            case MODEL_K5:
                return 17;
            case MODEL_T3:
                return 99;
        }
        return 0;
    }

}
