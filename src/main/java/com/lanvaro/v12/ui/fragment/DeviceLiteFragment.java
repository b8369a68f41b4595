/*
 * Searches for a supported device over Bluetooth LE and connects to it, driving everything from
 * one button through a four-value state. From disconnected, a tap checks permissions and adapters
 * and starts a scan filtered by device name; the first result stops the scan and starts a
 * connection. DevConnEvent then moves the state to connected, opening the main activity, or back
 * to disconnected. onStateChanged mirrors the state in the button text and the searching
 * indicator. Each resume sets the device model, registers for events and recomputes the state from
 * Array_V12; each pause unregisters and stops any scan.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.BluetoothUtils;
import com.lanvaro.v12.R;
import com.lanvaro.v12.databinding.V12LiteFragmentSearchBinding;
import com.lanvaro.v12.device.Array_V12;
import com.lanvaro.v12.event.DevConnEvent;
import com.lanvaro.v12.event.DevReadyEvent;
import com.lanvaro.v12.ui.activity.V12ButtonsActivity;
import com.lanvaro.v12.ui.activity.V12MainActivity;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceLiteFragment extends BaseBindingFragment<V12LiteFragmentSearchBinding> {

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_SCANNING = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private BluetoothAdapter bluetoothAdapter;
    private AlertDialog locationDialog;
    private int state = STATE_DISCONNECTED;
    private final List<ScanFilter> filters = new ArrayList<>();

    /**
     * The first matching result ends the scan; stopScan sets the state to disconnected, which is
     * then overwritten with connecting. If the fragment has lost its context, it returns still
     * disconnected and the label is not refreshed.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            stopScan(); // 停止扫描
            if (getContext() == null) return;
            // The application context is passed so the connection does not depend on this
            // fragment's context.
            Array_V12.get().connect(result.getDevice(), getContext().getApplicationContext());
            state = STATE_CONNECTING;
            onStateChanged();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fetched once on attach; startScan relies on it being set.
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Taps are ignored while connecting; once connected, a tap reopens the main activity.
        binding.tvButton.setOnClickListener(v -> {
            switch (state) {
                case STATE_DISCONNECTED:
                    startScan(); // 开始扫描
                    onStateChanged();
                    break;
                case STATE_SCANNING:
                    stopScan(); // 停止扫描
                    onStateChanged();
                    break;
                case STATE_CONNECTING:
                    break;
                case STATE_CONNECTED:
                    startActivity(new Intent(getContext(), V12MainActivity.class));
                    break;
            }
        });
        // The state here changes only when the matching DevConnEvent arrives.
        binding.imgPxn.setOnClickListener(v -> Array_V12.get().disconnect());
        binding.tvButtons.setOnClickListener(v -> startActivity(new Intent(requireContext(), V12ButtonsActivity.class)));

        // The scan matches any one of these device names.
        filters.add(new ScanFilter.Builder().setDeviceName("V12lite").build());
        filters.add(new ScanFilter.Builder().setDeviceName("LS D101").build());
        filters.add(new ScanFilter.Builder().setDeviceName("LS D102").build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, before the connection state is read below.
        Array_V12.model = 13;
        EventBus.getDefault().register(this); // 注册事件总线
        Timber.d("V12 onResume()");
        // Rebuilt from the connection itself, so a connect or disconnect that happened while
        // paused is reflected.
        state = Array_V12.get().isConnected() ? STATE_CONNECTED : STATE_DISCONNECTED;
        onStateChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("V12 onPause()");
        EventBus.getDefault().unregister(this); // 取消注册事件总线
        // Does nothing unless a scan is running, and it runs after unregistering, so no events
        // reach the fragment.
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
        binding.vSearching.setVisibility(state == STATE_SCANNING ? View.VISIBLE : View.GONE);
    }

    /**
     * The result is ignored; after granting, the user must tap the button again to start scanning.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {});

    /**
     * 开始扫描
     */
    private void startScan() {
        // Also keeps a second scan from starting on top of a running one.
        if (state != STATE_DISCONNECTED) return;

        // On Android 12 and later, Bluetooth permissions come first, then the adapter. Older
        // versions check the adapter, then fine location permission, then that location services
        // are on. Any failed check returns with the state still disconnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN});
                return;
            }
            if (!bluetoothAdapter.isEnabled()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                return;
            }
            if (!BluetoothUtils.isLocationEnabled(requireContext())) {
                showLocationDialog();
                return;
            }
        }

        // Scans with the name filters and default settings (null); the state becomes scanning only
        // once the scan is started.
        BluetoothLeScannerCompat.getScanner().startScan(filters, null, scanCallback);
        state = STATE_SCANNING;
        onStateChanged();
    }

    private void showLocationDialog() {
        if (getContext() == null) return;

        // Built once and reused on later calls.
        if (locationDialog == null) locationDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_location_disabled_title)
                .setMessage(R.string.dialog_location_disabled_msg)
                .setPositiveButton(R.string.dialog_location_button_enable,
                        (di, which) -> {
                            di.cancel();
                            BluetoothUtils.requestLocationEnabled(getContext());
                        })
                .setNegativeButton(R.string.dialog_location_button_cancel, null)
                .create();

        if (!locationDialog.isShowing()) locationDialog.show();
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        // Does not refresh the UI; each caller calls onStateChanged itself when it needs to.
        if (state != STATE_SCANNING) return;
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        state = STATE_DISCONNECTED;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnEvent(DevConnEvent event) {
        Timber.d("%s - onDevConnEvent()", getClass().getSimpleName());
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
    public void onDevReadyEvent(DevReadyEvent event) {

    }
}
