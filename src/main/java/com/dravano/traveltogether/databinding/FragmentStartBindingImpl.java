/*
 * Binds the start screen layout to a MainPageViewModel: the tour name text is filled from
 * getTourName, and clicks on the start image button call onStartClick. mDirtyFlags uses bit 0x1
 * for a replaced view model and 0x2 for a full invalidation. The tour name is re-read when either
 * bit is set, while the click listener is attached only on full invalidation. getTourName is read
 * as a plain value with no observer, so a new name shows only after setViewModel or invalidateAll
 * triggers another pass.
 */
package com.dravano.traveltogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;

public class FragmentStartBindingImpl extends FragmentStartBinding implements com.dravano.traveltogether.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only textView is found by id, in slot 3. Slots 0 to 2 (root, tour name text, start
        // button) come from binding tags.
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tourNameView;
    // listeners
    private final android.view.View.OnClickListener startCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // imbStart was already assigned from slot 2 by the superclass constructor.
        this.imbStart.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tourNameView = (android.widget.TextView) bindings[1];
        this.tourNameView.setTag(null);
        setRootTag(root);
        // listeners
        startCallback = new com.dravano.traveltogether.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value, so the first pass sees 0x2, which sets both
                // the listener and the tour name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dravano.traveltogether.viewmodel.MainPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravano.traveltogether.viewmodel.MainPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x1 and requesting a rebind is what refreshes the tour name for a new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setViewModel call during the pass leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTourName = null;
        com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;

        // 0x3 is the view model bit 0x1 plus the invalidation bit 0x2. Example: after
        // setViewModel(vm), dirtyFlags is 0x1. That passes this mask, so the name is re-read and
        // set, but it fails the 0x2 test below, so the listener is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the name stays null and the text view is emptied.
                if (viewModel != null) {
                    // read viewModel.getTourName()
                    viewModelTourName = viewModel.getTourName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.imbStart.setOnClickListener(this.startCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameView, viewModelTourName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onStartClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
