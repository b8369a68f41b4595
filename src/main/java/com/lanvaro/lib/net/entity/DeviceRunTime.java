/*
 * Plain data holder for one device's firmware number and a set of per-mode runtime integers, with
 * public fields and matching getters and setters. It holds no logic: fields can be read or written
 * directly or through the accessors with the same effect. Until set, the int fields stay at 0 and
 * device stays null.
 */
package com.lanvaro.lib.net.entity;

public class DeviceRunTime {

    /**
     * String key of the device the figures belong to; stored as passed, with no null or format
     * check.
     */
    public String device;

    /**
     * Stored as a plain int; 0 means either unset or a real zero, as nothing here tells them
     * apart.
     */
    public int firmware;

    /**
     * Each runtime field here and below is an int with no range check, so negative or overflowed
     * values are kept as given.
     */
    public int dinputRuntime;

    public int ps3Runtime;

    public int ps4Runtime;

    public int switchsRuntime;

    public int xboxoneRuntime;

    public int xboxwheelRuntime;

    public int xinputRuntime;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getFirmware() {
        return firmware;
    }

    public void setFirmware(int firmware) {
        this.firmware = firmware;
    }

    public int getDinputRuntime() {
        return dinputRuntime;
    }

    public void setDinputRuntime(int dinputRuntime) {
        this.dinputRuntime = dinputRuntime;
    }

    public int getPs3Runtime() {
        return ps3Runtime;
    }

    public void setPs3Runtime(int ps3Runtime) {
        this.ps3Runtime = ps3Runtime;
    }

    public int getPs4Runtime() {
        return ps4Runtime;
    }

    public void setPs4Runtime(int ps4Runtime) {
        this.ps4Runtime = ps4Runtime;
    }

    public int getSwitchsRuntime() {
        return switchsRuntime;
    }

    public void setSwitchsRuntime(int switchsRuntime) {
        this.switchsRuntime = switchsRuntime;
    }

    public int getXboxoneRuntime() {
        return xboxoneRuntime;
    }

    public void setXboxoneRuntime(int xboxoneRuntime) {
        this.xboxoneRuntime = xboxoneRuntime;
    }

    public int getXboxwheelRuntime() {
        return xboxwheelRuntime;
    }

    public void setXboxwheelRuntime(int xboxwheelRuntime) {
        this.xboxwheelRuntime = xboxwheelRuntime;
    }

    public int getXinputRuntime() {
        return xinputRuntime;
    }

    public void setXinputRuntime(int xinputRuntime) {
        this.xinputRuntime = xinputRuntime;
    }
}
