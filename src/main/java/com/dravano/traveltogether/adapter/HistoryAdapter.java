/*
 * Feeds a RecyclerView with history rows. onCreateViewHolder inflates one HistoryItemBinding per
 * row, and onBindViewHolder passes the item at that index to the holder's bind. bind sets the
 * binding variable, then picks backgrounds and text colours from the item's inactive flag. The
 * adapter reads the very list it was constructed with, and updateHistory refills that same list in
 * place before redrawing everything.
 */
package com.dravano.traveltogether.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.databinding.HistoryItemBinding;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryAdapterViewHolder> {
    private List<MainPageViewModel.HistoryItem> historyItems;
    private Handler handler;
    private int selectedPosition = -1;

    /**
     * The list is kept by reference, not copied. It must be non-null and modifiable, because
     * updateHistory clears and refills it, which also changes the caller's list.
     */
    public HistoryAdapter(List<MainPageViewModel.HistoryItem> historyItems) {
        this.historyItems = historyItems;
    }

    public static class HistoryAdapterViewHolder extends RecyclerView.ViewHolder {
        private final HistoryItemBinding binding;

        public HistoryAdapterViewHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Inactive items get the error background and white text on both layouts; every other item
         * gets the default background and black text. Both branches set all five views, so a
         * recycled holder never keeps colours from an earlier row.
         */
        public void bind(MainPageViewModel.HistoryItem historyItem, int position) {
            binding.setHistoryItem(historyItem);
            int resource = historyItem.getInactive() ? R.drawable.bd_error_history_item : R.drawable.bg_default_history_item;
            int textColor = historyItem.getInactive() ? R.color.white : R.color.black;
            Context context = binding.getRoot().getContext();

            binding.firstLayout.setBackground(context.getDrawable(resource));
            binding.secondLayout.setBackground(context.getDrawable(resource));
            binding.txvBeaconNumber.setTextColor(context.getColor(textColor));
            binding.txvDescription.setTextColor(context.getColor(textColor));
            binding.txvCurrent.setTextColor(context.getColor(textColor));

            // Applies the setHistoryItem change immediately rather than on the next frame, so the
            // row is measured with its final text.
            binding.executePendingBindings();
        }

    }

    @NonNull
    @Override
    public HistoryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HistoryItemBinding binding = HistoryItemBinding.inflate(layoutInflater, parent, false);
        return new HistoryAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapterViewHolder holder, int position) {
        holder.bind(historyItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    /**
     * Clears first and then copies, so passing the adapter's own list leaves it empty.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateHistory(List<MainPageViewModel.HistoryItem> newList) {
        historyItems.clear();
        historyItems.addAll(newList);
        this.notifyDataSetChanged();
    }

}
