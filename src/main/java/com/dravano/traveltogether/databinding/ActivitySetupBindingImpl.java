/*
 * Binds the setup activity layout to a SetupViewModel. The constructor looks up 14 view slots and
 * hands them to ActivitySetupBinding. It clears the tags on the root, the button and the start
 * image button, builds two click wrappers with ids 1 and 2, and marks a full rebind. The first
 * executeBindings attaches the wrappers. Clicks then pass through _internalCallbackOnClick, which
 * calls onResetClick for the image button or onSaveClick for the button on whatever view model is
 * set at that moment. Flag reads and writes are guarded by this object's lock.
 */
package com.dravano.traveltogether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;
import com.dravano.traveltogether.generated.callback.OnClickListener;
import com.dravano.traveltogether.viewmodel.SetupViewModel;

public class ActivitySetupBindingImpl extends ActivitySetupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 13 are found by id. Slots 0 to 2 (root, button, imbStart) are found through
        // binding tags instead, so the array holds 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.img_company, 4);
        sViewsWithIds.put(R.id.txv_groupTitle, 5);
        sViewsWithIds.put(R.id.edt_groupName, 6);
        sViewsWithIds.put(R.id.txv_tourTitle, 7);
        sViewsWithIds.put(R.id.edt_tour, 8);
        sViewsWithIds.put(R.id.gdl_h1, 9);
        sViewsWithIds.put(R.id.gdl_h2, 10);
        sViewsWithIds.put(R.id.gdl_h3, 11);
        sViewsWithIds.put(R.id.gdl_v1, 12);
        sViewsWithIds.put(R.id.gdl_v2, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.button.setTag(null);
        this.imbStart.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mCallback3 carries id 1 and is attached to imbStart; mCallback4 carries id 2 and is
        // attached to button. Swapping either the ids or the targets would swap reset and save.
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Leaves only bit 0x2 set and schedules the pass that attaches the listeners. Until that
        // pass runs, taps on the two views do nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit reports pending work, including 0x1 from setViewModel alone, even though
        // executeBindings ignores that bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false so the caller knows nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((SetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x1 and notifies BR.viewModel observers. No view is updated
     * from it, because executeBindings acts only on 0x2.
     */
    public void setViewModel(@Nullable SetupViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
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
        // Taking and zeroing the flags in one locked step keeps a change that arrives during the
        // view updates for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetupViewModel viewModel = mViewModel;

        // Only the full-rebind bit attaches listeners, so this block runs after construction or
        // invalidateAll, never after setViewModel alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback4);
            this.imbStart.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                SetupViewModel viewModel = mViewModel;

                // With no view model set, the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onResetClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                SetupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
}
