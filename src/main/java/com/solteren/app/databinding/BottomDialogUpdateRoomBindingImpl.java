/*
 * Fills the nine views of BottomDialogUpdateRoomBinding from an inflated root. A static table
 * numbers them 1 to 9, mapBindings fills a ten-slot array, and the private constructor reorders
 * the slots into the superclass parameter order. A dirty flag, guarded by the instance lock, is
 * set to 0x1 by invalidateAll and cleared by executeBindings. There are no variables or observed
 * fields.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public class BottomDialogUpdateRoomBindingImpl extends BottomDialogUpdateRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; these views take slots 1 to 9 in the
        // order listed.
        sViewsWithIds.put(R.id.btnClosed, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etDescription, 3);
        sViewsWithIds.put(R.id.lldateOfBirth, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvMonths, 6);
        sViewsWithIds.put(R.id.tvYears, 7);
        sViewsWithIds.put(R.id.tvTimeOfDay, 8);
        sViewsWithIds.put(R.id.llscheduleChat, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomDialogUpdateRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, slots 0 to 9; a smaller size would leave no room for
        // llscheduleChat in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Example: etName has slot 2 and etDescription slot 3, but etDescription comes first in the
     * parameter list, so bindings[3] is passed second. Likewise tvTimeOfDay (slot 8) is passed
     * before tvYears (slot 7).
     */
    private BottomDialogUpdateRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, and it must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so the all-ones start flag becomes 0x1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts any id and returns true without storing anything, since this class holds no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
