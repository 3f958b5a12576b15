/*
 * Looks up thirteen views by ID in one inflated layout, plus the root LinearLayout, and gives them
 * to the abstract parent as typed fields. mapBindings fills a fourteen-slot array from the ID
 * table. The private constructor then casts those slots in parameter order, clears the root's tag,
 * stores the binding on the root and marks everything dirty. No variables or observed fields
 * exist, so a rebind does nothing but clear mDirtyFlags, which hasPendingBindings reads.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public class ActivityPoadCastDetailBindingImpl extends ActivityPoadCastDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; these views take slots 1 to 13 in the
        // order listed.
        sViewsWithIds.put(R.id.imgPlay, 1);
        sViewsWithIds.put(R.id.tvplayingCount, 2);
        sViewsWithIds.put(R.id.Progressbar, 3);
        sViewsWithIds.put(R.id.tvTotalCount, 4);
        sViewsWithIds.put(R.id.imgReload, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.imgSmile, 7);
        sViewsWithIds.put(R.id.imgHundread, 8);
        sViewsWithIds.put(R.id.imgTag, 9);
        sViewsWithIds.put(R.id.imgTwemoji, 10);
        sViewsWithIds.put(R.id.imgWater, 11);
        sViewsWithIds.put(R.id.imgEggplant, 12);
        sViewsWithIds.put(R.id.imgHeart, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPoadCastDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Worked order: Progressbar is the first parameter and sits in slot 3, imgEggplant is second
     * in slot 12, and imgHeart is third in slot 13. A cast type that disagrees with the view at a
     * slot throws ClassCastException here.
     */
    private ActivityPoadCastDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than clearing marks a pending rebind; requestRebind then
                // schedules executeBindings, which resets it.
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
     * No variable is kept: the value is dropped and true is returned for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero observed fields were passed to super, so there is never a field change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
