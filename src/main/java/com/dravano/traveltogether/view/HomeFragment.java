/*
 * Drives the home screen: it swaps the alarm button background, shows or hides a branding image,
 * and opens a chat link when the shared view model asks for it. Branding visibility is switched on
 * in onResume and off in onDestroyView. MainActivity watches the same flag for its contact image,
 * so that image shows only while this view exists. The send-message flag is cleared after every
 * attempt and again on view teardown, which keeps a stale true from reopening the chat when the
 * view is recreated.
 */
package com.dravano.traveltogether.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.databinding.FragmentHomeBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    MainPageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        viewModel = ((MainActivity) requireActivity()).getViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        viewModel.getAlarmBackground().observe(getViewLifecycleOwner(), background -> {
            // The emitted value is a drawable resource id, resolved against the fragment's context
            // each time.
            Drawable backgroundDrawable = ContextCompat.getDrawable(requireContext(), background);
            binding.btnAlarm.setBackground(backgroundDrawable);
        });
        viewModel.getSendWhatsAppMessage().observe(getViewLifecycleOwner(), sendMessage -> {
            if (sendMessage) openWhatsApp();
        });

        viewModel.getDisplayBrandingPictures().observe(getViewLifecycleOwner(), display -> {
            if(display) binding.imvTravelTogether.setVisibility(View.VISIBLE);
            else binding.imvTravelTogether.setVisibility(View.INVISIBLE);
        });

        viewModel.initHome();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setDisplayBrandingPictures(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setSendWhatsAppMessage(false);
        viewModel.setDisplayBrandingPictures(false);
    }

    public void openWhatsApp() {
        try {
            String text = getString(R.string.whats_app_message);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // The message text is URL-encoded so that spaces and symbols survive as a query
            // parameter.
            sendIntent.setData(Uri.parse("https://wa.me/+10000000000?text=" + Uri.encode(text)));
            // Restricting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is absent, and the catch below shows the
            // exception message as a toast.
            sendIntent.setPackage("com.whatsapp");
            Activity mainActivity = requireActivity();
            if (mainActivity != null) {
                mainActivity.startActivity(sendIntent);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        viewModel.setSendWhatsAppMessage(false);
    }
}
