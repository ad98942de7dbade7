/*
 * Shows the alarm screen inside MainActivity, bound to the view model the activity owns, and
 * toggles a checking image as that model's flashing flag changes. It registers its observer before
 * calling initAlarm, so values the model sets during initialization reach the view.
 */
package com.dravano.traveltogether.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravano.traveltogether.databinding.FragmentAlarmBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class AlarmFragment extends Fragment {
    MainPageViewModel viewModel;
    FragmentAlarmBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlarmBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        viewModel = ((MainActivity) requireActivity()).getViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // False hides the image with INVISIBLE, not GONE, so it keeps its place in the layout
        // while flashing.
        viewModel.getFlashingVisible().observe(getViewLifecycleOwner(), isFlashing -> {
            if(isFlashing)
                binding.imgChecking.setVisibility(View.VISIBLE);
            else binding.imgChecking.setVisibility(View.INVISIBLE);
        });

        viewModel.initAlarm();

        return view;
    }
}
