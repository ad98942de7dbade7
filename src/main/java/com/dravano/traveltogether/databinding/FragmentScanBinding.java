/*
 * Abstract binding for the scan screen layout. It exposes the guideline, scanning image and text
 * view as final fields, holds the bindable MainPageViewModel, and offers static inflate and bind
 * factories that all resolve to the fragment_scan layout. The shorter overloads fill in the
 * default binding component and delegate to the deprecated forms, which pass that component to the
 * ViewDataBinding helpers. The concrete subclass supplies setViewModel and the binding logic.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gdlH1;

  @NonNull
  public final ImageView imgScanning;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected MainPageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass reserves; the three views are
   * those the subclass takes from its bindings array.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gdlH1, ImageView imgScanning, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdlH1 = gdlH1;
    this.imgScanning = imgScanning;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);

  @Nullable
  public MainPageViewModel getViewModel() {
    // Returns the last value stored by the subclass's setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no layout
    // parameters from a container until the caller adds it.
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against the fragment_scan layout id and casts the result to this
    // type.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
