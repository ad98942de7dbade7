/*
 * Lists beacon history in a RecyclerView, taking entries from the view model shared with
 * MainActivity. The adapter begins empty, and each history value the model publishes is passed to
 * updateHistory. initHistory runs last, so what it loads arrives through the observer already in
 * place.
 */
package com.dravano.traveltogether.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravano.traveltogether.adapter.HistoryAdapter;
import com.dravano.traveltogether.databinding.FragmentHistoryBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

import java.util.ArrayList;

public class HistoryFragment extends Fragment {
    private HistoryAdapter historyAdapter;
    private FragmentHistoryBinding binding;
    private MainPageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        viewModel = ((MainActivity) requireActivity()).getViewModel();
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        historyAdapter = new HistoryAdapter(new ArrayList<>());
        binding.rcvHistory.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.rcvHistory.setAdapter(historyAdapter);

        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // and a recreated view registers a fresh one with a fresh adapter.
        viewModel.getBeaconHistory().observe(getViewLifecycleOwner(), history -> historyAdapter.updateHistory(history));

        viewModel.initHistory();

        return view;
    }
}
