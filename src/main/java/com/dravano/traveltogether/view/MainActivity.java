/*
 * Hosts the main page: it creates the MainPageViewModel that its fragments borrow through
 * getViewModel. It turns that model's LiveData into UI actions such as loading the company image,
 * opening SetupActivity, swapping the fragment in the container and warning about missing
 * Bluetooth permission. It asks for Bluetooth permissions at startup and hands the combined result
 * back to the model. Scanning is stopped on restart, before a refresh, and on destroy, and the
 * back button is ignored.
 */
package com.dravano.traveltogether.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dravano.traveltogether.R;
import com.dravano.traveltogether.databinding.ActivityMainBinding;
import com.dravano.traveltogether.util.DeviceUtil;
import com.dravano.traveltogether.util.Logger;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class MainActivity extends BaseActivity {
    private static final String TAG = "Main Page";
    private static final int REQUEST_BLUETOOTH_PERMISSIONS = 1;
    private MainPageViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DeviceUtil.setDeviceOrientation(MainActivity.this, this);

        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        viewModel = new ViewModelProvider(this).get(MainPageViewModel.class);
        binding.setViewModel(viewModel);

        viewModel.getCompanyImage().observe(MainActivity.this, image -> {
            Glide.with(MainActivity.this).asBitmap().load(image).into(binding.imgCompany);
        });

        viewModel.getGoToSetup().observe(this, navigateToSetup -> {
            if (navigateToSetup) {
                Intent intent = new Intent(MainActivity.this, SetupActivity.class);

                startActivity(intent);
            }
        });

        // The sequence number only signals a change; the fragment itself comes from the view
        // model, and a null fragment leaves the container as it is.
        viewModel.getCurrentFragmentSequence().observe(this, sequence -> {
            Fragment fragment = viewModel.getCurrentFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        });

        viewModel.getBluetoothPermissionGranted().observe(this, granted -> {
            if (!granted) {
                Toast.makeText(getApplicationContext(), "Bluetooth Permission Required", Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getDisplayBrandingPictures().observe(this, display -> {
            if(display) binding.imvContact.setVisibility(View.VISIBLE);
            else {
                binding.imvContact.setVisibility(View.INVISIBLE);
            }
        });

        // The answer reaches the view model in onRequestPermissionsResult.
        String[] bluetoothPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // From Android 12 (S) onward, scanning and connecting need their own runtime permissions;
        // older releases need fine location instead.
        ActivityCompat.requestPermissions(this, bluetoothPermissions, REQUEST_BLUETOOTH_PERMISSIONS);

        Logger.writeLog(this, "Created Main Page");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS) {
            // Starting from length > 0 makes an empty result, as when the request is cancelled,
            // count as denied. Each result is then ANDed in, so [GRANTED, DENIED] gives false and
            // only all-granted gives true.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            viewModel.setBluetoothPermission(granted);
        }
    }

    /**
     * Fragments cast their host to MainActivity and call this, so they all share the instance
     * created in onCreate.
     */
    public MainPageViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Logger.writeLog(this, "Restarted Main Page");

        viewModel.stopScanning();
        viewModel.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.writeLog(this, "Destroyed Main Page");

        viewModel.stopScanning();
    }

    /**
     * An empty body that skips super disables back navigation from this page.
     */
    @Override
    public void onBackPressed() {
    }
}
