/*
 * Defines the byte values used to build and parse protocol reports: the report ids for requests
 * and their matching responses, and the command codes carried inside those reports.
 */
package com.star.v10.extension

object Protocol {
    const val REPORT_ID_READ_STATE_REQ = 0x50

    const val REPORT_ID_READ_PROFILE_REQ = 0x51

    const val REPORT_ID_WRITE_PROFILE_REQ = 0x52

    const val REPORT_ID_EDIT_PARAMS_REQ = 0x53

    const val REPORT_ID_TESTING_REQ = 0x54

    /**
     * Each response id is its request id with the top bit set: 0x50 | 0x80 = 0xD0, and likewise up
     * to 0x54 → 0xD4. These are Int constants, and 0xD0 (208) does not fit a signed Byte. A raw
     * Byte holding 0xD0 equals -48, so mask it with 0xFF before comparing.
     */
    const val REPORT_ID_READ_STATE_RESP = 0xd0

    const val REPORT_ID_READ_PROFILE_RESP = 0xd1

    const val REPORT_ID_WRITE_PROFILE_RESP = 0xd2

    const val REPORT_ID_EDIT_PARAMS_RESP = 0xd3

    const val REPORT_ID_TESTING_RESP = 0xd4

    const val CMD_SWITCH_MODE = 0x01

    const val CMD_UPDATE_FFB = 0x03

    const val CMD_UPDATE_PEDAL = 0x06

    const val CMD_UPDATE_SHIFTER = 0x07

    const val CMD_RESET_PROFILE = 0x08

    const val CMD_UPDATE_FORCE = 0x09

    const val CMD_UPDATE_PANEL = 0x0A

    const val CMD_UPDATE_LED_1 = 0x0B

    const val CMD_UPDATE_LED_2 = 0x0C

    const val CMD_UPDATE_CHART_1 = 0x0D

    const val CMD_UPDATE_CHART_2 = 0x0E

    const val CMD_UPDATE_CALIBRATE = 0x0F

    const val CMD_UPDATE_ROAD_SENSITIVITY = 0x10

    const val CMD_UPDATE_FAN_LEVEL = 0x11

    const val CMD_TOGGLE_DOUBLE_CLUTCH = 0x12

    const val CMD_SEND_VIRTUAL_KEY = 0x13

    /**
     * Command values repeat across groups: 0x01 is both CMD_SWITCH_MODE and CMD_TESTING_ENTER, and
     * 0x02 is both CMD_TESTING_EXIT and CMD_UPDATE_KEYMAP. A command byte therefore cannot be
     * identified by its value alone.
     */
    const val CMD_TESTING_ENTER = 0x01

    const val CMD_TESTING_EXIT = 0x02

    const val CMD_TESTING_DATA = 0x03

    const val CMD_UPDATE_ANGLE = 0x04

    const val CMD_UPDATE_KEYMAP = 0x02
}
