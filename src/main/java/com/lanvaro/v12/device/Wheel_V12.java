/*
 * Manages one BLE GATT link to the wheel, a queue of outgoing command frames, and decoding of the
 * frames the wheel notifies back. connect finds the write and notify characteristics, enables
 * notifications and starts the handler loop; the descriptor write then sets state 2, and only then
 * does offer accept frames. The handler sends one queued frame at a time. Each completed write
 * records the frame, arms a timeout that resends it, and schedules the next send. handleResponse
 * cancels the timeout on a matching reply, updates the shared V12State, DeviceProfile, TestData
 * and DashboardData objects, and posts EventBus events that the views react to.
 */
package com.lanvaro.v12.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.lanvaro.lib.util.GattLog;
import com.lanvaro.v12.app.Cons_V12;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevTestEvent;
import com.lanvaro.v12.event.DevUpdateEvent;
import com.lanvaro.v12.event.ProfileWriteRespEvent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class Wheel_V12 {

	/**
	 * Taken from Holder, so every caller shares the one object created when Holder is first
	 * loaded.
	 */
	public static Wheel_V12 instance = Holder.instance;

	/**
	 * Number of resends of the last command after timeouts before the code gives up on it.
	 */
	private static final int MAX_RETRY = 5;
	/**
	 * Milliseconds between idle polls of the queue, and the default gap between writes.
	 */
	private static final int INTERVAL = 100;
	/**
	 * Milliseconds to wait for a matching reply after each write before a resend.
	 */
	private static final int TIMEOUT = 5000;

	public static final int MSG_NEXT = 1;
	public static final int MSG_TIMEOUT = 2;
	public static final int MSG_RETRY = 3;
	public static final int MSG_IDLE = 4;

	/**
	 * Counts resends; it is set back to 0 only when it reaches MAX_RETRY and the command is
	 * dropped.
	 */
	private int retryCount;

	private BluetoothDevice target;
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic writeCharacteristic;
	/**
	 * The last frame reported written; it is matched against replies and resent on timeout, and
	 * cleared on disconnect.
	 */
	private byte[] command;
	private CommandSender sender;

	/**
	 * 0 means not ready and 2 means notifications are enabled; offer and isConnected both test for
	 * 2.
	 */
	private int state;

	private final V12State deviceState = new V12State();
	private final DeviceProfile deviceProfile = new DeviceProfile();

	private final TestData testData = new TestData();

	private final DashboardData dashboardData = new DashboardData();

	/**
	 * Constructed without a Looper, so it runs on the looper of the thread that first loads
	 * Holder, and all four messages are handled one after another there.
	 */
	private final Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg)
		{
			switch (msg.what) {

			case MSG_NEXT:
				// Ends the loop until service discovery posts MSG_IDLE again.
				if (gatt == null || writeCharacteristic == null) return true;
				if (queue.isEmpty()) {
					handler.sendEmptyMessageDelayed(MSG_IDLE, INTERVAL);
				} else {
					// Takes the oldest frame first.
					byte[] data = queue.remove(0);
					writeCharacteristic.setValue(data);
					// a rejected write gets no callback to send the next one
					if (!gatt.writeCharacteristic(writeCharacteristic))
						handler.sendEmptyMessageDelayed(MSG_IDLE, INTERVAL);
				}
				break;

			// Trace: timeouts 1-5 raise retryCount to 5 and resend each time; on the sixth, 5 < 5
			// fails, the count resets and nothing is resent.
			case MSG_TIMEOUT:
				if (retryCount < MAX_RETRY) {
					retryCount++;
					handler.sendEmptyMessage(MSG_RETRY);
				} else {
					retryCount = 0;
				}
				break;

			case MSG_RETRY:
				// the send below takes over from the running loop
				handler.removeMessages(MSG_IDLE);
				handler.removeMessages(MSG_NEXT);
				// Puts the last written frame back at the head, so it goes out ahead of anything
				// queued since.
				queue.add(0, command);
				handler.sendEmptyMessage(MSG_NEXT);
				break;

			case MSG_IDLE:
				// Polls every INTERVAL until something is queued.
				if (queue.isEmpty()) {
					handler.sendEmptyMessageDelayed(MSG_IDLE, INTERVAL);
				} else {
					handler.sendEmptyMessage(MSG_NEXT);
				}
				break;
			}
			return true;
		}
	});

	public void connect(BluetoothDevice target, Context context)
	{
		// autoConnect is false, so this is a direct connection attempt.
		target.connectGatt(context, false, new GattLog() {

			@Override
			public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
			{
				super.onConnectionStateChange(Wheel_V12.this.gatt, status, newState);
				if (newState == BluetoothGatt.STATE_CONNECTED) {
					// The GATT handle is stored only once the link is up.
					Wheel_V12.this.gatt = gatt;
					Wheel_V12.this.gatt.discoverServices();
				}
				// Any non-success status, as well as a disconnect, sets state 0, releases the GATT
				// and stops idle polling; a pending MSG_NEXT then returns early because gatt is
				// null.
				if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothGatt.STATE_DISCONNECTED) {
					setState(0);
					gatt.close();
					Wheel_V12.this.gatt = null;
					command = null;
					handler.removeMessages(MSG_IDLE);
				}
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt gatt, int status)
			{
				super.onServicesDiscovered(gatt, status);
				BluetoothGattService service = gatt.getService(Cons_V12.UUID_SERVICE);
				writeCharacteristic = service.getCharacteristic(Cons_V12.UUID_WRITE);
				// Writes go without a response; onCharacteristicWrite still fires for each one and
				// paces the queue.
				writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
				enableNotification(gatt, service.getCharacteristic(Cons_V12.UUID_NOTIFY));
				// Drops frames left from an earlier link; offer keeps the queue empty until the
				// descriptor write sets state 2.
				queue.clear();
				handler.sendEmptyMessage(MSG_IDLE);
			}

			private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
			{
				gatt.setCharacteristicNotification(characteristic, true);
				BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Cons_V12.UUID_CCCD);
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}

			@Override
			public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
			{
				super.onDescriptorWrite(gatt, descriptor, status);
				// State 2 is set once the notification descriptor write completes, whatever its
				// status.
				setState(2);
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
			{
				super.onCharacteristicWrite(gatt, characteristic, status);
				// The value just written becomes the command that replies are matched against and
				// that a retry resends.
				command = characteristic.getValue();
				// Removing the old timeout first leaves only one pending at a time.
				handler.removeMessages(MSG_TIMEOUT);
				handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT);
				// A profile reset gets a 1000 ms gap before the next send, a virtual key goes on
				// at once, and other frames wait INTERVAL.
				if (command[0] == Cons_V12.REPORT_ID_EDIT_PARAMS_REQ && command[1] == Cons_V12.CMD_RESET_PROFILE) {
					handler.sendEmptyMessageDelayed(MSG_NEXT, 1000);
				} else if (command[0] == Cons_V12.REPORT_ID_EDIT_PARAMS_REQ && command[1] == Cons_V12.CMD_SEND_VIRTUAL_KEY) {
					handler.sendEmptyMessage(MSG_NEXT);
				} else {
					handler.sendEmptyMessageDelayed(MSG_NEXT, INTERVAL);
				}
			}

			@Override
			public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
			{
				super.onCharacteristicChanged(gatt, characteristic);
				handleResponse(characteristic.getValue());
			}
		});
	}

	public void readState()
	{
		offer(Cons_V12.READ_STATE);
	}

	public void readProfile()
	{
		Timber.d("readProfile()");
		// Queues twelve page requests, pages 0-11, for the current mode; handleResponse posts
		// TYPE_PROFILE only when page 11 arrives.
		for (int i = 0; i < 12; i++) {
			offer(new byte[] {
					Cons_V12.REPORT_ID_READ_PROFILE_REQ,
					(byte) deviceState.mode,
					(byte) i
			});
		}
	}

	public void writeProfile(byte[] data)
	{
		// Overwrites bytes 0 and 1 of the caller's array in place, so the array must hold at least
		// two bytes.
		data[0] = Cons_V12.REPORT_ID_WRITE_PROFILE_REQ;
		data[1] = (byte) deviceState.mode;
		offer(data);
	}

	public void writeMapping(int axis, int key)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_KEYMAP,
				(byte) deviceState.mode,
				(byte) axis,
				(byte) key
		});
	}

	public void writeForceFeedback(int level)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_FFB,
				(byte) deviceState.mode,
				(byte) level
		});
	}

	public void writeForceFeedbackReverse(int reverseForce)
	{
		// Resends the current force-feedback level from the profile together with the reverse
		// value, so both travel in one CMD_UPDATE_FFB frame.
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_FFB,
				(byte) deviceState.mode,
				(byte) deviceProfile.getForceFeedback(),
				(byte) reverseForce
		});
	}

	public void writeAngle(int angle)
	{
		// The angle goes little-endian after a zero byte: 900 = 0x0384 gives bytes 0x84, 0x03.
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_ANGLE,
				(byte) deviceState.mode,
				0,
				(byte) angle,
				(byte) (angle >> 8)
		});
	}

	public void writeProfileReset()
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_RESET_PROFILE,
				(byte) deviceState.mode
		});
	}

	public void writeGameParams(int params[])
	{
		// A fixed 20-byte frame with parameters from byte 3; unused trailing bytes stay 0.
		byte[] data = new byte[20];
		data[0] = Cons_V12.REPORT_ID_EDIT_PARAMS_REQ;
		data[1] = Cons_V12.CMD_UPDATE_FORCE;
		data[2] = (byte) deviceState.mode;
		for (int i = 0; i < params.length; i++) {
			data[3 + i] = (byte) params[i];
		}
		offer(data);
	}

	public void writeGameParams(int which, int value)
	{
		byte[] data = new byte[20];
		data[0] = Cons_V12.REPORT_ID_EDIT_PARAMS_REQ;
		data[1] = Cons_V12.CMD_UPDATE_FORCE;
		data[2] = (byte) deviceState.mode;
		// fill with the current params, replacing the chosen one
		for (int i = 0; i < deviceProfile.getGameParams().length; i++) {
			int current = deviceProfile.getGameParams()[i];
			data[3 + i] = (byte) (i == which ? value : current);
		}
		offer(data);
	}

	public void writeRoadSensitivity(int value)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_ROAD_SENSITIVITY,
				(byte) deviceState.mode,
				(byte) value
		});
	}

	// cmd      0x0b (panels 0-4) / 0x0c (panels 5-9)
	// data     r g b per panel
public void writeLed(int which, int value)
{
	// Builds a 3-byte header plus 15 colour bytes for one block of five panels, copying the
	// current colours from the profile except at which. For example, which = 7 picks
	// CMD_UPDATE_LED_2, walks panels 5-9, and replaces only panel 7 with the red, green and blue
	// channels of value.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	baos.write(Cons_V12.REPORT_ID_EDIT_PARAMS_REQ);
	baos.write(which < 5
			? Cons_V12.CMD_UPDATE_LED_1
			: Cons_V12.CMD_UPDATE_LED_2);
	baos.write(deviceState.mode);
	int[][] leds = deviceProfile.getPanelLed();
	for (int i = 0; i < 5; i++) {
		int j = which < 5 ? i : i + 5;
		int[] rgb = leds[j];
		baos.write(j == which ? Color.red(value) : rgb[0]);
		baos.write(j == which ? Color.green(value) : rgb[1]);
		baos.write(j == which ? Color.blue(value) : rgb[2]);
	}
	offer(baos.toByteArray());
}

public void writeLed(int value)
{
	// Paints all ten panels one colour with two frames that are identical except for the command
	// byte.
	byte[] data = new byte[20];
	data[0] = Cons_V12.REPORT_ID_EDIT_PARAMS_REQ;
	data[1] = Cons_V12.CMD_UPDATE_LED_1;
	data[2] = (byte) deviceState.mode;
	for (int i = 0; i < 5; i++) {
		data[3 + i * 3] = (byte) Color.red(value);
		data[4 + i * 3] = (byte) Color.green(value);
		data[5 + i * 3] = (byte) Color.blue(value);
	}
	offer(data);

	byte[] data2 = new byte[20];
	// Copies 5 + 15 = 20 bytes, the whole first frame.
	System.arraycopy(data, 0, data2, 0, 5 + 3 * 5);
	// 12 is 0x0c, the panels 5-9 command given in the note above the other writeLed.
	data2[1] = 12;
	offer(data2);
}

	// cmd      0x0d (points 0-3) / 0x0e (points 4-7)
	// data     pedal_num  (x, y) little endian 16 bit per point
	// pedal_num    0 acc, 1 brake, 2 clutch
	public void writePedalChart(int pedal, int which, int newX, int newY)
	{
		// An unknown pedal throws before anything is queued. For example, which = 5 picks
		// CMD_UPDATE_CHART_2 and points 4-7, and only point 5 takes newX and newY. An x of 300 is
		// written as 0x2C, 0x01, and the frame comes to 4 + 16 = 20 bytes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(Cons_V12.REPORT_ID_EDIT_PARAMS_REQ);
		baos.write(which < 4
				? Cons_V12.CMD_UPDATE_CHART_1
				: Cons_V12.CMD_UPDATE_CHART_2);
		baos.write(deviceState.mode);
		baos.write(pedal);
		int[][] chart;
		switch (pedal) {

		case 0:
			chart = deviceProfile.getAccChart();
			break;

		case 1:
			chart = deviceProfile.getBrakeChart();
			break;

		case 2:
			chart = deviceProfile.getClutchChart();
			break;

		default:
			throw new IllegalArgumentException();
		}
		for (int i = 0; i < 4; i++) {
			int j = which < 4 ? i : i + 4;
			int[] point = chart[j];
			int x = which == j ? newX : point[0];
			int y = which == j ? newY : point[1];
			baos.write(x & 0xff);
			baos.write((x >> 8) & 0xff);
			baos.write(y & 0xff);
			baos.write((y >> 8) & 0xff);
		}
		offer(baos.toByteArray());
	}

	public void toggleCalibrateCenter(boolean enabled)
	{
		// Sends 1 to enable and 2 to disable, with no mode byte.
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_CALIBRATE,
				(byte) (enabled ? 1 : 2)
		});
	}

	public void writeFanLevel(int level)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_UPDATE_FAN_LEVEL,
				(byte) level
		});
	}

	public void sendVirtualKeyCode(int[][] value)
	{
		// Packs each row of 0/1 flags into an int, with column j as bit j: row {1,0,1} gives 5.
		// Only the first three rows are sent, so value needs at least three rows.
		int[] array = new int[value.length];
		for (int i = 0; i < value.length; i++) {
			for (int j = 0; j < value[i].length; j++) {
				array[i] |= value[i][j] << j;
			}
		}
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_SEND_VIRTUAL_KEY,
				(byte) array[0],
				(byte) array[1],
				(byte) array[2]
		});
	}

	public void toggleDoubleClutch(boolean enabled)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_TOGGLE_DOUBLE_CLUTCH,
				(byte) deviceState.mode,
				(byte) (enabled ? 1 : 0)
		});
	}

	public void toggleTestMode(boolean enabled)
	{
		// true starts the panel test, and false sends the exit command.
		offer(new byte[] {
				Cons_V12.REPORT_ID_TESTING_REQ,
				(byte) (enabled ? Cons_V12.CMD_TESTING_PANEL : Cons_V12.CMD_TESTING_EXIT)
		});
	}

	public void enterTestMode(int which)
	{
		// which = 0 starts the panel test, and any other value starts the pedal test.
		offer(new byte[] {
				Cons_V12.REPORT_ID_TESTING_REQ,
				(byte) (which == 0 ? Cons_V12.CMD_TESTING_PANEL : Cons_V12.CMD_TESTING_PEDAL)
		});
	}

	public void exitTestMode()
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_TESTING_REQ,
				Cons_V12.CMD_TESTING_EXIT
		});
	}

	public void toggleDashboard(boolean enabled)
	{
		offer(new byte[] {
				Cons_V12.REPORT_ID_EDIT_PARAMS_REQ,
				Cons_V12.CMD_DASHBOARD_TOGGLE,
				(byte) deviceState.mode,
				(byte) (enabled ? 1 : 0)
		});
	}

	public boolean isConnected()
	{
		// True only after the notification descriptor write has completed and before any
		// disconnect.
		return state == 2;
	}

	/**
	 * FIFO of frames waiting to be written; offer appends and MSG_NEXT removes from the front.
	 */
	private final List<byte[]> queue = new ArrayList<>();

	private void offer(byte[] data)
	{
		// Frames offered while not ready are dropped, not held for later.
		if (state != 2) return;
		queue.add(data);
	}

	private void handleResponse(byte[] data)
	{
		// A reply whose header matches the last written command cancels its pending resend.
		if (matchCommand(data[0] & 0xff)) {
			handler.removeMessages(MSG_TIMEOUT);
		}
		switch (data[0] & 0xff) {

		// Frames with either the request or the response edit header are decoded the same way.
		case Cons_V12.REPORT_ID_EDIT_PARAMS_REQ:
		case Cons_V12.REPORT_ID_EDIT_PARAMS_RESP:
			switch (data[1] & 0xff) {

			case Cons_V12.CMD_SWITCH_MODE:
				// The new mode is used in every later frame that carries deviceState.mode.
				deviceState.mode = data[2] & 0xff;
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_MODE));
				break;

			case Cons_V12.CMD_UPDATE_KEYMAP:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_MAPPING));
				break;

			case Cons_V12.CMD_UPDATE_FFB:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_FFB));
				break;

			case Cons_V12.CMD_UPDATE_ANGLE:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_ANGLE));
				break;

			case Cons_V12.CMD_UPDATE_PEDAL:
				deviceState.pedalState = data[3] & 0xff;
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_PEDAL));
				break;

			case Cons_V12.CMD_UPDATE_LEVER:
				deviceState.leverState = data[3] & 0xff;
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_LEVER));
				break;

			case Cons_V12.CMD_TOGGLE_DOUBLE_CLUTCH:
				deviceState.doubleClutch = data[3] & 0xff;
				break;

			case Cons_V12.CMD_UPDATE_BRAKE:
				deviceState.brakeState = data[3] & 0xff;
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_BRAKE));
				break;

			case Cons_V12.CMD_DASHBOARD_DATA:
				dashboardData.Unpack(data);
				Timber.d("", dashboardData.toString());
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_DASHBOARD));
				break;

			case Cons_V12.CMD_UPDATE_FORCE:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_FORCE));
				break;

			case Cons_V12.CMD_UPDATE_LED_1:
			case Cons_V12.CMD_UPDATE_LED_2:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_LED));
				break;

			case Cons_V12.CMD_UPDATE_CHART_1:
			case Cons_V12.CMD_UPDATE_CHART_2:
				deviceProfile.unpack(data);
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_CHART));
				break;

			case Cons_V12.CMD_UPDATE_PANEL:
				deviceState.panelState = data[3] & 0xff;
				deviceState.panelMinorVer = data[4] & 0xff;
				deviceState.panelMajorVer = data[5] & 0xff;
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_PANEL));
				break;
			}
			break;

		case Cons_V12.REPORT_ID_READ_STATE_RESP:
			deviceState.unpack(data);
			EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_STATE));
			break;

		case Cons_V12.REPORT_ID_WRITE_PROFILE_RESP:
			EventBus.getDefault().post(new ProfileWriteRespEvent(data[2] & 0xff));
			break;

		case Cons_V12.REPORT_ID_READ_PROFILE_RESP:
			deviceProfile.unpack(data);
			// Page 11 is the last of the twelve pages that readProfile requests.
			if ((data[2] & 0xff) == 11) {
				EventBus.getDefault().post(new DevUpdateEvent(DevUpdateEvent.TYPE_PROFILE));
			}
			break;

		case Cons_V12.REPORT_ID_TESTING_RESP:
			switch (data[1] & 0xff) {

			case Cons_V12.CMD_TESTING_DATA_1:
				testData.unpack(data);
				EventBus.getDefault().post(new DevTestEvent(1));
				break;

			case Cons_V12.CMD_TESTING_DATA_2:
				testData.unpack(data);
				EventBus.getDefault().post(new DevTestEvent(2));
				break;
			}
			break;
		}
	}

	// a response header is the command header with the high bit set
	private boolean matchCommand(int flag)
	{
		// False before any write has completed and after a disconnect, since command is null then.
		return command != null && flag == (command[0] | 0x80);
	}

	private void setState(int state)
	{
		// Posts a DevConnEvent on every call, even if the state is unchanged.
		this.state = state;
		EventBus.getDefault().post(new DevConnEvent(state));
	}

	public int getState()
	{
		return state;
	}

	public V12State getDeviceState()
	{
		return deviceState;
	}

	public DeviceProfile getDeviceProfile()
	{
		return deviceProfile;
	}

	public TestData getTestData()
	{
		return testData;
	}

	public DashboardData getDashboardData()
	{
		return dashboardData;
	}

	/**
	 * Holder is loaded on first access to instance, which delays creation of the singleton and its
	 * Handler until then.
	 */
	private static class Holder {
		private static final Wheel_V12 instance = new Wheel_V12();
	}

	public void disconnect()
	{
		// State drops to 0 at once, so offer stops accepting; the GATT itself is closed later in
		// onConnectionStateChange.
		if (gatt != null)
			gatt.disconnect();
		setState(0);
	}
}
