/*
 * Abstract binding for the start screen layout. It exposes the start image button and a text view
 * as final fields, holds the bindable MainPageViewModel, and provides static inflate and bind
 * factories tied to the fragment_start layout. The shorter overloads supply the default binding
 * component and forward to the deprecated variants, which hand the component to the
 * ViewDataBinding helpers. setViewModel and the binding work live in the concrete subclass.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imbStart;

  @NonNull
  public final TextView textView;

  @Bindable
  protected MainPageViewModel mViewModel;

  /**
   * The two views are those the subclass pulls from its bindings array; _localFieldCount is how
   * many observed fields it reserves.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imbStart, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbStart = imbStart;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);

  @Nullable
  public MainPageViewModel getViewModel() {
    // Returns whatever the subclass's setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the fragment_start layout id and casts the result.
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
