/*
 * Declares the alarm fragment's binding: final fields for the three guidelines and the checking
 * image, plus a bindable MainPageViewModel that the concrete subclass sets. Every inflate and bind
 * helper resolves through ViewDataBinding with the fragment_alarm layout. The helpers without a
 * component argument use DataBindingUtil's default component.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public abstract class FragmentAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gdlH1;

  @NonNull
  public final Guideline gdlH2;

  @NonNull
  public final Guideline gdlH3;

  @NonNull
  public final ImageView imgChecking;

  /**
   * The views without an id (the text, the button and the image button) are not fields here; the
   * subclass keeps its own references to them.
   */
  protected FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gdlH1, Guideline gdlH2, Guideline gdlH3, ImageView imgChecking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdlH1 = gdlH1;
    this.gdlH2 = gdlH2;
    this.gdlH3 = gdlH3;
    this.imgChecking = imgChecking;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel ViewModel);

  @Nullable
  public MainPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shared with the subclass, which writes it in setViewModel and reads it in executeBindings and
   * in the click handler.
   */
  @Bindable
  @Nullable
  protected MainPageViewModel mViewModel;

  /**
   * With attachToRoot false, the root only supplies layout params.
   */
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentAlarmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAlarmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_alarm view rather than inflating a new one.
   */
  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAlarmBinding) bind(component, view, R.layout.fragment_alarm);
  }
}
