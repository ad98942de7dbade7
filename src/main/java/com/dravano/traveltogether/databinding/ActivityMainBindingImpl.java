/*
 * Binds the main activity layout to a MainPageViewModel and wires two views to click handlers. The
 * constructor maps the layout's views into an indexed array, passes them to the base binding,
 * creates two OnClickListener wrappers with ids 1 and 2, and marks a full rebind. executeBindings
 * later attaches those wrappers. Clicks come back through _internalCallbackOnClick, which reads
 * the view model at tap time, so replacing the view model needs no rewiring. Dirty state is a bit
 * mask guarded by this object's lock.
 */
package com.dravano.traveltogether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;
import com.dravano.traveltogether.generated.callback.OnClickListener;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here: they are
        // the root, imvContact and button2, which are found through their binding tags, and the
        // constructor then clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_company, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.gdl_h1, 5);
        sViewsWithIds.put(R.id.gdl_h2, 6);
        sViewsWithIds.put(R.id.gdl_v1, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: indexes 0 through 7, covering the root, the two tagged views and
        // the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (FrameLayout) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.button2.setTag(null);
        this.imvContact.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number passed in is the source id that _internalCallbackOnClick switches on. Given
        // the wiring in executeBindings, 1 is the contact image and 2 is the setup button.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which is the bit executeBindings checks before
            // attaching listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((MainPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so a new view
     * model changes no view directly. Clicks still reach it because the handler reads mViewModel
     * on every tap.
     */
    public void setViewModel(@Nullable MainPageViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps any change that arrives
            // during the view updates for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPageViewModel mViewModel = this.mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.button2.setOnClickListener(mCallback2);
            this.imvContact.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // If no view model is set, a tap on either view does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                MainPageViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContactClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                MainPageViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSetupClick();
                }
                break;
            }
        }
    }
}
