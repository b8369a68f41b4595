/*
 * Drives one Bluetooth LE wheel over GATT, where commands are byte packets that the public read
 * and write methods queue and the main-looper handler sends one at a time. connect starts a chain
 * of callbacks: service discovery, then enabling notifications, and only the descriptor write's
 * callback sets state to 2 and starts the send loop. Each notification is unpacked into
 * deviceState, deviceProfile or testData and broadcast as a NotifyEvent. Except for test data, it
 * also releases the next queued packet after 100 ms. A disconnect or failed status stops the loop
 * and empties the queue.
 */
package com.star.v10.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lanvaro.lib.util.GattLog
import com.star.v10.device.event.NotifyEvent
import com.star.v10.device.event.StateEvent
import com.star.v10.extension.Mode
import com.star.v10.extension.Protocol
import java.util.UUID
import org.greenrobot.eventbus.EventBus

/**
 * One shared instance, created lazily through Holder on first use of instance.
 */
class Device_FFB private constructor() : Device(2) {
    companion object {
        val instance = Holder.instance
    }

    /**
     * 0 means disconnected, and only onDescriptorWrite sets 2, which isConnected checks. Every
     * assignment posts a StateEvent, even when the value does not change.
     */
    var state = 0
        set(value) {
            field = value
            EventBus.getDefault().post(StateEvent(model))
        }
    private var MSG_IDLE = 0x00
    private val MSG_NEXT = 0x01
    private val MSG_TIMEOUT = 0x02
    private val queue = ArrayList<ByteArray>()
    private var gatt: BluetoothGatt? = null
    private var gattCharacteristic: BluetoothGattCharacteristic? = null

    // Write queue: idle polls for packets, next sends one, timeout resends up to 3 times
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_IDLE -> {
                if (queue.isEmpty()) {
                    it.target.sendEmptyMessageDelayed(MSG_IDLE, 100)
                } else {
                    it.target.sendEmptyMessage(MSG_NEXT)
                }
            }
            MSG_NEXT -> {
                // Each newly sent packet starts with a fresh set of retries.
                retryCount = 0
                if (queue.isEmpty()) {
                    it.target.sendEmptyMessageDelayed(MSG_IDLE, 100)
                } else {
                    // The packet is kept so MSG_TIMEOUT can resend the same bytes.
                    packet = queue.removeFirst()
                    gattCharacteristic?.value = packet
                    gatt?.writeCharacteristic(gattCharacteristic)
                    // A notification within 500 ms removes this timeout and schedules MSG_NEXT
                    // instead.
                    it.target.sendEmptyMessageDelayed(MSG_TIMEOUT, 500)
                }
            }
            MSG_TIMEOUT -> {
                // Trace: the first timeout at 500 ms resends with retryCount 0, and further
                // timeouts at 2500 and 4500 ms resend with 1 and 2. At 6500 ms retryCount is 3 and
                // the link is dropped, so a packet is written four times at most.
                if (retryCount < 3) {
                    packet?.let { bytes ->
                        gattCharacteristic?.value = bytes
                        gatt?.writeCharacteristic(gattCharacteristic)
                        it.target.sendEmptyMessageDelayed(MSG_TIMEOUT, 2000)
                    }
                    retryCount++
                } else {
                    disconnect()
                }
            }
        }
        true
    }
    private var retryCount = 0
    private var packet: ByteArray? = null
    val deviceState = DeviceState()
    val deviceProfile = DeviceProfile()
    val testData = TestData()

    fun connect(device: BluetoothDevice, context: Context) {
        device.connectGatt(context, false, gattCallback)
    }

    /**
     * Only asks the stack to disconnect; closing gatt and clearing the queue happen in
     * onConnectionStateChange.
     */
    fun disconnect() {
        gatt?.disconnect()
        state = 0
    }

    val isConnected get() = state == 2

    fun readState() {
        enqueue(byteArrayOf(0x50, 0x01))
    }

    fun readProfile() {
        // Six requests, one per profile part 0 to 5; each response releases the next, so they go
        // out in order.
        for (i in 0 until 6) {
            readProfile(i)
        }
    }

    fun readProfile(num: Int) {
        val packet = byteArrayOf(0x51, deviceState.mode.toByte(), num.toByte())
        enqueue(packet)
    }

    fun writeProfile(num: Int, profile: DeviceProfile = deviceProfile, mode: Int = deviceState.mode) {
        // pack must return at least two bytes, since its first two are replaced by the write
        // command and the target mode.
        val packet = profile.pack(num)
        packet[0] = 0x52
        packet[1] = mode.toByte()
        enqueue(packet)
    }

    fun writeReset() {
        val packet = byteArrayOf(0x53, 0x08, deviceState.mode.toByte())
        enqueue(packet)
    }

    fun switchMode(mode: Int) {
        val packet = byteArrayOf(0x53, 0x01, mode.toByte())
        enqueue(packet)
    }

    fun writeMode(mode: Int) = switchMode(mode)

    fun writeMapping(target: Int, replace: Int) {
        // Unlike the other edits, this takes the mode from Mode.current, not deviceState.mode.
        // Target and replace land at bytes 3 and 4, where handleNotifyData reads the keymap echo.
        val packet = byteArrayOf(0x53, 0x02, Mode.current.toByte(), target.toByte(), replace.toByte())
        enqueue(packet)
    }

    fun toggleTest(on: Boolean) {
        val packet = byteArrayOf(0x54, if (on) 0x01 else 0x02)
        enqueue(packet)
    }

    // The angle is an unsigned little-endian short, as params[0] of the profile
    fun writeAngle(angle: Int) {
        // Example: 900 is 0x0384, sent as 0x84 then 0x03.
        val packet = byteArrayOf(0x53, 0x04, deviceState.mode.toByte(), angle.toByte(), (angle shr 8).toByte())
        enqueue(packet)
    }

    // Strength and reverse travel together, so either one left out keeps the profile's value
    fun writeForceFeedback(
        stiffness: Int = deviceProfile.params[1],
        reverse: Boolean = deviceProfile.ffbReverse
    ) {
        // toByte keeps only the low eight bits of stiffness.
        val packet = byteArrayOf(0x53, 0x03, deviceState.mode.toByte(), stiffness.toByte(), if (reverse) 1 else 0)
        enqueue(packet)
    }

    // The four game forces (spring, damping, friction, inertia) are params 2 to 5 of the profile
    fun writeForce(
        spring: Int = deviceProfile.params[2],
        damping: Int = deviceProfile.params[3],
        friction: Int = deviceProfile.params[4],
        inertia: Int = deviceProfile.params[5]
    ) {
        val packet = byteArrayOf(0x53, 0x09, deviceState.mode.toByte(), spring.toByte(), damping.toByte(), friction.toByte(), inertia.toByte())
        enqueue(packet)
    }

    /**
     * Only appends; nothing is sent until the handler loop runs, which starts once notifications
     * are enabled.
     */
    private fun enqueue(value: ByteArray) {
        queue.add(value)
    }

    private val gattCallback = object : GattLog() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(bluetoothGatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(bluetoothGatt, status, newState)
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt = bluetoothGatt
                gatt?.discoverServices()
            }
            // A failed status lands here even alongside STATE_CONNECTED, so such a connection is
            // closed right after discovery was requested.
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                state = 0
                bluetoothGatt?.close()
                gatt = null
                // Pending messages are removed first so the loop stops. The clear is then posted
                // to run on the main looper, the thread that reads the queue.
                handler.removeMessages(MSG_IDLE)
                handler.removeMessages(MSG_NEXT)
                handler.removeMessages(MSG_TIMEOUT)
                handler.post { queue.clear() }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // Writes go to fff2, and notifications come from fff1 of the same service.
            val serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
            val connService = gatt?.getService(serviceUuid)
            val characteristicUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
            gattCharacteristic = connService?.getCharacteristic(characteristicUuid)

            val notifyUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
            enableNotification(gatt, connService?.getCharacteristic(notifyUuid))
        }

        @SuppressLint("MissingPermission")
        fun enableNotification(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            gatt?.setCharacteristicNotification(characteristic, true)
            // 0x2902 is the standard Client Characteristic Configuration descriptor; writing
            // ENABLE_NOTIFICATION_VALUE to it turns notifications on.
            val descriptor = characteristic?.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
            descriptor?.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt?.writeDescriptor(descriptor)
        }

        @SuppressLint("MissingPermission")
        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Set without checking status or which descriptor was written.
            state = 2
            handler.sendEmptyMessage(MSG_IDLE)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            characteristic?.value?.let {
                handleNotifyData(it)
            }
        }
    }

    private fun handleNotifyData(data: ByteArray) {
        // ORing 0x80 maps a request id to its response id: the test command 0x54 comes back as
        // 0xD4, 212. A notification shorter than two bytes throws here, and a keymap echo needs
        // five.
        val report = (data[0].toInt() and 0xFF) or 0x80
        val cmd = data[1].toInt() and 0xFF
        // Whether this notification releases the next queued write
        var next = true
        when (report) {
            Protocol.REPORT_ID_READ_STATE_RESP -> {
                deviceState.unpack(data)
            }
            Protocol.REPORT_ID_READ_PROFILE_RESP -> {
                deviceProfile.unpack(data)
            }
            // An edit echo; only the keymap one changes local data, and the others just release
            // the queue.
            Protocol.REPORT_ID_EDIT_PARAMS_RESP -> {
                if (cmd == Protocol.CMD_UPDATE_KEYMAP) {
                    val input = data[3].toInt() and 0xFF
                    val output = data[4].toInt() and 0xFF
                    deviceProfile.keymap.put(input, output)
                }
            }
            Protocol.REPORT_ID_TESTING_RESP -> {
                if (cmd == Protocol.CMD_TESTING_DATA) {
                    testData.unpack(data)
                    // Test data streams in and answers no write, so it neither releases the queue
                    // nor cancels a pending timeout.
                    next = false
                }
            }
            else -> {}
        }
        // Posted for every notification after the unpack, so subscribers read fresh values.
        EventBus.getDefault().post(NotifyEvent(report, cmd, data))
        if (next) {
            handler.removeMessages(MSG_TIMEOUT)
            // The 100 ms gap spaces the writes; if the queue is empty by then, MSG_NEXT falls back
            // to idle polling.
            handler.sendEmptyMessageDelayed(MSG_NEXT, 100)
        }
    }

    private object Holder {
        val instance = Device_FFB()
    }
}
