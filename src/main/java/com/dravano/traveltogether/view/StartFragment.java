/*
 * Shows the start screen's image button inside MainActivity, bound to the shared
 * MainPageViewModel. Each drawable id the model emits is loaded into the button with Glide.
 */
package com.dravano.traveltogether.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dravano.traveltogether.databinding.FragmentStartBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class StartFragment extends Fragment {
    private FragmentStartBinding binding;
    private MainPageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStartBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        viewModel = ((MainActivity) requireActivity()).getViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.getStartDrawable().observe(getViewLifecycleOwner(), imageId -> {
            // Glide.with(this) ties the request to the fragment's lifecycle, so a load still
            // running when the fragment stops is paused or cleared rather than delivered to a dead
            // view.
            Glide.with(this).asDrawable().load(imageId).into(binding.imbStart);
        });

        return view;
    }
}
