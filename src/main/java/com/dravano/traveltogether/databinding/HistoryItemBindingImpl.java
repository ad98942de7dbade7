/*
 * Turns a HistoryItem into the row's text. setHistoryItem stores the item and marks it dirty,
 * requestRebind schedules a pass, and executeBindings copies the beacon number, description and
 * current strings into the text views. Dirty bits in mDirtyFlags, guarded by synchronized(this),
 * record what changed between passes. The constructor maps the view tree into six slots and calls
 * invalidateAll, so the first pass always runs.
 */
package com.dravano.traveltogether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravano.traveltogether.BR;
import com.dravano.traveltogether.R;

/**
 * Binds one history row: the item's beacon number, description and current in the three text
 * views.
 */
public class HistoryItemBindingImpl extends HistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 and 5 follow the root (0) and the three bound text views (1 to 3).
        sViewsWithIds.put(R.id.first_layout, 4);
        sViewsWithIds.put(R.id.second_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the tree under root and returns an array of 6 views indexed by slot, with
     * the root layout in slot 0.
     */
    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since nothing in this layout is observed. The slots are
        // passed in the superclass's parameter order, so slot 3 becomes txvCurrent and slot 2
        // becomes txvDescription.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txvBeaconNumber.setTag(null);
        this.txvCurrent.setTag(null);
        this.txvDescription.setTag(null);
        setRootTag(root);
        // Starts the first pass. The initial all-ones flags are replaced by the invalidate bit,
        // which still falls inside the mask that executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit and drops any pending item bit, because a full pass
                // rereads the item anyway.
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
        // Any other variable id is ignored and reported with false, so callers can tell that this
        // layout does not declare it.
        if (BR.historyItem == variableId) {
            setHistoryItem((com.dravano.traveltogether.viewmodel.MainPageViewModel.HistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryItem(@Nullable com.dravano.traveltogether.viewmodel.MainPageViewModel.HistoryItem HistoryItem) {
        this.mHistoryItem = HistoryItem;
        synchronized(this) {
            // For example, flags of 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass reads
            // the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.historyItem);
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
            // Flags are read and cleared under the lock, so a setHistoryItem that arrives during
            // the pass sets a bit for the following pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String historyItemBeaconNumber = null;
        java.lang.String historyItemDescription = null;
        java.lang.String historyItemCurrent = null;
        com.dravano.traveltogether.viewmodel.MainPageViewModel.HistoryItem historyItem = mHistoryItem;

        // The item's values are read once per pass; with no item the texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (historyItem != null) {
                    // read historyItem.getBeaconNumber()
                    historyItemBeaconNumber = historyItem.getBeaconNumber();
                    // read historyItem.getDescription()
                    historyItemDescription = historyItem.getDescription();
                    // read historyItem.getCurrent()
                    historyItemCurrent = historyItem.getCurrent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvBeaconNumber, historyItemBeaconNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvCurrent, historyItemCurrent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvDescription, historyItemDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): historyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
