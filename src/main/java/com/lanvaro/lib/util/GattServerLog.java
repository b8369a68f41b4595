package com.lanvaro.lib.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;

import timber.log.Timber;

/**
 * Server-side GATT callback that logs each event through Timber and does nothing else. Devices are
 * shown by address, except in the MTU callback, which uses the name. UUIDs are logged as strings
 * and written bytes as spaced hex. The read and write request callbacks send no reply; any reply
 * through BluetoothGattServer.sendResponse has to come from an override.
 */
public class GattServerLog extends BluetoothGattServerCallback {

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        // Logs the UUID of the added service so each addition can be matched to its service;
        // status 0 is BluetoothGatt.GATT_SUCCESS.
        Timber.d("onServiceAdded(status=%s, service=%s)", status, service.getUuid().toString());
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        // The address is passed twice, so it shows both as device and as mac in the same line.
        Timber.d("onConnectionStateChange(device:%s, status=%s, newState=%s){mac=%s}", device.getAddress(), status, newState, device.getAddress());
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu) {
        // Uses the device name rather than the address; an unnamed device logs as null through %s.
        Timber.d("onMtuChanged(device=%s, mtu=%s)", device.getName(), mtu);
    }

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
        String deviceAddr = device.getAddress();
        String descriptorUuid = descriptor.getUuid().toString();
        // offset is the byte position the read starts at, nonzero when a long value is read in
        // parts.
        Timber.d("onDescriptorReadRequest(device=%s, requestId=%s, offset=%s, descriptor=%s)", deviceAddr, requestId, offset, descriptorUuid);
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        String deviceAddr = device.getAddress();
        String descriptorUuid = descriptor.getUuid().toString();
        // preparedWrite true marks a queued write that is only applied at execute time; offset
        // says where the value goes.
        Timber.d("onDescriptorWriteRequest(device=%s, requestId=%s, descriptor=%s, preparedWrite=%s, responseNeeded=%s, offset=%s, value=%s)",
                deviceAddr, requestId, descriptorUuid, preparedWrite, responseNeeded, offset, HexDump.toHexStringWithSpace(value));
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        String deviceAddr = device.getAddress();
        String characteristicUuid = characteristic.getUuid().toString();
        Timber.d("onCharacteristicReadRequest(device=%s, requestId=%s, offset=%s, characteristic=%s)", deviceAddr, requestId, offset, characteristicUuid);
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        String deviceAddr = device.getAddress();
        String characteristicUuid = characteristic.getUuid().toString();
        // Same field layout as the descriptor write log, so both kinds of request read alike in
        // the output.
        Timber.d("onCharacteristicWriteRequest(device=%s, requestId=%s, characteristic=%s, preparedWrite=%s, responseNeeded=%s, offset=%s, value=%s)",
                deviceAddr, requestId, characteristicUuid, preparedWrite, responseNeeded, offset, HexDump.toHexStringWithSpace(value));
    }

    @Override

    public void onNotificationSent(BluetoothDevice device, int status) {
        // Only this callback calls super, before it logs.
        super.onNotificationSent(device, status);
        Timber.d("onNotificationSent(device=%s, status=%s)", device.getAddress(), status);
    }
}
