package com.lanvaro.lib.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import timber.log.Timber;

/**
 * Client-side GATT callback that only logs each event through Timber, with status codes as raw
 * ints and payloads as spaced hex. Every callback that carries bytes reads them from the
 * descriptor or characteristic object, not from a parameter. A null value is logged as length 0
 * with empty text, so HexDump never receives null. Because the class is not final and does nothing
 * beyond logging, a subclass can override single callbacks and keep the rest as logs.
 */
public class GattLog extends BluetoothGattCallback {

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // newState is logged as its raw int, for example 2 for BluetoothProfile.STATE_CONNECTED
        // and 0 for STATE_DISCONNECTED.
        Timber.d("onConnectionStateChange(%s, %s)", status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Timber.d("onServicesDiscovered(%s)", status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        byte[] data = descriptor.getValue();
        // The early return logs the same format with length 0 and empty text, keeping log lines
        // uniform.
        if (data == null) {
            Timber.d("onDescriptorWrite(%s)[%s] %s", status, 0, "");
            return;
        }
        // The bracketed number is the byte count, followed by the bytes in hex.
        Timber.d("onDescriptorWrite(%s)[%s] %s", status, data.length, HexDump.toHexStringWithSpace(data));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        byte[] data = descriptor.getValue();
        if (data == null) {
            Timber.d("onDescriptorRead(%s)[%s] %s", status, 0, "");
            return;
        }
        Timber.d("onDescriptorRead(%s)[%s] %s", status, data.length, HexDump.toHexStringWithSpace(data));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] data = characteristic.getValue();
        if (data == null) {
            Timber.d("onCharacteristicWrite(%s)[%s] %s", status, 0, "");
            return;
        }
        Timber.d("onCharacteristicWrite(%s)[%s] %s", status, data.length, HexDump.toHexStringWithSpace(data));

    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] data = characteristic.getValue();
        if (data == null) {
            Timber.d("onCharacteristicRead(%s)[%s] %s", status, 0, "");
            return;
        }
        Timber.d("onCharacteristicRead(%s)[%s] %s", status, data.length, HexDump.toHexStringWithSpace(data));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // This callback has no status parameter, so its log line has empty parentheses.
        byte[] data = characteristic.getValue();
        if (data == null) {
            Timber.d("onCharacteristicChanged()[%s] %s", 0, "");
            return;
        }
        Timber.d("onCharacteristicChanged()[%s] %s", data.length, HexDump.toHexStringWithSpace(data));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // The MTU comes before the status here, unlike the other lines, where the status leads.
        Timber.d("onMtuChanged(%s,%s)", mtu, status);
    }
}
