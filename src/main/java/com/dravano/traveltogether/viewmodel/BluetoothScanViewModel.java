/*
 * Runs a Bluetooth LE scan and reports its progress and results through LiveData. init stores the
 * context weakly. startScanning checks the fine location permission, asks for it through the
 * Activity if missing, or else starts the scan. stopScanning ends the scan with the same callback.
 * Each result replaces the devices text with the advertisement bytes, the RSSI and a distance from
 * estimateDistance.
 */
package com.dravano.traveltogether.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravano.traveltogether.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BluetoothScanViewModel extends BaseViewModel {

    private static final long SCAN_PERIOD = 10000;
    /**
     * Request code handed to requestPermissions and returned with the Activity's permission
     * result.
     */
    private static final int REQUEST_FINE_LOCATION = 2;
    private static String U_WAVE = "58:93:D8:C3:75:2A";
    /**
     * Reference RSSI in dBm: a reading equal to it gives an estimated distance of 1.0.
     */
    double RSSI_0 = -81;
    /**
     * Path loss exponent: a larger value gives a smaller distance for the same RSSI gap.
     */
    double n = 2;
    private MutableLiveData<Boolean> isScanning = new MutableLiveData<>();
    private MutableLiveData<List<BluetoothDevice>> scannedDevices = new MutableLiveData<>();
    private MutableLiveData<String> devices = new MutableLiveData<>();
    private List<String> address = new ArrayList<>();
    private WeakReference<Context> context;
    private Handler handler = new Handler();

    public BluetoothScanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before startScanning, which uses this context for the permission check. It is held
     * weakly, so a recreated Activity calls init again.
     */
    public void init(Context context) {
        this.context = new WeakReference<>(context);
    }

    public void startScanning() {
        try {
            // If init was never called, this.context is null, and the exception ends up in the
            // catch below.
            Context context = this.context.get();
            BluetoothLeScanner bluetoothScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();

            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // This branch starts no scan, so startScanning has to be called again once the
                // user has granted the permission.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
            } else {
                // Clears the last result text so that observers show nothing stale while the new
                // scan begins.
                devices.setValue("");

                bluetoothScanner.startScan(scanCallback);
                isScanning.setValue(true);
            }
        } catch (Exception e) {
            // Without Bluetooth, a scanner or an Activity no scan runs, and observers are told so.
            isScanning.setValue(false);
            Logger.writeLog(getApplication(), "Error: " + e.getMessage());
        }
    }

    public void stopScanning() {
        // Has to pass the same callback instance given to startScan, or the scan keeps running.
        // Without an adapter or with Bluetooth off there is no scanner, and no scan to stop.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) scanner.stopScan(scanCallback);
        isScanning.setValue(false);
    }

    public LiveData<Boolean> getIsScanning() {
        return isScanning;
    }

    public LiveData<String> getDevices() {
        return devices;
    }

    public LiveData<List<BluetoothDevice>> getScannedDevices() {
        return scannedDevices;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            if (result.getDevice() != null) {
                // new String decodes the raw bytes with the platform default charset, so bytes
                // that aren't text show up as replacement characters.
                byte[] data = result.getScanRecord().getBytes();
                String res = new String(data) + "\n" + result.getRssi() + "dBm\n" + estimateDistance(result.getRssi()) + "m";
                // Each result overwrites the previous text, so only the most recent advertisement
                // is shown.
                devices.setValue(res);
            }
        }
    };

    // Log-distance path loss model, rounded to one decimal place.
    public double estimateDistance(double rssi) {
        // Example: rssi -91 gives a difference of 10, divided by 20 that is 0.5, and 10^0.5 ≈
        // 3.162, which rounds to 3.2. An rssi of -71 gives 10^-0.5 ≈ 0.316, which rounds to 0.3.
        double rssiDifference = RSSI_0 - rssi;
        double exponentDivisor = n * 10;
        double distance = Math.pow(10, rssiDifference / exponentDivisor);
        // Multiplying by 10, rounding and dividing by 10 keeps one decimal place; Math.round
        // rounds halves upward.
        distance = Math.round(distance * 10.0) / 10.0;
        return distance;
    }
}
