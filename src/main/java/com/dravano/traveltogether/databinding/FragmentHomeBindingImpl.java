/*
 * Binds the home screen layout to a MainPageViewModel. It keeps the title and passenger-count
 * texts, plus the alarm button's enabled state and text colour, in step with four LiveData values,
 * and routes alarm and history clicks to the view model. Each LiveData is a local field (0 title,
 * 1 alarm availability, 2 passenger numbers, 3 alarm colour) whose changes arrive through
 * onFieldChange and set one dirty bit. Replacing the view model sets 0x10 and invalidateAll sets
 * 0x20. executeBindings reads only values whose own bit, the view-model bit or the invalidation
 * bit is set, re-registers their observers, and writes only the affected views.
 */
package com.dravano.traveltogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.dravano.traveltogether.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Untagged views are mapped by id into slots 5 to 9. Slots 0 to 4 (root, title, passenger
        // numbers, history button, alarm button) come from binding tags in the layout.
        sViewsWithIds.put(R.id.imv_travel_together, 5);
        sViewsWithIds.put(R.id.gdl_h1, 6);
        sViewsWithIds.put(R.id.gdl_h4, 7);
        sViewsWithIds.put(R.id.gdl_h2, 8);
        sViewsWithIds.put(R.id.gdl_h3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView homeTitleView;
    @NonNull
    private final android.widget.TextView passengerNumbersView;
    @NonNull
    private final android.widget.Button historyButton;
    // listeners
    private final android.view.View.OnClickListener alarmCallback;
    private final android.view.View.OnClickListener historyCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9 as listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData. The guideline slots are passed as 6, 8, 9,
        // 7, which is gdl_h1, gdl_h2, gdl_h3, gdl_h4 in the id map.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // btnAlarm has already been assigned from slot 4 by the superclass constructor, so its tag
        // can be cleared here.
        this.btnAlarm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeTitleView = (android.widget.TextView) bindings[1];
        this.homeTitleView.setTag(null);
        this.passengerNumbersView = (android.widget.TextView) bindings[2];
        this.passengerNumbersView.setTag(null);
        this.historyButton = (android.widget.Button) bindings[3];
        this.historyButton.setTag(null);
        setRootTag(root);
        // listeners
        alarmCallback = new com.dravano.traveltogether.generated.callback.OnClickListener(this, 2);
        historyCallback = new com.dravano.traveltogether.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every mask in executeBindings includes, so the first
                // pass reads all four values and attaches both listeners.
                mDirtyFlags = 0x20L;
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
            // Bit 0x10 is part of the four value masks but not of the listener mask 0x20. A new
            // view model therefore re-reads and re-registers every LiveData without reattaching
            // the click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings; any
        // other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAlarmAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassengerNumbers((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAlarmTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelHomeTitle, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the title dirty.
        // Returning true lets the base class schedule a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAlarmAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAlarmAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives both the re-read of the availability value and setEnabled on
                    // the alarm button.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassengerNumbers(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassengerNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only the passenger numbers text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAlarmTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes only the alarm button text colour.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a LiveData change during this
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAlarmTextColor = null;
        boolean viewModelIsAlarmAvailableGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAlarmAvailable = null;
        int viewModelAlarmTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassengerNumbers = null;
        java.lang.Integer viewModelAlarmTextColorGetValueGetColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHomeTitle = null;
        com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;
        java.lang.String viewModelPassengerNumbersGetValue = null;
        java.lang.Boolean viewModelIsAlarmAvailableGetValue = null;

        // 0x3f is the union of all six bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit 0x1 plus the view model bit 0x10 plus the invalidation bit
            // 0x20. Example: the title LiveData changes and dirtyFlags is 0x1. Then 0x1 & 0x31 is
            // nonzero, so the title is re-read, while 0x1 & 0x32, 0x34 and 0x38 are zero, so the
            // other values and views are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getHomeTitle()
                        viewModelHomeTitle = viewModel.getHomeTitle();
                    }
                    // Called even when the LiveData is null: the observer at index 0 moves to the
                    // current object, and the old one is dropped when the view model was replaced
                    // or cleared.
                    updateLiveDataRegistration(0, viewModelHomeTitle);


                    if (viewModelHomeTitle != null) {
                        // read viewModel.getHomeTitle().getValue()
                        viewModelHomeTitleGetValue = viewModelHomeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getIsAlarmAvailable()
                        viewModelIsAlarmAvailable = viewModel.getIsAlarmAvailable();
                    }
                    updateLiveDataRegistration(1, viewModelIsAlarmAvailable);


                    if (viewModelIsAlarmAvailable != null) {
                        // read viewModel.getIsAlarmAvailable().getValue()
                        viewModelIsAlarmAvailableGetValue = viewModelIsAlarmAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsAlarmAvailable().getValue())
                    viewModelIsAlarmAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAlarmAvailableGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getPassengerNumbers()
                        viewModelPassengerNumbers = viewModel.getPassengerNumbers();
                    }
                    updateLiveDataRegistration(2, viewModelPassengerNumbers);


                    if (viewModelPassengerNumbers != null) {
                        // read viewModel.getPassengerNumbers().getValue()
                        viewModelPassengerNumbersGetValue = viewModelPassengerNumbers.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getAlarmTextColor()
                        viewModelAlarmTextColor = viewModel.getAlarmTextColor();
                    }
                    updateLiveDataRegistration(3, viewModelAlarmTextColor);


                    if (viewModelAlarmTextColor != null) {
                        // read viewModel.getAlarmTextColor().getValue()
                        viewModelAlarmTextColorGetValueGetColor = viewModelAlarmTextColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAlarmTextColor().getValue())
                    viewModelAlarmTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmTextColorGetValueGetColor);
            }
        }
        // The view writes repeat the read masks, so each view is touched only when its own value
        // was recomputed.
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnAlarm.setTextColor(viewModelAlarmTextColorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnAlarm.setEnabled(viewModelIsAlarmAvailableGet);
        }
        // Listeners are attached only on full invalidation. The click handlers read mViewModel at
        // click time, so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnAlarm.setOnClickListener(this.alarmCallback);
            this.historyButton.setOnClickListener(this.historyCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null title, for example from a missing view model or an unset LiveData, leaves the
            // text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeTitleView, viewModelHomeTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerNumbersView, viewModelPassengerNumbersGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id given when the wrapper was built: 2 for the alarm button and 1
        // for the history button. Each branch skips the call when no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAlarmClick();
                }
                break;
            }
            case 1: {
                // viewModel
                com.dravano.traveltogether.viewmodel.MainPageViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.onHistoryClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.homeTitle
        flag 1 (0x2L): viewModel.isAlarmAvailable
        flag 2 (0x4L): viewModel.passengerNumbers
        flag 3 (0x8L): viewModel.alarmTextColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
