/*
 * Lets the user pick one of two wheel kinds, scans over BLE for a device whose name fits that
 * kind, and connects to the first match. If that device is already connected, a tap opens its main
 * screen instead. Each tap sets searchTarget before startScan, and the shared scanCallback reads
 * it to choose which name list to test. A missing permission launches a request whose result calls
 * startScan again. A loading dialog covers scanning and connecting, and closing it stops the scan.
 * State events from either device close it and update the row arrow icons.
 */
package com.star.v10.ui.activity

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.lanvaro.v12.device.Array_V12
import com.lanvaro.v12.event.DevConnEvent
import com.lanvaro.v12.ui.activity.DdmMainActivity
import com.star.v10.R
import com.star.v10.base.BindingActivity
import com.star.v10.databinding.ActivitySearchBinding
import com.star.v10.device.Device_FFB
import com.star.v10.device.event.StateEvent
import com.star.v10.ui.dialog.SearchingDialog
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class SearchActivity : BindingActivity<ActivitySearchBinding>() {

    companion object {
        private const val SEARCH_DDM_WHEEL = 1
        private const val SEARCH_FFB = 2
    }

    /**
     * Is true only between onResume and onPause. The state handlers use it so they close the
     * dialog only while this screen is in front.
     */
    private var _visible = false

    // 搜索目标：SEARCH_DDM_WHEEL -> 寻找 DDM 设备；SEARCH_FFB -> 寻找力反馈设备
    private var searchTarget = SEARCH_DDM_WHEEL

    /**
     * An empty result map also counts as all granted, because all() is true on no entries.
     * startScan then checks the permissions again anyway.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val isAllGranted = it.values.all { granted -> granted }
        if (isAllGranted) {
            startScan()
        } else {
            Toast.makeText(this, "Required permissions are not allowed", Toast.LENGTH_SHORT).show()
        }
    }

    private val bluetoothAdapter by lazy {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    /**
     * The dialog is created on first use. Its dismiss listener stops the scan, so any close also
     * ends scanning, whether the user closes it or a state event does.
     */
    private val loadingDialog by lazy {
        SearchingDialog(this).also { it.setOnDismissListener { stopScan() } }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Results with a null or empty name are dropped, since matching is done only by name.
            val name = result.device.name ?: return
            if (TextUtils.isEmpty(name)) {
                return
            }

            when (searchTarget) {
                // 搜索 DDM 设备。下列设备名称之一即认为搜到了：
                SEARCH_DDM_WHEEL -> when {
                    // All name checks ignore case. Only the list for the current searchTarget is
                    // tested, so a device of the other kind is ignored.
                    name.equals("V12lite", true) ||
                            name.startsWith("DD WHEEL", true) ||
                            name.startsWith("PXN-V12", true) ||
                            name.startsWith("LS D101", true) ||
                            name.startsWith("ARDOR Le Mans", true) -> {

                        // The scan is stopped before connecting, and the dialog text switches from
                        // searching to connecting.
                        stopScan()
                        showLoadingDialog(R.string.search_connecting)
                        // 开始连接
                        Array_V12.get().connect(result.device, applicationContext)

                    }
                }

                // 搜索力反馈设备。下列设备名称之一即认为搜到了：
                SEARCH_FFB -> when {
                    // Two names must match exactly and one is a prefix, so for example "ffb wheel
                    // 2" matches here but "PXN-V10 Pro" does not.
                    name.equals("PXN-V10", true) ||
                            name.equals("PXN-V99", true) ||
                            name.startsWith("FFB WHEEL", true) -> {
                        Timber.d("搜索力反馈结果")
                        stopScan()
                        showLoadingDialog(R.string.search_connecting)
                        Device_FFB.instance.connect(result.device, applicationContext)
                    }
                }
            }
        }

        // On failure the dialog is closed, which also calls stopScan through its dismiss listener.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            dismissLoadingDialog()
            Toast.makeText(this@SearchActivity, R.string.search_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        binding.run {
            // If the device is connected, the tap opens its screen. Otherwise the tap chooses the
            // scan target and starts a search.
            tvDdm.setOnClickListener {
                if (Array_V12.get().isConnected) {
                    startActivity(Intent(this@SearchActivity, DdmMainActivity::class.java))
                } else {
                    searchTarget = SEARCH_DDM_WHEEL
                    startScan()
                }
            }

            tvFfb.setOnClickListener {
                if (Device_FFB.instance.isConnected) {
                    startActivity(Intent(this@SearchActivity, MainActivity::class.java))
                } else {
                    searchTarget = SEARCH_FFB
                    startScan()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        _visible = true
    }

    override fun onPause() {
        super.onPause()
        _visible = false
    }

    /**
     * Stops scanning and closes the dialog, then unregisters from EventBus. A connected
     * force-feedback device is disconnected when this screen is destroyed.
     */
    override fun onDestroy() {
        stopScan()
        dismissLoadingDialog()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        with(Device_FFB.instance) { if (isConnected) disconnect() }
    }

    /**
     * The message is set only after show() so that it applies to a showing dialog. A second call
     * while the dialog is open only changes the text.
     */
    private fun showLoadingDialog(msg: Int = R.string.search_searching) {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        if (loadingDialog.isShowing) {
            loadingDialog.setMsg(getString(msg))
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * The checks run in order: permissions, then adapter presence, then enabled state. Any failure
     * returns before the dialog is shown.
     */
    private fun startScan() {
        if (handlePermissions()) {
            return
        }
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show()
            return
        }
        // When Bluetooth is off, enabling is requested and the method returns without scanning,
        // whatever enable() returns.
        if (!bluetoothAdapter.isEnabled) {
            bluetoothAdapter.enable().apply { return }
        }
        showLoadingDialog()
        // Stopping first means a repeated tap restarts the scan with the same callback instead of
        // starting it twice.
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
        BluetoothLeScannerCompat.getScanner().startScan(scanCallback)
    }

    private fun stopScan() {
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
    }

    /**
     * Returns true when a permission request was launched, telling startScan to wait for the
     * launcher callback.
     */
    private fun handlePermissions(): Boolean {
        when {
            // From API 31 only BLUETOOTH_SCAN is checked, but the request asks for both scan and
            // connect. Older versions need fine location for BLE scans.
            Build.VERSION.SDK_INT >= 31 -> {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                    return true
                }
            }

            else -> {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    return true
                }
            }
        }

        return false
    }

    /**
     * Reacts only to events whose model equals SEARCH_FFB (2); all other models are ignored. The
     * current state is read from the device, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStateEvent(event: StateEvent) {
        when (event.model) {

            SEARCH_FFB -> {
                val state = Device_FFB.instance.state
                with(binding.tvFfb) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, if (state == 2) R.drawable.ic_search_enter_arrow else 0, 0
                    )
                }

                // States 0 and 2 close the dialog, and only state 2 shows the enter arrow on the
                // row.
                if (_visible && (state == 0 || state == 2)) {
                    dismissLoadingDialog()
                }
            }

        }
    }

    /**
     * Every DevConnEvent refreshes the row from Array_V12's current state, whatever the event
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevConnEvent(event: DevConnEvent) {
        val state = Array_V12.get().state
        with(binding.tvDdm) {
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (state == 2) R.drawable.ic_search_enter_arrow else 0, 0
            )
        }

        // Uses the same rule as the force-feedback row: state 0 or 2 closes the dialog while this
        // screen is in front.
        if (_visible && (state == 0 || state == 2)) {
            dismissLoadingDialog()
        }
    }
}
