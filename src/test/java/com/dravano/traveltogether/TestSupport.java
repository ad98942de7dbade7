package com.dravano.traveltogether;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.view.View;

import com.dravano.traveltogether.model.database.DatabaseProvider;
import com.dravano.traveltogether.model.database.TravelAppDatabase;
import com.dravano.traveltogether.util.BLEScanner;
import com.dravano.traveltogether.util.SettingsManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Shared test steps: a fresh process state per test, waiting for the app's background work, and
 * beacon advertisements as a TRAVEL beacon sends them.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the process-wide singletons, as a new process would start without them. */
    public static void resetProcess() {
        TravelAppDatabase database = (TravelAppDatabase) readStatic(DatabaseProvider.class, "database");
        if (database != null) {
            database.close();
        }
        writeStatic(DatabaseProvider.class, "database", null);
        writeStatic(SettingsManager.class, "instance", null);
        writeStatic(BLEScanner.class, "instance", null);
        writeStatic(BLEScanner.class, "scanning", false);
    }

    public static TravelAppDatabase database() {
        return DatabaseProvider.getDatabase(app());
    }

    /** Runs database work off the main thread, where Room allows it, and returns its result. */
    public static <T> T inBackground(Callable<T> work) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** Waits for the work already handed to the view model's background thread. */
    public static void drain(Object viewModel) {
        try {
            Field field = viewModel.getClass().getDeclaredField("executor");
            field.setAccessible(true);
            ((ExecutorService) field.get(viewModel)).submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void bluetooth(boolean enabled) {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
    }

    /** Runs the main looper until the condition holds, letting background executors finish. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /** Clicks the view under root whose text or description is the label, as a user would. */
    public static void click(View root, CharSequence label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            fail("no view labelled " + label);
        }
        found.get(0).performClick();
    }

    /** The scan callbacks the app registered with the platform's BLE scanner. */
    public static ArrayList<ScanCallback> scanCallbacks() {
        return new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
    }

    public static void advertise(String name, String address, String group, int beaconNumber, int voltageByte) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(beaconRecord(group, beaconNumber, voltageByte)), -60, 0);
        for (ScanCallback callback : scanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * An iBeacon advertisement: flags, then manufacturer data whose major (bytes 25-26) carries
     * the group's two letters as decimal pairs, minor (27-28) the beacon number and byte 29 the
     * voltage in millivolts.
     */
    public static byte[] beaconRecord(String group, int beaconNumber, int voltageByte) {
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        int major = group.charAt(0) * 100 + group.charAt(1);
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (beaconNumber >> 8);
        record[28] = (byte) beaconNumber;
        record[29] = (byte) voltageByte;
        return record;
    }

    private static Object readStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void writeStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
