/*
 * Tests BluetoothScanViewModel under Robolectric using shadowed Bluetooth and permission state.
 * One test follows the scan lifecycle: location permission denied, then granted, an advertisement
 * received, then scanning stopped. The other test checks the distance estimate for two signal
 * strengths. After each test, tearDown calls TestSupport.resetProcess.
 */
package com.dravano.traveltogether.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.dravano.traveltogether.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BluetoothScanViewModelTest {
    @After
    public void tearDown() {
        TestSupport.resetProcess();
    }

    @Test
    public void scansAfterLocationPermissionAndReportsLatestAdvertisement() {
        TestSupport.bluetooth(true);
        // Denying the permission first makes the first startScanning ask for it instead of
        // scanning.
        shadowOf(TestSupport.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothScanViewModel viewModel = new BluetoothScanViewModel(TestSupport.app());
        viewModel.init(activity);

        viewModel.startScanning();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // While the permission is still missing, no scan callback may be registered.
        assertTrue(TestSupport.scanCallbacks().isEmpty());

        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        viewModel.startScanning();
        assertEquals(Boolean.TRUE, viewModel.getIsScanning().getValue());
        TestSupport.advertise("TRAVEL", "AA:BB:CC:DD:EE:01", "TT", 7, 0xB9);
        // Only the tail of the device text is checked, which holds its signal-strength and
        // distance lines.
        assertTrue(viewModel.getDevices().getValue().endsWith("\n-60dBm\n0.1m"));

        viewModel.stopScanning();
        assertEquals(Boolean.FALSE, viewModel.getIsScanning().getValue());
        // Stopping must unregister the callback so that none remain.
        assertTrue(TestSupport.scanCallbacks().isEmpty());

        // Without Bluetooth there is no adapter, and stopping still ends in the stopped state.
        viewModel.startScanning();
        // Support is switched off after the scan has started, so stopScanning runs without an
        // adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        viewModel.stopScanning();
        assertEquals(Boolean.FALSE, viewModel.getIsScanning().getValue());
    }

    @Test
    public void estimateDistanceFollowsLogDistanceModel() {
        BluetoothScanViewModel viewModel = new BluetoothScanViewModel(TestSupport.app());
        // Because the tolerance is zero, the results must be exactly 1.0 and 3.2, so a value like
        // 3.16 would fail.
        assertEquals(1.0, viewModel.estimateDistance(-81), 0);
        assertEquals(3.2, viewModel.estimateDistance(-91), 0);
    }
}
