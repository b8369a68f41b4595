/*
 * Lets the user find and connect a supported Bluetooth LE device, then open the main activity. A
 * single state field drives both the button's click action and its label. Tapping while
 * disconnected runs permission and adapter checks before scanning, tapping while scanning cancels,
 * and tapping when connected opens the main screen. The first scan result stops the scan and
 * starts a connection. Connection events from the event bus, received between onResume and
 * onPause, move the state to connected or back to disconnected.
 */
package com.lanvaro.v12.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.BluetoothUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12FragmentSearchBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevReadyEvent;
import com.lanvaro.v12.ui.activity.V12MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceV12Fragment extends BaseBindingFragment<V12FragmentSearchBinding> {
    /**
     * States of the search flow; startScan acts only from disconnected and stopScan only from
     * scanning, so the value also guards against double starts and stops.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_SCANNING = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private int state = STATE_DISCONNECTED;
    /**
     * Set in onAttach; while it is null, startScan returns without doing anything.
     */
    private BluetoothAdapter bluetoothAdapter;
    private final List<ScanFilter> filters = new ArrayList<>();
    /**
     * Built on first need and reused, so repeated taps show the same dialog instead of stacking
     * new ones.
     */
    private AlertDialog locationDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter(); // can be null
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // startScan and stopScan change state themselves, so onStateChanged must run after them to
        // redraw the button; when a startScan check fails, the state stays disconnected and the
        // label does not change.
        binding.tvButton.setOnClickListener(v -> {
            switch (state) {
                case STATE_SCANNING:
                    stopScan();
                    onStateChanged();
                    break;
                case STATE_DISCONNECTED:
                    startScan();
                    onStateChanged();
                    break;
                case STATE_CONNECTED:
                    startActivity(new Intent(getContext(), V12MainActivity.class));
                    break;
            }
        });
        // Tapping the image asks the device singleton to drop the current connection.
        binding.imgPxn.setOnClickListener(v ->
                Array_V12.get().disconnect());
        // Filters match on the exact advertised device name, so only devices with one of these
        // three names produce scan results.
        filters.add(new ScanFilter.Builder().setDeviceName("PXN-V12").build());
        filters.add(new ScanFilter.Builder().setDeviceName("LS D502").build());
        filters.add(new ScanFilter.Builder().setDeviceName("LS D503").build());
    }

    @Override
    public void onResume() {
        super.onResume();
        Array_V12.model = 12;
        // Registering here pairs with unregistering in onPause, so connection events are handled
        // only while the fragment is resumed.
        EventBus.getDefault().register(this);
        Timber.d("V12 onResume()");
        // State is rebuilt from the real connection on each resume, because onPause stops the scan
        // without redrawing and no events were received while paused.
        state = Array_V12.get().isConnected() ? STATE_CONNECTED : STATE_DISCONNECTED;
        onStateChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("V12 onPause()");
        EventBus.getDefault().unregister(this);
        // Leaving the screen ends any running scan; stopScan does nothing unless the state is
        // scanning.
        stopScan();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("V12 onDetach()");
    }

    private void onStateChanged() {
        switch (state) {
            case STATE_DISCONNECTED:
                binding.tvButton.setText(R.string.v12_search_start);
                break;
            case STATE_SCANNING:
                binding.tvButton.setText(R.string.v12_search_cancel);
                break;
            case STATE_CONNECTING:
                binding.tvButton.setText(R.string.v12_search_connecting);
                break;
            case STATE_CONNECTED:
                binding.tvButton.setText(R.string.v12_search_connected);
                break;
        }
        // The searching indicator is visible only in the scanning state.
        binding.vSearching.setVisibility(state == STATE_SCANNING ? View.VISIBLE : View.GONE);
    }

    /**
     * Each failed check opens a prompt and returns with the state still disconnected, so the user
     * must tap again after granting permission or turning Bluetooth or location on. On API level S
     * and up, the connect and scan permissions are checked before the adapter. Below S the order
     * is adapter, then fine location permission, then the system location setting.
     */
    private void startScan() {
        if (state != STATE_DISCONNECTED) return;
        if (bluetoothAdapter == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                });
                return;
            } else if (!bluetoothAdapter.isEnabled()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                return;
            } else if (!BluetoothUtils.isLocationEnabled(requireContext())) {
                showLocationDialog();
                return;
            }
        }
        // A null settings argument leaves the scanner's default settings in place; the state
        // becomes scanning only after the scan has been started.
        BluetoothLeScannerCompat.getScanner().startScan(filters, null, scanCallback);
        state = STATE_SCANNING;
    }

    /**
     * Does nothing when detached; the positive button closes the dialog and asks the helper to
     * enable location for the current context.
     */
    private void showLocationDialog() {
        if (getContext() == null) return;
        if (locationDialog == null)
            locationDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_location_disabled_title)
                    .setMessage(R.string.dialog_location_disabled_msg)
                    .setPositiveButton(R.string.dialog_location_button_enable, (dialog, which) -> {
                        dialog.cancel();
                        BluetoothUtils.requestLocationEnabled(getContext());
                    }).setNegativeButton(R.string.dialog_location_button_cancel, null).create();
        if (!locationDialog.isShowing()) locationDialog.show();
    }

    private void stopScan() {
        if (state != STATE_SCANNING) return;
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        state = STATE_DISCONNECTED;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // stopScan has to run while the state is still scanning, before it is set to
            // connecting, or its guard would skip stopping the scan. If the fragment is detached,
            // the scan is stopped and the state stays disconnected without a connection attempt.
            stopScan();
            if (getContext() != null) {
                Array_V12.get().connect(result.getDevice(), getContext().getApplicationContext());
                state = STATE_CONNECTING;
                onStateChanged();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        Timber.d("%s - onDevConnEvent()", getClass().getSimpleName());
        // Only event states 2 and 0 are handled and any other value leaves the state unchanged;
        // reaching connected also opens the main activity straight away.
        if (event.state == 2) {
            state = STATE_CONNECTED;
            onStateChanged();
            startActivity(new Intent(getContext(), V12MainActivity.class));
        }
        if (event.state == 0) {
            state = STATE_DISCONNECTED;
            onStateChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevReadyEvent(DevReadyEvent event) { }

    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
            });
}
