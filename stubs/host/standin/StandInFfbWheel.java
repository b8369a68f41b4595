/*
 * Stand-in for the FFB wheel: the stand-in wheel answering the FFB protocol that V10's Device_FFB
 * speaks (requests 0x50-0x54, answers 0xD0-0xD4, as DeviceState, DeviceProfile and TestData read
 * them). It holds its state and profile in those V10 classes; its test inputs are the inherited
 * ones, in V10 key codes, the wheel angle and pedals sent as the high byte of their 16 bits.
 */
package standin;

import android.bluetooth.BluetoothDevice;

import com.star.v10.device.DeviceProfile;
import com.star.v10.device.DeviceState;

public class StandInFfbWheel extends StandInWheel {

	/** The wheel's state, as a read-state answer carries it. */
	public final DeviceState ffbState = new DeviceState();

	private final DeviceProfile factory = new DeviceProfile();
	private DeviceProfile ffbProfile;

	public static StandInFfbWheel advertise(String name)
	{
		return advertise(name, StandInFfbWheel::new);
	}

	private StandInFfbWheel(BluetoothDevice device)
	{
		super(device);
		ffbState.setMode(1);
		ffbState.setVersion(5);
		ffbState.setPedalState(1);
		ffbState.setLeverState(1);
		ffbState.setAngleMode(1);
		int[] params = {900, 80, 50, 50, 50, 50};
		System.arraycopy(params, 0, factory.getParams(), 0, params.length);
		for (int i = 0; i < 4; i++) {
			for (int[][] chart : new int[][][] {factory.getAccChart(), factory.getBrakeChart(), factory.getClutchChart()}) {
				chart[i][0] = (i + 1) * 819;
				chart[i][1] = (i + 1) * 13107;
			}
		}
		ffbProfile = copy(factory);
	}

	/** The stored profile (keys, angle, force feedback and game forces, reverse, pedal charts). */
	public DeviceProfile ffbProfile()
	{
		return ffbProfile;
	}

	// part by part, as the wheel sends it
	private static DeviceProfile copy(DeviceProfile from)
	{
		DeviceProfile to = new DeviceProfile();
		for (int i = 0; i < 6; i++) to.unpack(from.pack(i));
		return to;
	}

	/** Sends the test inputs while in test mode. */
	@Override
	public void update()
	{
		if (testMode == 0) return;
		int[] keys = new int[3];
		for (int code = 0; code < 18; code++) {
			if (pressed.contains(code)) keys[code / 8] |= 1 << (code % 8);
		}
		int levers = 0;
		for (int code = 23; code <= 26; code++) {
			if (pressed.contains(code)) levers |= 1 << (code - 23);
		}
		int gear = pressed.contains(33) ? 0xFF : 0;
		for (int g = 1; g <= 6; g++) {
			if (pressed.contains(26 + g)) gear = g;
		}
		send(0xD4, 0x03, keys[0], keys[1], keys[2], 0, angle >> 8, 0, acc >> 8, brake >> 8, clutch >> 8, 0, levers, gear);
	}

	@Override
	protected void answer(byte[] q)
	{
		switch (q[0] & 0xff) {

		case 0x50:
			send(0xD0, q[1], ffbState.getMode(), ffbState.getVersion(), ffbState.getVersion() >> 8,
					ffbState.getPedalState(), ffbState.getLeverState(), ffbState.getAngleMode());
			break;

		case 0x51:
			byte[] page = ffbProfile.pack(q[2]);
			page[0] = (byte) 0xD1;
			page[1] = q[1];
			send(page);
			break;

		case 0x52:
			ffbProfile.unpack(q);
			send(0xD2, q[1], q[2]);
			break;

		case 0x53:
			edit(q);
			break;

		case 0x54:
			// enter (1) answers, then streams the inputs; exit (2) answers alone
			testMode = q[1] == 0x02 ? 0 : 1;
			send(0xD4, q[1]);
			update();
			break;
		}
	}

	// 0x53: apply the edit, then answer with what is stored
	private void edit(byte[] q)
	{
		int cmd = q[1], mode = q[2];
		int[] params = ffbProfile.getParams();
		switch (cmd) {

		case 0x01:
			ffbState.setMode(mode);
			send(0xD3, cmd, mode);
			break;

		case 0x02:
			ffbProfile.getKeymap().put(q[3] & 0xff, q[4] & 0xff);
			send(0xD3, cmd, mode, q[3], ffbProfile.getKeymap().get(q[3] & 0xff));
			break;

		case 0x03:
			params[1] = q[3] & 0xff;
			ffbProfile.setFfbReverse(q[4] == 1);
			send(0xD3, cmd, mode, params[1], q[4]);
			break;

		case 0x04:
			params[0] = (q[3] & 0xff) | (q[4] & 0xff) << 8;
			send(0xD3, cmd, mode, params[0], params[0] >> 8);
			break;

		case 0x08:
			ffbProfile = copy(factory);
			send(0xD3, cmd, mode);
			break;

		case 0x09:
			for (int i = 0; i < 4; i++) params[2 + i] = q[3 + i] & 0xff;
			send(0xD3, cmd, mode, params[2], params[3], params[4], params[5]);
			break;
		}
	}
}
