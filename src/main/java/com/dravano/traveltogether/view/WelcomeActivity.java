package com.dravano.traveltogether.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.util.DeviceUtil;
import com.dravano.traveltogether.viewmodel.WelcomeViewModel;

/**
 * The launcher: creates the app folders, then opens Setup or the main page and closes itself.
 */
public class WelcomeActivity extends BaseActivity {
    private WelcomeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The folders come first: every log line is written into the Logs folder.
        DeviceUtil.createAppFolders(this);
        DeviceUtil.setDeviceOrientation(WelcomeActivity.this, this);

        viewModel = new ViewModelProvider(this).get(WelcomeViewModel.class);

        viewModel.getNextActivity().observe(this, nextActivity -> {
            startActivity(new Intent(WelcomeActivity.this, viewModel.getActivity().getClass()));
            finish();
        });

        viewModel.refresh();
    }
}
