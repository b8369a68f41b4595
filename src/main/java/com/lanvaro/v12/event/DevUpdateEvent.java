/*
 * Event telling subscribers which part of the device data changed, as a type code: TYPE_STATE and
 * TYPE_PROFILE cover everything, the rest single items. Subscribers switch on type, so codes must
 * stay distinct; they don't follow declaration order, with TYPE_LEVER at 0x09 above TYPE_PEDAL at
 * 0x08 and nothing at 0x07.
 */
package com.lanvaro.v12.event;

/**
 * 更新
 */
public class DevUpdateEvent {
    // 全部
    public final static int TYPE_STATE = 0x01;
    public final static int TYPE_PROFILE = 0x02;
    // 单项
    public final static int TYPE_MODE = 0x03;
    public final static int TYPE_MAPPING = 0x04;
    public final static int TYPE_FFB = 0x05;
    public final static int TYPE_ANGLE = 0x06;
    public final static int TYPE_LEVER = 0x09;
    public final static int TYPE_PEDAL = 0x08;
    public final static int TYPE_RESET = 0x0A;
    public final static int TYPE_FORCE = 0x0B;
    public final static int TYPE_PANEL = 0x0C;
    public final static int TYPE_LED = 0x0D;
    public final static int TYPE_CHART= 0x0E;
    public final static int TYPE_BRAKE = 0x0F;
    public final static int TYPE_DASHBOARD = 0x10;

    public int type;

    public DevUpdateEvent(int type) {
        this.type = type;
    }
}
