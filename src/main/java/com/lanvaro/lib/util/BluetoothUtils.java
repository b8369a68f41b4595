/*
 * Static helpers that check or ask for the Bluetooth and location state of the device. The check
 * methods return booleans at once. The request methods only open a system screen or permission
 * dialog and return right away, so the outcome must be checked again afterwards.
 */
package com.lanvaro.lib.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BluetoothUtils {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    public static void requestBluetoothEnable(Context context) {
        // Uses startActivity rather than startActivityForResult, so whether the user turned
        // Bluetooth on is not reported back here.
        context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    public static boolean hasLocationPermission(Context context) {
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(Activity activity) {
        // Fixes the request code at 0, so this result can't be told apart from other requests that
        // also use 0.
        requestLocationPermission(activity, 0);
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        // Only fine location is asked for; the answer arrives in the activity's
        // onRequestPermissionsResult with the given request code.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    /**
     * Returns true when either the GPS or the network provider is on; one of them is enough.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    public static void requestLocationEnabled(Context context) {
        // Opens the system location settings screen; nothing is returned or awaited.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
