/*
 * Drives the V12 wheel connection from Array_V12 against a StandInWheel over Robolectric's
 * shadowed Bluetooth, covering scan and connect, state and profile reads, profile writes, test
 * mode, virtual keys, the dashboard stream and how commands are paced and retried. Each test
 * connects through connect() and then idles the main looper, so queued writes, answers and
 * notifications all run on the fake clock. The EventBus subscriber copies the screen's chain,
 * where a state event asks for the profile and the profile event is captured. tearDown disconnects
 * so the next test starts with no link.
 */
package com.lanvaro.v12.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.graphics.Color;
import android.os.Looper;
import android.util.SparseBooleanArray;

import com.lanvaro.v12.app.Cons_V12;
import com.lanvaro.v12.event.DevUpdateEvent;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class WheelV12Test {

	private StandInWheel wheel;
	/**
	 * A copy taken when the profile event arrives, so later edits to the live profile cannot
	 * change what the assertions see.
	 */
	private DeviceProfile profileAtEvent;

	@Before
	public void setUp()
	{
		wheel = StandInWheel.advertise("LS D502");
		// Registered before any connection, so the first state event already reaches
		// onDevUpdateEvent.
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown()
	{
		// Unregistered first, so the disconnect's own events cannot call readProfile on a link
		// that is closing.
		EventBus.getDefault().unregister(this);
		Array_V12.get().disconnect();
		idle();
	}

	// as V12MainActivity: the state read asks for the profile, whose event ends the loading
	@Subscribe
	public void onDevUpdateEvent(DevUpdateEvent event)
	{
		if (event.type == DevUpdateEvent.TYPE_STATE) Array_V12.get().readProfile();
		// A new DeviceProfile is built from the current one, not kept by reference.
		if (event.type == DevUpdateEvent.TYPE_PROFILE) profileAtEvent = new DeviceProfile(Array_V12.get().getDeviceProfile());
	}

	// as DeviceV12Fragment: scan for the name, connect to the first result
	private Wheel_V12 connect()
	{
		// Array_V12.model must be set before get() and connect; here it is 12, while
		// Launcher.connectDdm sets 0.
		Array_V12.model = 12;
		BluetoothLeScannerCompat.getScanner().startScan(List.of(new ScanFilter.Builder().setDeviceName("LS D502").build()), null,
				new ScanCallback() {
					@Override
					public void onScanResult(int callbackType, ScanResult result)
					{
						// Scanning stops at the first match, so connect runs once even if the
						// scanner reports the wheel again.
						BluetoothLeScannerCompat.getScanner().stopScan(this);
						Array_V12.get().connect(result.getDevice(), RuntimeEnvironment.getApplication());
					}
				});
		// Three seconds of looper time covers the scan result, the GATT connection and what
		// follows it.
		idle();
		return Array_V12.get();
	}

	private static void idle()
	{
		// idleFor moves the fake clock forward and runs each message due within it, delayed ones
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void connectsToTheScannedWheelAndDisconnects()
	{
		Wheel_V12 app = connect();
		// After connecting the state is expected to be 2, and after the disconnect 0.
		assertEquals(2, app.getState());
		assertTrue(wheel.isConnected());

		app.disconnect();
		idle();
		assertEquals(0, app.getState());
		assertFalse(wheel.isConnected());
	}

	@Test
	public void aConnectionThatFailsBeforeConnectingIsClosed()
	{
		Array_V12.model = 12;
		Array_V12.get().connect(wheel.device(), RuntimeEnvironment.getApplication());
		// the stack's common error status, before the connection is made
		shadowOf(wheel.device()).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
		assertTrue(shadowOf(shadowOf(wheel.device()).getBluetoothGatts().get(0)).isClosed());
	}

	@Test
	public void readsStateThenTheWholeProfile()
	{
		// These values are set on the wheel before connecting, so they can only reach the app
		// through the reads.
		wheel.state.mode = 7;
		wheel.state.panelState = 0;
		wheel.state.temperature = 41;
		wheel.profile().getKeymap().put(0, 9);
		wheel.profile().getKeymap().put(45, 12);
		wheel.profile().setAngle(540);
		wheel.profile().getClutchChart()[7][1] = 60000;

		Wheel_V12 app = connect();
		app.readState();
		idle();

		assertEquals(7, app.getDeviceState().mode);
		assertEquals(0, app.getDeviceState().panelState);
		assertEquals(41, app.getDeviceState().temperature);
		assertEquals(1, app.getDeviceState().fanLevel);
		// profileAtEvent is filled only because the subscriber answered the state event with
		// readProfile, so these checks also prove that chain ran.
		assertEquals(9, profileAtEvent.getKeymap().get(0));
		assertEquals(12, profileAtEvent.getKeymap().get(45));
		assertEquals(540, profileAtEvent.getAngle());
		assertEquals(60000, profileAtEvent.getClutchChart()[7][1]);
	}

	@Test
	public void profileWritesReachTheWheelAndEchoBack()
	{
		Wheel_V12 app = connect();
		DeviceProfile profile = app.getDeviceProfile();
		profile.setAngle(720);
		profile.getGameParams()[4] = 140;
		// The wheel's gameParams[4] becomes 140, so the block sent by pack(2) must carry the game
		// parameters.
		app.writeProfile(profile.pack(2));
		app.writeMapping(12, 14);
		app.writeForceFeedbackReverse(1);
		app.writeAngle(1080);
		idle();

		assertEquals(140, wheel.profile().getGameParams()[4]);
		assertEquals(14, wheel.profile().getKeymap().get(12));
		assertEquals(1, wheel.profile().getFfbReverse());
		assertEquals(1080, wheel.profile().getAngle());
		// The app's own profile object also shows the mapping and angle, so the wheel's answers
		// update the object the caller holds.
		assertEquals(14, profile.getKeymap().get(12));
		assertEquals(1080, profile.getAngle());
	}

	@Test
	public void settingsResetFanAndCalibration()
	{
		Wheel_V12 app = connect();
		// Changed on the wheel after connecting, so only the reset can bring key 12 back to 12.
		wheel.profile().getKeymap().put(12, 30);
		// as V12SettingsActivity's reset
		app.writeProfileReset();
		DeviceProfile profile = app.getDeviceProfile();
		for (int[] led : profile.getPanelLed()) {
			led[0] = 255;
			led[1] = 0;
			led[2] = 0;
		}
		// Every panel LED is set red in the app's profile before blocks 3 and 4 are sent; LED 9 on
		// the wheel must then be red.
		app.writeLed(Color.RED);
		app.writeProfile(profile.pack(3));
		app.writeProfile(profile.pack(4));
		app.writeFanLevel(2);
		app.toggleCalibrateCenter(false);
		idle();

		assertEquals(12, wheel.profile().getKeymap().get(12));
		assertArrayEquals(new int[] {255, 0, 0}, wheel.profile().getPanelLed()[9]);
		assertEquals(2, wheel.state.fanLevel);
		// toggleCalibrateCenter(false) is expected to leave the wheel's calibration at 2.
		assertEquals(2, wheel.calibration);
	}

	@Test
	public void panelLedAndDoubleClutch()
	{
		Wheel_V12 app = connect();
		app.writeLed(3, Color.BLUE);
		app.toggleDoubleClutch(true);
		idle();

		assertArrayEquals(new int[] {0, 0, 255}, wheel.profile().getPanelLed()[3]);
		assertArrayEquals(new int[] {0, 0, 255}, app.getDeviceProfile().getPanelLed()[3]);
		assertEquals(1, wheel.state.doubleClutch);
		// Both the wheel and the app's state show double clutch on, so the app takes the change
		// from the answer as well.
		assertEquals(1, app.getDeviceState().doubleClutch);
	}

	@Test
	public void testModeShowsInputsAndVirtualKeysReachTheWheel()
	{
		Wheel_V12 app = connect();
		app.enterTestMode(0);
		idle();
		wheel.pressed.addAll(List.of(10, 18, 41));
		wheel.lx = 255;
		wheel.update();
		idle();
		SparseBooleanArray keys = app.getTestData().getPressArray();
		assertTrue(keys.get(10) && keys.get(18) && keys.get(41));
		assertFalse(keys.get(9));
		assertEquals(255, app.getTestData().getLx());

		// as V12TestActivity's onPause, then a pedal test
		app.exitTestMode();
		app.enterTestMode(1);
		idle();
		wheel.acc = 32768;
		wheel.pressed.add(33);
		wheel.update();
		idle();
		// enterTestMode(1) is expected to put the wheel in test mode 2.
		assertEquals(2, wheel.testMode);
		assertEquals(32768, app.getTestData().getAcc());
		// keys is the array fetched during the first test mode, yet it now has 33, so
		// getPressArray hands back the same array and does not rebuild it.
		assertTrue(keys.get(33));

		int[][] pad = new int[3][8];
		pad[1][2] = 1;
		app.sendVirtualKeyCode(pad);
		idle();
		// pad[1][2] = 1 becomes bit 2 of the wheel's second key byte: 1 << 2 = 4.
		assertEquals(4, wheel.virtualKeys[1]);
	}

	@Test
	public void aRejectedWriteDoesNotHoldUpTheNextOnes()
	{
		Wheel_V12 app = connect();
		ShadowBluetoothGatt client = shadowOf(shadowOf(wheel.device()).getBluetoothGatts().get(0));
		// the stack is busy
		client.setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
		// The busy result makes this write fail; the angle write after it must still go out once
		// writes succeed again.
		app.writeFanLevel(2);
		idle();
		client.setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
		app.writeAngle(1080);
		idle();
		assertEquals(1080, wheel.profile().getAngle());
	}

	@Test
	public void aRetriedCommandKeepsTheWritesPaced()
	{
		Wheel_V12 app = connect();
		BluetoothGattDescriptor notifications = shadowOf(wheel.device()).getBluetoothGatts().get(0)
				.getService(Cons_V12.UUID_SERVICE).getCharacteristic(Cons_V12.UUID_NOTIFY).getDescriptor(Cons_V12.UUID_CCCD);
		// the wheel misses the command, so it is sent again after the timeout, and then answered
		notifications.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		app.writeFanLevel(2);
		idle();
		notifications.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		idle();
		assertEquals(2, wheel.state.fanLevel);

		// one write at a time, 100 ms apart
		app.writeAngle(1080);
		app.writeFanLevel(3);
		// At 150 ms only the angle write has landed and the fan level still reads 2; the rest of
		// the idle lets the second write through.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertEquals(1080, wheel.profile().getAngle());
		assertEquals(2, wheel.state.fanLevel);
		idle();
		assertEquals(3, wheel.state.fanLevel);
	}

	@Test
	public void commandSenderGoesOnPastARejectedWriteAndEndsOnCancel() throws Exception
	{
		connect();
		BluetoothGatt client = shadowOf(wheel.device()).getBluetoothGatts().get(0);
		// A CommandSender built directly on the GATT client and write characteristic, running as
		// its own thread, so this test waits with real sleeps instead of the looper.
		CommandSender sender = new CommandSender(client, client.getService(Cons_V12.UUID_SERVICE).getCharacteristic(Cons_V12.UUID_WRITE));
		sender.start();
		shadowOf(client).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
		sender.put(new byte[] {Cons_V12.REPORT_ID_EDIT_PARAMS_REQ, Cons_V12.CMD_UPDATE_FAN_LEVEL, 2});
		Thread.sleep(500);
		shadowOf(client).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
		sender.put(new byte[] {Cons_V12.REPORT_ID_EDIT_PARAMS_REQ, Cons_V12.CMD_UPDATE_FAN_LEVEL, 3});
		// Polls every 50 ms for at most 40 rounds, about two seconds, until the second command
		// arrives.
		for (int i = 0; i < 40 && wheel.state.fanLevel != 3; i++) Thread.sleep(50);
		assertEquals(3, wheel.state.fanLevel);

		// it waits for next() after that write
		sender.cancel();
		// join waits up to two seconds; cancel must wake the thread from its wait for next(), or
		// it stays alive.
		sender.join(2000);
		assertFalse(sender.isAlive());
	}

	@Test
	public void dashboardStreamsWhileOn()
	{
		Wheel_V12 app = connect();
		// With the dashboard on, each update() from the wheel streams rpm and gear to the app.
		app.toggleDashboard(true);
		idle();
		wheel.dashboard.setRpm(7200);
		wheel.dashboard.setGear(3);
		wheel.update();
		idle();
		assertEquals(7200, app.getDashboardData().getRpm());
		assertEquals(3, app.getDashboardData().getGear());

		app.toggleDashboard(false);
		idle();
		// Turning the dashboard off is expected to stop the wheel's stream.
		assertFalse(wheel.dashboardOn);
	}
}
