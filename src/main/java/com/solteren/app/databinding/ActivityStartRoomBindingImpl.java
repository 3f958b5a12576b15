/*
 * Concrete binding for activity_start_room. A static table maps 22 view IDs to slots; mapBindings
 * fills an array with those slots while walking the inflated tree, and the private constructor
 * casts them into the superclass fields. With no variables and no observable fields, mDirtyFlags
 * is the only state. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. All three read or write it under this object's monitor.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * The layout declares no variables, so binding does no work beyond clearing the dirty flag.
 */
public class ActivityStartRoomBindingImpl extends ActivityStartRoomBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; these views take slots 1 to 22 in the
        // order listed.
        sViewsWithIds.put(R.id.imgSearch, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.llselectIntrest, 5);
        sViewsWithIds.put(R.id.tvSelectIntrest, 6);
        sViewsWithIds.put(R.id.etDescription, 7);
        sViewsWithIds.put(R.id.toggleButton1, 8);
        sViewsWithIds.put(R.id.llAddPeople, 9);
        sViewsWithIds.put(R.id.tvPeopel, 10);
        sViewsWithIds.put(R.id.llOneToOne, 11);
        sViewsWithIds.put(R.id.tvOneToOne, 12);
        sViewsWithIds.put(R.id.llCoSpeaker, 13);
        sViewsWithIds.put(R.id.tvCoSpeaker, 14);
        sViewsWithIds.put(R.id.tvWouldLikeYou, 15);
        sViewsWithIds.put(R.id.lldateOfBirth, 16);
        sViewsWithIds.put(R.id.tvDate, 17);
        sViewsWithIds.put(R.id.tvMonths, 18);
        sViewsWithIds.put(R.id.tvYears, 19);
        sViewsWithIds.put(R.id.tvTimeOfDay, 20);
        sViewsWithIds.put(R.id.tvStart, 21);
        // Each slot number must be unique and below 23, the array size passed to mapBindings; a
        // higher slot needs that size raised to match.
        sViewsWithIds.put(R.id.tvSchedule, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns the filled array, which is handed to the private
     * constructor.
     */
    public ActivityStartRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, so no observable fields are tracked.
     */
    private ActivityStartRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 holds the root view, which is not in the ID table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores binding data on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, which here only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the same lock that hasPendingBindings and executeBindings take around
        // mDirtyFlags.
        synchronized(this) {
                // A single bit is enough because the only dirty state is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true until the first executeBindings. The field starts with all 64 bits
                // set, and invalidateAll then sets it to 0x1.
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable ID is accepted and ignored, since the layout has none to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, whether the value was all ones or 0x1, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
