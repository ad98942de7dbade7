/*
 * Wraps Android Bluetooth LE scanning in one shared instance. initBleScanner resolves the adapter
 * and scanner and stores the context and scan callback, and it must run before a scan is started.
 * startNewPassengerScan runs a low-power scan that stops on a timer and then reports success,
 * while continuouslyPassengerScan runs until stopScan. Scan results go straight to the stored
 * ScanCallback. The remaining helpers read a group, a beacon number and a voltage from fixed
 * positions in a manufacturer data array.
 */
package com.dravano.traveltogether.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.dravano.traveltogether.callback.AppCallback;

import java.util.UUID;

public class BLEScanner {

    public static final String BEACON_NAME = "TRAVEL";

    // scanning timeout in millis
    private static final int SCAN_PERIOD = 60000;
    private static BLEScanner instance;
    private BluetoothManager bluetoothManager;

    private BLEScanner() {
        // Singleton instance
    }

    public static synchronized BLEScanner getInstance() {
        if (instance == null) {
            instance = new BLEScanner();
        }
        return instance;
    }

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private Handler handler;
    private ScanCallback scanCallback;
    private Runnable scanTimeout;

    private static boolean scanning;

    // APP BLE SCANNER METHODS
    public void initBleScanner(Context context, UUID serviceUUID, ScanCallback scanCallback) {
        // Returns early while a scan is running, so the stored callback cannot be swapped in the
        // middle of a scan.
        if (isScanning()) return;

        if (handler == null) handler = new Handler();

        // With Bluetooth off, the context and callback are not stored; calling again once
        // Bluetooth is enabled completes the setup.
        if (!isBluetoothEnabled(context)) return;

        if (bluetoothLeScanner == null) {
            if (bluetoothAdapter != null) {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
        }

        this.context = context;
        this.scanCallback = scanCallback;
    }

    /**
     * Caches the manager and the adapter once they are found. On Android S and later the adapter
     * comes from the manager; earlier versions use the default adapter.
     */
    public boolean isBluetoothEnabled(Context context) {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }

        if (bluetoothManager != null && bluetoothAdapter == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) return false;

        return true;
    }

    public void startNewPassengerScan(AppCallback callback) {
        if (bluetoothAdapter == null || isScanning()) return;

        // stops scanning after a pre-defined time, unless stopScan removes the timer first
        handler.postDelayed(scanTimeout = () -> {
            stopScan();
            callback.onSuccess(null);
        }, SCAN_PERIOD);

        scan();
    }

    /**
     * No timer is posted, so this scan runs until stopScan is called.
     */
    public void continuouslyPassengerScan() {
        if (bluetoothAdapter == null || isScanning()) return;

        scan();
    }

    private void scan() {
        // Set first, so isScanning reports true from here even if startScan never runs; a throw
        // clears it again.
        scanning = true;

        try {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                        .build();

                // Passing null filters delivers every advertisement seen to scanCallback.
                bluetoothLeScanner.startScan(null, settings, scanCallback);
            }

        } catch (Exception e) {
            scanning = false;
            handler.post(() -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    public void stopScan() {
        // The flag and a passenger scan's pending timer are cleared even with Bluetooth off, where
        // this then returns early.
        if (handler != null) handler.removeCallbacks(scanTimeout);
        scanning = false;
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) return;

        try {
            bluetoothLeScanner.stopScan(scanCallback);
        } catch (Exception e) {
            handler.post(() -> Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show());
        }

    }

    public boolean isScanning() {
        return scanning;
    }

    // BEACON ADVERTISEMENT DATA PARSING METHODS

    public void parseAdvertisementData(byte[] manufacturerData) {
    }

    /**
     * Bytes 25 and 26 form a number whose four decimal digits are read as two character codes. For
     * example, 0x1A 0x0B gives "1A0B", which is 6667, split into 66 and 67, giving "BC". A number
     * with any other digit count, such as 0x0100 (256), returns null.
     */
    public String extractGroup(byte[] manufacturerData) {
        if (!hasIndex(manufacturerData, 26)) return null;

        String hexString = bytesToHexString(new byte[]{manufacturerData[25], manufacturerData[26]});
        String decimalString = String.valueOf(Integer.parseInt(hexString, 16));

        // extract chars from each substring if are length 2
        if (decimalString.length() == 4) {
            String firstPart = decimalString.substring(0, 2);
            String secondPart = decimalString.substring(2);
            int firstChar = Integer.parseInt(firstPart);
            int secondChar = Integer.parseInt(secondPart);

            return ((char) firstChar) + String.valueOf((char) secondChar);
        }

        return null;
    }

    /**
     * Reads bytes 27 and 28 as an unsigned big-endian number, for example 0x01 0x2C gives 300.
     * Returns -1 when the array is too short.
     */
    public int extractBeaconNumber(byte[] manufacturerData) {
        if (!hasIndex(manufacturerData, 28)) return -1;

        return Integer.parseInt(bytesToHexString(new byte[]{manufacturerData[27], manufacturerData[28]}), 16);
    }

    /**
     * Reads byte 29 as 0 to 255 and divides by 1000, so 0xC8 gives 200 and then 0.2. Returns 0
     * when the array is too short.
     */
    public double getVoltage(byte[] manufacturerData) {
        if (!hasIndex(manufacturerData, 29)) return 0;

        double voltage = bytesToDecimal(manufacturerData[29]);
        return  voltage/1000;
    }

    private static boolean hasIndex(byte[] data, int index) {
        return data != null && data.length > index;
    }

    /**
     * Each byte becomes two uppercase hex digits, negative bytes included, so (byte) -1 gives
     * "FF".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            hexString.append(String.format("%02X", b));
        }
        return hexString.toString();
    }

    /**
     * The mask turns Java's signed byte into 0 to 255; without it, 0xC8 would read as -56.
     */
    public int bytesToDecimal(byte byteValue) {
        return byteValue & 0xFF;
    }


}
