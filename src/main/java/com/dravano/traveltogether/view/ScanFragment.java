package com.dravano.traveltogether.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravano.traveltogether.databinding.FragmentScanBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

/**
 * Scan page. It starts the scan for new passengers, which leads to the Home page when it ends.
 * It shares MainActivity's view model, so it can only be hosted by that activity.
 */
public class ScanFragment extends Fragment {
    private FragmentScanBinding binding;
    private MainPageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScanBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        viewModel = ((MainActivity) requireActivity()).getViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.scanForNewPassenger();

        return view;
    }
}
