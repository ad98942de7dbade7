/*
 * Holds final references to the main activity layout's views, which a concrete subclass finds and
 * passes up through the constructor, and a nullable view model slot that the subclass's
 * setViewModel fills. Unlike the fragment bindings, it declares no static inflate method.
 */
package com.dravano.traveltogether.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.viewmodel.MainPageViewModel;

/**
 * Exposes the activity_main views that have ids, plus the MainPageViewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Guideline gdlH1;

  @NonNull
  public final Guideline gdlH2;

  @NonNull
  public final Guideline gdlV1;

  @NonNull
  public final ImageView imgCompany;

  @NonNull
  public final ImageView imvContact;

  @Bindable
  @Nullable
  protected MainPageViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, FrameLayout fragmentContainer, Guideline gdlH1, Guideline gdlH2,
      Guideline gdlV1, ImageView imgCompany, ImageView imvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.fragmentContainer = fragmentContainer;
    this.gdlH1 = gdlH1;
    this.gdlH2 = gdlH2;
    this.gdlV1 = gdlV1;
    this.imgCompany = imgCompany;
    this.imvContact = imvContact;
  }

  public abstract void setViewModel(@Nullable MainPageViewModel viewModel);
}
