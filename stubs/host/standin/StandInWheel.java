/*
 * Stand-in for the wheel, a BLE device that can't be reached here. It runs on Robolectric's
 * Bluetooth shadows: it advertises the name its caller gives, accepts the GATT connection, offers
 * the service and characteristics named in Cons_V12, and answers the wheel protocol (requests
 * 0x50-0x54, answers 0xD0-0xD4) from what it holds: its state, its profile, the test inputs and
 * the dashboard data its caller sets, all of which the caller can read back. The radio is the
 * main looper: answers are posted to it, so a caller idles the looper to let them arrive.
 * answer() reads one request; another wheel's protocol overrides it.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lanvaro.v12.app.Cons_V12;
import com.lanvaro.v12.device.DashboardData;
import com.lanvaro.v12.device.DeviceProfile;
import com.lanvaro.v12.device.V12State;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public class StandInWheel {

	// bit order of the panel keys in a test report
	private static final int[] TEST_KEYS = {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 16,
			14, 15, 18, 41, 42, 19, 44, 45
	};

	private static int count;

	/** The wheel's state, as a read-state answer carries it. */
	public final V12State state = new V12State();
	/** Dashboard data, sent while the dashboard is on. */
	public final DashboardData dashboard = new DashboardData();
	/** Test inputs: key codes held down (panel keys, lever keys 25/26, gears 27-33), stick, paddles; raw 16-bit wheel angle and pedals. */
	public final Set<Integer> pressed = new HashSet<>();
	public int lx = 128, ly = 128, leftTopPaddle, rightTopPaddle, leftBottomPaddle, rightBottomPaddle;
	public int angle = 32768, acc, brake, clutch;

	/** What the app set last: test mode (0 off, 1 panel, 2 pedals), dashboard, calibration (1 centring, 2 done), road sensitivity, virtual keys. */
	public int testMode;
	public boolean dashboardOn;
	public int calibration;
	public int roadSensitivity;
	public final int[] virtualKeys = new int[3];

	private final DeviceProfile factory = new DeviceProfile();
	private DeviceProfile profile;

	private final BluetoothDevice device;
	private final BluetoothGattService service = new BluetoothGattService(Cons_V12.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
	private final BluetoothGattCharacteristic notifier = new BluetoothGattCharacteristic(Cons_V12.UUID_NOTIFY,
			BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
	private final BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(Cons_V12.UUID_CCCD,
			BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
	private final Handler radio = new Handler(Looper.getMainLooper());
	private BluetoothGatt gatt;
	private BluetoothGattCallback app;

	/** Switches Bluetooth on and starts a wheel advertising the given name; scans started before or after find it. */
	public static StandInWheel advertise(String name)
	{
		return advertise(name, StandInWheel::new);
	}

	/** The same, for a wheel of another protocol. */
	protected static <W extends StandInWheel> W advertise(String name, Function<BluetoothDevice, W> make)
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		W wheel = make.apply(adapter.getRemoteDevice(String.format("02:00:00:00:00:%02X", ++count & 0xff)));
		shadowOf(wheel.device()).setName(name);
		ByteArrayOutputStream adv = new ByteArrayOutputStream();
		adv.writeBytes(new byte[] {2, 0x01, 0x06, (byte) (name.length() + 1), 0x09});
		adv.writeBytes(name.getBytes(StandardCharsets.US_ASCII));
		ScanResult result = new ScanResult(wheel.device(), ScanRecord.parseFromBytes(adv.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
		ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
		scanner.addScanResult(result);
		for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
			if (scan.scanCallback() != null && (scan.scanFilters() == null || scan.scanFilters().isEmpty()
					|| scan.scanFilters().stream().anyMatch(filter -> filter.matches(result))))
				scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
		}
		return wheel;
	}

	protected StandInWheel(BluetoothDevice device)
	{
		this.device = device;
		BluetoothGattCharacteristic writer = new BluetoothGattCharacteristic(Cons_V12.UUID_WRITE,
				BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
				BluetoothGattCharacteristic.PERMISSION_WRITE);
		notifier.addDescriptor(cccd);
		service.addCharacteristic(writer);
		service.addCharacteristic(notifier);
		shadowOf(device).setGattConnectionInterceptor(this::accept);

		state.mode = 1;
		state.majorVer = 1;
		state.minorVer = 2;
		state.pedalState = state.leverState = state.motorState = state.panelState = state.brakeState = 1;
		state.panelMajorVer = 1;
		state.temperature = 35;
		state.fanLevel = 1;
		for (int key = 0; key < 48; key++) factory.getKeymap().put(key, key);
		factory.setAngle(900);
		factory.setForceFeedback(80);
		int[] params = {40, 55, 80, 80, 100, 60, 50, 70, 30};
		System.arraycopy(params, 0, factory.getGameParams(), 0, params.length);
		for (int[] led : factory.getPanelLed()) Arrays.fill(led, 255);
		for (int i = 0; i < 8; i++) {
			int[][][] charts = {factory.getAccChart(), factory.getBrakeChart(), factory.getClutchChart()};
			for (int[][] chart : charts) {
				chart[i][0] = (i + 1) * 455;
				chart[i][1] = (i + 1) * 7281;
			}
		}
		profile = new DeviceProfile(factory);
	}

	public BluetoothDevice device()
	{
		return device;
	}

	/** The stored profile (keys, angle, force feedback, game params, LEDs, pedal charts). */
	public DeviceProfile profile()
	{
		return profile;
	}

	public boolean isConnected()
	{
		return gatt != null;
	}

	/** Sends what the caller changed: test data while in test mode, dashboard data while the dashboard is on. */
	public void update()
	{
		if (testMode != 0) sendTestData(testMode == Cons_V12.CMD_TESTING_PANEL ? Cons_V12.CMD_TESTING_DATA_1 : Cons_V12.CMD_TESTING_DATA_2);
		if (dashboardOn) sendDashboard();
	}

	// a new GATT client: offer the service, see its writes, and accept the connection
	private void accept(BluetoothGatt client)
	{
		ShadowBluetoothGatt shadow = shadowOf(client);
		BluetoothGattCallback callback = shadow.getGattCallback();
		shadow.addDiscoverableService(service);
		shadow.allowCharacteristicNotification(notifier);
		shadow.setGattCallback(new BluetoothGattCallback() {

			@Override
			public void onConnectionStateChange(BluetoothGatt g, int status, int newState)
			{
				if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					gatt = null;
					testMode = 0;
					dashboardOn = false;
				}
				callback.onConnectionStateChange(g, status, newState);
			}

			@Override
			public void onServicesDiscovered(BluetoothGatt g, int status)
			{
				callback.onServicesDiscovered(g, status);
			}

			@Override
			public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status)
			{
				callback.onDescriptorWrite(g, descriptor, status);
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status)
			{
				byte[] request = characteristic.getValue().clone();
				callback.onCharacteristicWrite(g, characteristic, status);
				if (request.length > 0) answer(request);
			}
		});
		gatt = client;
		app = callback;
		cccd.setValue(null);
		radio.post(() -> shadow.notifyConnection(device.getAddress()));
	}

	/** Answers one request the way the app's parsers read it, from what the wheel holds. */
	protected void answer(byte[] q)
	{
		switch (q[0] & 0xff) {

		case Cons_V12.REPORT_ID_READ_STATE_REQ:
			send(0xD0, q[1], state.mode, state.minorVer, state.majorVer, state.pedalState, state.leverState, state.motorState, 0,
					state.panelState, state.temperature, state.panelMinorVer, state.panelMajorVer, state.otaMode, state.fanLevel,
					state.doubleClutch, state.brakeState);
			break;

		case Cons_V12.REPORT_ID_READ_PROFILE_REQ:
			byte[] page = profile.pack(q[2]);
			page[0] = (byte) Cons_V12.REPORT_ID_READ_PROFILE_RESP;
			page[1] = q[1];
			send(page);
			break;

		case Cons_V12.REPORT_ID_WRITE_PROFILE_REQ:
			byte[] stored = Arrays.copyOf(q, 20);
			stored[0] = (byte) Cons_V12.REPORT_ID_READ_PROFILE_RESP;
			profile.unpack(stored);
			send(Cons_V12.REPORT_ID_WRITE_PROFILE_RESP, q[1], q[2]);
			break;

		case Cons_V12.REPORT_ID_EDIT_PARAMS_REQ:
			edit(q);
			break;

		case Cons_V12.REPORT_ID_TESTING_REQ:
			testMode = q[1] == Cons_V12.CMD_TESTING_EXIT ? 0 : q[1];
			// entering answers with the first test report; leaving, with the last panel report
			sendTestData(q[1] == Cons_V12.CMD_TESTING_PEDAL ? Cons_V12.CMD_TESTING_DATA_2 : Cons_V12.CMD_TESTING_DATA_1);
			break;
		}
	}

	// 0x53: apply the edit, then answer with what is stored
	private void edit(byte[] q)
	{
		int cmd = q[1], mode = q[2];
		switch (cmd) {

		case Cons_V12.CMD_UPDATE_KEYMAP:
			profile.getKeymap().put(q[3] & 0xff, q[4] & 0xff);
			send(0xD3, cmd, mode, q[3], profile.getKeymap().get(q[3] & 0xff));
			break;

		case Cons_V12.CMD_UPDATE_FFB:
			profile.setForceFeedback(q[3] & 0xff);
			if (q.length > 4) profile.setFfbReverse(q[4]);
			send(0xD3, cmd, mode, profile.getForceFeedback(), profile.getFfbReverse());
			break;

		case Cons_V12.CMD_UPDATE_ANGLE:
			profile.setAngle((q[4] & 0xff) | (q[5] & 0xff) << 8);
			send(0xD3, cmd, mode, 0, profile.getAngle(), profile.getAngle() >> 8);
			break;

		case Cons_V12.CMD_RESET_PROFILE:
			profile = new DeviceProfile(factory);
			send(0xD3, cmd, mode);
			break;

		case Cons_V12.CMD_UPDATE_FORCE:
			int[] params = profile.getGameParams();
			for (int i = 0; i < params.length; i++) params[i] = q[3 + i] & 0xff;
			send(concat(new int[] {0xD3, cmd, mode}, params));
			break;

		case Cons_V12.CMD_UPDATE_LED_1:
		case Cons_V12.CMD_UPDATE_LED_2:
			int[] leds = {0xD3, cmd, mode, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
			for (int i = 0; i < 15; i++) {
				int[] led = profile.getPanelLed()[(cmd == Cons_V12.CMD_UPDATE_LED_1 ? 0 : 5) + i / 3];
				led[i % 3] = q[3 + i] & 0xff;
				leds[3 + i] = led[i % 3];
			}
			send(leds);
			break;

		case Cons_V12.CMD_UPDATE_CHART_1:
		case Cons_V12.CMD_UPDATE_CHART_2:
			int[][] chart = q[3] == 0 ? profile.getAccChart() : q[3] == 1 ? profile.getBrakeChart() : profile.getClutchChart();
			int[] points = {0xD3, cmd, mode, q[3], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
			for (int j = 0; j < 8; j++) {
				int[] point = chart[(cmd == Cons_V12.CMD_UPDATE_CHART_1 ? 0 : 4) + j / 2];
				point[j % 2] = (q[4 + j * 2] & 0xff) | (q[5 + j * 2] & 0xff) << 8;
				points[4 + j * 2] = point[j % 2];
				points[5 + j * 2] = point[j % 2] >> 8;
			}
			send(points);
			break;

		case Cons_V12.CMD_UPDATE_CALIBRATE:
			calibration = q[2];
			send(0xD3, cmd, q[2]);
			break;

		case Cons_V12.CMD_UPDATE_ROAD_SENSITIVITY:
			roadSensitivity = q[3] & 0xff;
			send(0xD3, cmd, mode, roadSensitivity);
			break;

		case Cons_V12.CMD_UPDATE_FAN_LEVEL:
			state.fanLevel = q[2] & 0xff;
			send(0xD3, cmd, state.fanLevel);
			break;

		case Cons_V12.CMD_TOGGLE_DOUBLE_CLUTCH:
			state.doubleClutch = q[3];
			send(0xD3, cmd, mode, state.doubleClutch);
			break;

		case Cons_V12.CMD_SEND_VIRTUAL_KEY:
			for (int i = 0; i < 3; i++) virtualKeys[i] = q[2 + i] & 0xff;
			send(0xD3, cmd, virtualKeys[0], virtualKeys[1], virtualKeys[2]);
			break;

		case Cons_V12.CMD_DASHBOARD_TOGGLE:
			dashboardOn = q[3] == 1;
			send(0xD3, cmd, mode, q[3]);
			if (dashboardOn) sendDashboard();
			break;
		}
	}

	private void sendTestData(int type)
	{
		if (type == Cons_V12.CMD_TESTING_DATA_1) {
			int[] bits = new int[3];
			for (int i = 0; i < TEST_KEYS.length; i++) {
				if (pressed.contains(TEST_KEYS[i])) bits[i / 8] |= 1 << (i % 8);
			}
			send(0xD4, type, bits[0], bits[1], bits[2], lx, ly, leftTopPaddle, rightTopPaddle,
					leftBottomPaddle, leftBottomPaddle >> 8, rightBottomPaddle, rightBottomPaddle >> 8);
		} else {
			int gear = pressed.contains(33) ? 0xFF : 0;
			for (int g = 1; g <= 6; g++) {
				if (pressed.contains(26 + g)) gear = g;
			}
			send(0xD4, type, angle, angle >> 8, acc, acc >> 8, brake, brake >> 8, clutch, clutch >> 8,
					(pressed.contains(26) ? 1 : 0) | (pressed.contains(25) ? 2 : 0), gear);
		}
	}

	private void sendDashboard()
	{
		DashboardData d = dashboard;
		send(0xD3, Cons_V12.CMD_DASHBOARD_DATA, state.mode, d.getMaxRpm(), d.getMaxRpm() >> 8, d.getRpm(), d.getRpm() >> 8,
				d.getSpeed(), d.getSpeed() >> 8, d.getGear(), d.getPosition(), d.getLap(),
				d.getLapTime(), d.getLapTime() >> 8, d.getLapTime() >> 16, d.getLapTime() >> 24,
				d.getBestTime(), d.getBestTime() >> 8, d.getBestTime() >> 16, d.getBestTime() >> 24);
	}

	private static int[] concat(int[] a, int[] b)
	{
		int[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	// a report is 20 bytes
	protected void send(int... values)
	{
		byte[] data = new byte[Math.max(20, values.length)];
		for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
		send(data);
	}

	protected void send(byte[] data)
	{
		radio.post(() -> {
			if (gatt == null || !Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return;
			notifier.setValue(data);
			app.onCharacteristicChanged(gatt, notifier, data);
		});
	}
}
