/*
 * Binding base for one history row. It holds the row's two inner layouts, three text views and a
 * nullable HistoryItem slot. HistoryItemBindingImpl fills the slot in setHistoryItem and copies
 * the item's strings into the text views when bindings run, and inflate builds the binding from
 * the history_item layout.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

/**
 * Exposes the history_item views that have ids, plus the historyItem variable.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView txvBeaconNumber;

  @NonNull
  public final TextView txvCurrent;

  @NonNull
  public final TextView txvDescription;

  /**
   * Protected so the subclass can read it in executeBindings. Assigning it directly does not
   * redraw the row, so go through setHistoryItem.
   */
  @Bindable
  @Nullable
  protected MainPageViewModel.HistoryItem mHistoryItem;

  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, TextView txvBeaconNumber,
      TextView txvCurrent, TextView txvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.txvBeaconNumber = txvBeaconNumber;
    this.txvCurrent = txvCurrent;
    this.txvDescription = txvDescription;
  }

  public abstract void setHistoryItem(@Nullable MainPageViewModel.HistoryItem historyItem);

  /**
   * Suits a RecyclerView adapter, with the parent as root and attachToRoot false, because the list
   * attaches row views itself.
   */
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HistoryItemBinding>inflateInternal(inflater, R.layout.history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
