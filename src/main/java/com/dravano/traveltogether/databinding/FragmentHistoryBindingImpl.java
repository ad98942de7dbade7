/*
 * Binds the history screen layout to a MainPageViewModel, and its only bound behaviour is the
 * return button: a click wrapper with source id 1 is attached once, and each click calls
 * onReturnClick on whichever view model is set at that moment. mDirtyFlags holds two bits, 0x1
 * when the view model is replaced and 0x2 for a full invalidation. Setters and invalidateAll set
 * bits and request a rebind, and executeBindings later takes and clears them under the same lock.
 * No LiveData is observed, so changes inside the view model never trigger a rebind here.
 */
package com.dravano.traveltogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements com.dravano.traveltogether.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id rather than by binding tag; each goes to the given index of the
        // bindings array, after slots 0 and 1, which hold the tagged root layout and return
        // button.
        sViewsWithIds.put(R.id.rcv_history, 2);
        sViewsWithIds.put(R.id.gdl_h1, 3);
        sViewsWithIds.put(R.id.gdl_h2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button returnButton;
    // listeners
    private final android.view.View.OnClickListener returnCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4: the two tagged views plus the three id-mapped ones
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData observers are kept, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnButton = (android.widget.Button) bindings[1];
        this.returnButton.setTag(null);
        setRootTag(root);
        // listeners
        returnCallback = new com.dravano.traveltogether.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-bits start value so that only the
                // full-invalidation bit 0x2 is set before the first pass.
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
            // Copying and clearing under the lock means a setViewModel call that arrives mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;
        // Only the full-invalidation bit attaches the listener. Replacing the view model (0x1)
        // needs no view update, because the click handler reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.returnButton.setOnClickListener(this.returnCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onReturnClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
