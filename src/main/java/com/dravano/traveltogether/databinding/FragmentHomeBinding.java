/*
 * Binding base for the home page. It keeps the layout's alarm button, four guidelines and one
 * image, plus a nullable view model slot. The static inflate builds the concrete binding from
 * fragment_home, and setViewModel is left to the subclass.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

/**
 * Exposes the fragment_home views that have ids, plus the MainPageViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Public and final, so callers read it straight off the binding, for example to attach a click
   * listener.
   */
  @NonNull
  public final Button btnAlarm;

  @NonNull
  public final Guideline gdlH1;

  @NonNull
  public final Guideline gdlH2;

  @NonNull
  public final Guideline gdlH3;

  @NonNull
  public final Guideline gdlH4;

  @NonNull
  public final ImageView imvTravelTogether;

  @Bindable
  @Nullable
  protected MainPageViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlarm, Guideline gdlH1, Guideline gdlH2, Guideline gdlH3, Guideline gdlH4,
      ImageView imvTravelTogether) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.gdlH1 = gdlH1;
    this.gdlH2 = gdlH2;
    this.gdlH3 = gdlH3;
    this.gdlH4 = gdlH4;
    this.imvTravelTogether = imvTravelTogether;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);

  /**
   * Follows the same path as the other fragment bindings: inflateInternal with the fragment_home
   * layout id and the default component, so the returned root is not yet attached when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
