/*
 * Edits a group name and a tour name for SetupViewModel, and closes itself when the model asks to
 * go back. Each text field pushes its final text to the model through a watcher. reset copies the
 * model's stored names back into the fields, both at creation and whenever the model signals a
 * reset. Alert messages from the model become Yes/No dialogs in which Yes resets the model.
 */
package com.dravano.traveltogether.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dravano.traveltogether.R;
import com.dravano.traveltogether.databinding.ActivitySetupBinding;
import com.dravano.traveltogether.util.DeviceUtil;
import com.dravano.traveltogether.util.Logger;
import com.dravano.traveltogether.viewmodel.SetupViewModel;

import java.util.function.Consumer;

public class SetupActivity extends BaseActivity {
    private SetupViewModel viewModel;
    private ActivitySetupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setup);

        DeviceUtil.setDeviceOrientation(SetupActivity.this, this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup);

        viewModel = new ViewModelProvider(this).get(SetupViewModel.class);
        binding.setViewModel(viewModel);

        ImageView companyImage = findViewById(R.id.img_company);
        viewModel.getCompanyImage().observe(this, image -> {
            Glide.with(this).asBitmap().load(image).into(companyImage);
        });

        binding.edtGroupName.addTextChangedListener(createTextWatcher(viewModel::setGroupName));

        binding.edtTour.addTextChangedListener(createTextWatcher(viewModel::setTourName));

        viewModel.getGoBack().observe(this, goBack -> {
            if (goBack) {
                finish();
            }
        });

        viewModel.getReset().observe(this, reset -> {
            if (reset) {
                reset();
            }
        });

        // The watchers are already attached, so setText here also calls setGroupName and
        // setTourName with the values just read from the model.
        reset();

        viewModel.getShowAlert().observe(this, this::showAlert);

        // Applies binding expressions at once rather than on the next frame, so the first layout
        // pass already shows bound values.
        binding.executePendingBindings();

        Logger.writeLog(this, "Created Setup page");
    }

    private void reset() {
        binding.edtGroupName.setText(viewModel.getGroupName());
        binding.edtTour.setText(viewModel.getTourName());
    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // No only closes the dialog, leaving the model as it was.
        builder.setMessage(message).setPositiveButton("Yes", (dialog, id) -> {
            viewModel.reset();
        }).setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        Logger.writeLog(this, "Displayed alert dialog in Setup page");
    }

    /**
     * Only afterTextChanged forwards anything, so the callback gets the whole field text once per
     * edit, not the changed range.
     */
    private TextWatcher createTextWatcher(Consumer<String> onTextChangedCallback) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextChangedCallback.accept(s.toString());
            }
        };
    }
}
