/*
 * Binds the alarm fragment layout to a MainPageViewModel. A text view shows the view model's
 * alarm-text LiveData, and a button and an image button forward clicks. The base class is told
 * that one observable field exists, and executeBindings registers the current alarm LiveData in
 * slot 0. When that LiveData changes, onFieldChange sets the text bit, so the next pass copies the
 * new value into the text view. Clicks go through _internalCallbackOnClick to onHistoryClick or
 * onHomeClicked on whichever view model is current at tap time. All dirty bits are read and
 * written under this object's lock.
 */
package com.dravano.traveltogether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;
import com.dravano.traveltogether.generated.callback.OnClickListener;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

public class FragmentAlarmBindingImpl extends FragmentAlarmBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 7 are located by id, and slots 0 to 3 (root, text, button, image button) by
        // binding tags, which gives the 8 slots the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_checking, 4);
        sViewsWithIds.put(R.id.gdl_h1, 5);
        sViewsWithIds.put(R.id.gdl_h2, 6);
        sViewsWithIds.put(R.id.gdl_h3, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final ImageButton mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observable slot, index 0, which holds the alarm-text
        // LiveData.
        super(bindingComponent, root, 1
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (ImageView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Id 1 is attached to the button (history) and id 2 to the image button (home).
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. The mask 0x7 includes 0x4, so this also re-reads the
            // text and re-registers the LiveData.
            mDirtyFlags = 0x4L;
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

    public void setViewModel(@Nullable MainPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and sets no bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlarmText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the text dirty; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelAlarmText(LiveData<String> ViewModelAlarmText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainPageViewModel viewModel = mViewModel;
        String viewModelAlarmTextGet = null;

        // Any of the three bits means the LiveData may be different. For example, after
        // setViewModel sets 0x2, the new view model's getAlarmText result replaces whatever was
        // registered in slot 0. With a null view model, null is registered and the text is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelAlarmText = null;
            if (viewModel != null) {
                viewModelAlarmText = viewModel.getAlarmText();
            }
            updateLiveDataRegistration(0, viewModelAlarmText);

            if (viewModelAlarmText != null) {
                viewModelAlarmTextGet = viewModelAlarmText.getValue();
            }
        }

        // Runs for the same bits, so the text view is rewritten after every re-read, even when the
        // value is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAlarmTextGet);
        }
        // Listeners are attached only on a full rebind; setViewModel alone (0x2) leaves them
        // untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                MainPageViewModel viewModel = mViewModel;

                // Without a view model, the tap is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHistoryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                MainPageViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHomeClicked();
                }
                break;
            }
        }
    }
}
