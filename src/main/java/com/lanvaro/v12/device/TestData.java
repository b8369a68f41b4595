/*
 * Decodes the wheel's test-mode notification frames into key press flags and raw analog readings.
 * Byte 1 selects the frame kind. The first kind carries 24 button bits in bytes 2-4 plus stick and
 * paddle values. The second carries steering angle and pedal values, two extra key bits and a gear
 * byte. Both kinds write into the same pressArray, so it holds the latest flag for each key from
 * whichever frame last set it. Wheel_V12 calls unpack on each test frame and then posts a
 * DevTestEvent, after which views read the getters.
 */
package com.lanvaro.v12.device;

import android.util.SparseBooleanArray;

import com.lanvaro.v12.app.Cons_V12;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TestData {

	private int lx;
	private int ly;

	private int left_top_paddle;
	private int right_top_paddle;
	private int left_down_paddle;
	private int right_down_paddle;

	private int angle;
	private int acc;
	private int brake;
	private int clutch;

	// bit order of the 3 button bytes: the panel keys in DeviceProfile's order, then each knob's
	// push and turns (the test views read the pushes as 18 and 19)
	private final int[] BUTTON_SEQUENCE = {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 16,
			14, 15, 18, 41, 42, 19, 44, 45
	};

	/**
	 * Keyed by key code; entries are never removed, and the getter hands out this same instance,
	 * so readers see each later unpack.
	 */
	private final SparseBooleanArray pressArray = new SparseBooleanArray();

	public SparseBooleanArray getPressArray()
	{
		return pressArray;
	}

	public int getLx() {
		return lx;
	}

	public int getLy() {
		return ly;
	}

	public int getLeft_top_paddle() {
		return left_top_paddle;
	}

	public int getRight_top_paddle() {
		return right_top_paddle;
	}

	public int getLeft_down_paddle() {
		return left_down_paddle;
	}

	public int getRight_down_paddle() {
		return right_down_paddle;
	}

	public int getAngle() {
		return angle;
	}

	public int getAcc() {
		return acc;
	}

	public int getBrake() {
		return brake;
	}

	public int getClutch() {
		return clutch;
	}

	public void unpack(byte[] data)
	{
		// A byte 1 that matches neither test constant leaves every field unchanged.
		int type = data[1] & 0xff;
		if (type == Cons_V12.CMD_TESTING_DATA_1) {
			// Bit j of byte i+2 maps to BUTTON_SEQUENCE[i*8+j]; for example, byte 3 = 0x05 sets
			// indices 8 and 10 (keys 8 and 10) and clears the other six in that byte.
			for (int i = 0; i < 3; i++) {
				int bits = data[i + 2] & 0xff;
				int[] bitArray = toBits(bits);
				for (int j = 0; j < 8; j++) {
					int index = i * 8 + j;
					if (index == BUTTON_SEQUENCE.length) break;
					// Every bit writes true or false, so a released key is cleared rather than
					// left pressed.
					pressArray.put(BUTTON_SEQUENCE[index], bitArray[j] == 1);
				}
			}
			// Single unsigned bytes, 0-255.
			lx = data[5] & 0xff;
			ly = data[6] & 0xff;
			left_top_paddle = data[7] & 0xff;
			right_top_paddle = data[8] & 0xff;
			// Little-endian: bytes 0x34, 0x12 give 0x1234 = 4660; the 0xffff mask keeps the value
			// unsigned instead of a negative short.
			left_down_paddle = ByteBuffer.wrap(data, 9, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
			right_down_paddle = ByteBuffer.wrap(data, 11, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
		}
		if (type == Cons_V12.CMD_TESTING_DATA_2) {
			// Four consecutive 16-bit little-endian fields starting at byte 2.
			angle = ByteBuffer.wrap(data, 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
			acc = ByteBuffer.wrap(data, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
			brake = ByteBuffer.wrap(data, 6, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
			clutch = ByteBuffer.wrap(data, 8, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;

			// A pedal key counts as pressed for any nonzero reading.
			pressArray.put(KeyCode_V12.KEYCODE_ACCELERATOR, acc > 0);
			pressArray.put(KeyCode_V12.KEYCODE_BRAKE, brake > 0);
			pressArray.put(KeyCode_V12.KEYCODE_CLUTCH, clutch > 0);
			// Bit 0 of byte 10 drives key 26 and bit 1 drives key 25.
			pressArray.put(26, (data[10] & 0x01) == 0x01);
			pressArray.put(25, ((data[10] >> 1) & 0x01) == 0x01);
			// Values 1-6 select a gear key and 0xFF selects reverse; any other value, such as 0,
			// clears all seven gear keys.
			int gear = data[11] & 0xFF;
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_1, gear == 1);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_2, gear == 2);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_3, gear == 3);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_4, gear == 4);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_5, gear == 5);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_6, gear == 6);
			pressArray.put(KeyCode_V12.KEYCODE_GEAR_R, gear == 0xFF);
		}
	}

	/**
	 * Least significant bit first: 0x06 gives {0,1,1,0,0,0,0,0}.
	 */
	private int[] toBits(int b) {
		int[] bits = new int[8];
		for (int i = 0; i < 8; i++) {
			bits[i] = (b >> i) & 1;
		}
		return bits;
	}
}
