package com.lanvaro.v12.app;

import java.util.UUID;

/**
 * Pedal, command and report constants shared across the app.
 */
public interface Cons_V12 {

    /** 脚踏板类型 */
    int PEDAL_TYPE_ACC = 0;
    /**
     * Pedal types run from 0 to 2.
     */
    int PEDAL_TYPE_BRAKE = 1;
    int PEDAL_TYPE_CLUTCH = 2;

    /** 命令: 测试面板页 */
    int CMD_TESTING_PANEL = 1;

    /** 命令: 测试踏板页 */
    int CMD_TESTING_PEDAL = 2;

    /** 命令: 退出测试页 */
    int CMD_TESTING_EXIT = 3;

    /** 命令: 数据回传业务*/
    int CMD_TESTING_DATA_1 = 3;
    int CMD_TESTING_DATA_2 = 4;
    /**
     * Command values are only unique within a group. CMD_TESTING_EXIT, CMD_TESTING_DATA_1 and
     * CMD_UPDATE_FFB are all 3, so a value must be read together with its report ID.
     */
    int CMD_UPDATE_FFB = 3;
    int CMD_UPDATE_KEYMAP = 2;
    int CMD_UPDATE_ANGLE = 4;
    int CMD_UPDATE_PEDAL = 6;
    int CMD_UPDATE_LEVER = 7;
    int CMD_UPDATE_FORCE = 9;
    int CMD_UPDATE_PANEL = 10;
    int CMD_UPDATE_LED_1 = 11;
    int CMD_UPDATE_LED_2 = 12;
    int CMD_UPDATE_CHART_1 = 13;
    int CMD_UPDATE_CHART_2 = 14;
    int CMD_UPDATE_CALIBRATE = 15;
    int CMD_UPDATE_ROAD_SENSITIVITY = 16;
    int CMD_UPDATE_FAN_LEVEL = 17;
    int CMD_TOGGLE_DOUBLE_CLUTCH = 18;
    int CMD_SEND_VIRTUAL_KEY = 19;
    int CMD_UPDATE_BRAKE = 20;
    int CMD_DASHBOARD_TOGGLE = 21;
    int CMD_DASHBOARD_DATA = 22;

    /** 命令: 切换模式 */
    int CMD_SWITCH_MODE = 1;

    /** 命令：重置参数 */
    int CMD_RESET_PROFILE = 8;


    /** 读取状态 */
    byte[] READ_STATE = new byte[]{80, 1};

    /**
     * Each response ID is its request ID with the high bit set, that is plus 128: 80 → 208, 84 →
     * 212.
     */
    int REPORT_ID_READ_STATE_REQ = 80;      // Report ID: Read State, Req
    int REPORT_ID_READ_STATE_RESP = 208;    // Report ID: Read State, Resp

    int REPORT_ID_READ_PROFILE_REQ = 81;    // Report ID: Read Profile, Req
    int REPORT_ID_READ_PROFILE_RESP = 209;  // Report ID: Read Profile, Resp

    int REPORT_ID_WRITE_PROFILE_REQ = 82;   // Report ID: Write Profile, Req
    int REPORT_ID_WRITE_PROFILE_RESP = 210; // Report ID: Write Profile, Resp

    int REPORT_ID_EDIT_PARAMS_REQ = 83;     // Report ID: Edit Params, Req
    int REPORT_ID_EDIT_PARAMS_RESP = 211;   // Report ID: Edit Params, Resp

    int REPORT_ID_TESTING_REQ = 84;         // Report ID: Testing, Req
    int REPORT_ID_TESTING_RESP = 212;       // Report ID: Testing, Resp

    /** GATT: the wheel's service, its write and notify characteristics */
    UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    UUID UUID_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    UUID UUID_NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    /** GATT: the standard Client Characteristic Configuration descriptor */
    UUID UUID_CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
