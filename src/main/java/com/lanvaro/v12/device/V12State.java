/*
 * Holds the wheel's status report as public fields. unpack fills them from a full state response,
 * and Wheel_V12's handleResponse also overwrites single fields from smaller update frames.
 */
package com.lanvaro.v12.device;

public class V12State {
	public int mode;
	public int minorVer;
	public int majorVer;
	public int pedalState;
	public int leverState;
	public int motorState;
	public int doubleClutch;
	public int panelState;
	public int panelMinorVer;
	public int panelMajorVer;
	public int otaMode;
	public int temperature;
	public int fanLevel;
	public int brakeState;

	/**
	 * Reads bytes 2-16 as unsigned values and skips byte 8, so the frame must be at least 17 bytes
	 * long.
	 */
	public void unpack(byte[] data)
	{
		mode = data[2] & 0xff;
		minorVer = data[3] & 0xff;
		majorVer = data[4] & 0xff;
		pedalState = data[5] & 0xff;
		leverState = data[6] & 0xff;
		motorState = data[7] & 0xff;
		panelState = data[9] & 0xff;
		temperature = data[10] & 0xff;
		panelMinorVer = data[11] & 0xff;
		panelMajorVer = data[12] & 0xff;
		otaMode = data[13] & 0xff;
		fanLevel = data[14] & 0xff;
		doubleClutch = data[15] & 0xff;
		brakeState = data[16] & 0xff;
	}

	/**
	 * Prints only mode, versions, pedal, lever and motor states, under the label DeviceState.
	 */
	@Override public String toString()
	{
		return "DeviceState{" +
				"mode=" + mode +
				", majorVer=" + majorVer +
				", minorVer=" + minorVer +
				", pedalState=" + pedalState +
				", leverState=" + leverState +
				", motorState=" + motorState +
				'}';
	}
}
