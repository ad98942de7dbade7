/*
 * Binding base for the history page. It keeps the layout's two guidelines and its RecyclerView and
 * a nullable view model slot that the subclass fills. Its static inflate builds the concrete
 * binding from the fragment_history layout.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

/**
 * Exposes the fragment_history views that have ids, plus the MainPageViewModel variable.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gdlH1;

  @NonNull
  public final Guideline gdlH2;

  @NonNull
  public final RecyclerView rcvHistory;

  @Bindable
  @Nullable
  protected MainPageViewModel mViewModel;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gdlH1, Guideline gdlH2, RecyclerView rcvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdlH1 = gdlH1;
    this.gdlH2 = gdlH2;
    this.rcvHistory = rcvHistory;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);

  /**
   * Delegates to ViewDataBinding.inflateInternal with the default component; with attachToRoot
   * false the root only supplies layout parameters, and the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
