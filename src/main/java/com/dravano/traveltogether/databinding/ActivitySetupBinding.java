/*
 * Declares the setup screen's binding. It holds a final reference to each view in the layout and a
 * bindable SetupViewModel, while the concrete subclass supplies setViewModel and the binding
 * logic. Every static inflate and bind helper ends in ViewDataBinding's inflateInternal or bind
 * with the activity_setup layout, and the library picks the returned class from that layout id.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.dravano.traveltogether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.viewmodel.SetupViewModel;

public abstract class ActivitySetupBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText edtGroupName;
    @NonNull
    public final EditText edtTour;
    @NonNull
    public final Guideline gdlH1;
    @NonNull
    public final Guideline gdlH2;
    @NonNull
    public final Guideline gdlH3;
    @NonNull
    public final Guideline gdlV1;
    @NonNull
    public final Guideline gdlV2;
    @NonNull
    public final ImageButton imbStart;
    @NonNull
    public final ImageView imgCompany;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView txvGroupTitle;
    @NonNull
    public final TextView txvTourTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The view arguments come from the subclass's index mapping, so their order here must match it
     * exactly.
     */
    protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , EditText edtGroupName
            , EditText edtTour
            , Guideline gdlH1
            , Guideline gdlH2
            , Guideline gdlH3
            , Guideline gdlV1
            , Guideline gdlV2
            , ImageButton imbStart
            , ImageView imgCompany
            , TextView textView3
            , TextView txvGroupTitle
            , TextView txvTourTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.edtGroupName = edtGroupName;
        this.edtTour = edtTour;
        this.gdlH1 = gdlH1;
        this.gdlH2 = gdlH2;
        this.gdlH3 = gdlH3;
        this.gdlV1 = gdlV1;
        this.gdlV2 = gdlV2;
        this.imbStart = imbStart;
        this.imgCompany = imgCompany;
        this.textView3 = textView3;
        this.txvGroupTitle = txvGroupTitle;
        this.txvTourTitle = txvTourTitle;
    }

    /**
     * Implemented by the subclass, which also sets a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SetupViewModel ViewModel);

    @Nullable
    public SetupViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected SetupViewModel mViewModel;

    /**
     * With attachToRoot false, the root is used only to supply layout params.
     */
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload takes the component as a plain Object; the non-deprecated overloads
     * pass the default component.
     */
    @NonNull
    @Deprecated
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_setup instead of inflating a new one.
     */
    @NonNull
    public static ActivitySetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetupBinding) bind(component, view, R.layout.activity_setup);
    }
}
