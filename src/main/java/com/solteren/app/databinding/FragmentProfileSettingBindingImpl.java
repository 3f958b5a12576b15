/*
 * Maps the views of an inflated layout into typed fields and tracks whether a rebind is pending.
 * The public constructor has mapBindings fill a 16-slot array using the static ID-to-slot table.
 * The private constructor then casts each slot into the superclass fields, tags the root and marks
 * the binding dirty. invalidateAll sets the dirty flag, executeBindings clears it, and
 * hasPendingBindings reports it; all three touch the flag only under the instance lock.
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
public class FragmentProfileSettingBindingImpl extends FragmentProfileSettingBinding  {

    /**
     * Null means mapBindings gets no included layouts to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings looks up each view's ID here; a view whose ID is absent gets no slot and no
     * field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; the views with IDs take slots 1 to 15 in
        // layout order.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tglPrivateProfile, 2);
        sViewsWithIds.put(R.id.togelPush, 3);
        sViewsWithIds.put(R.id.toggleMessage, 4);
        sViewsWithIds.put(R.id.llMyRecordedRoom, 5);
        sViewsWithIds.put(R.id.llMyPodcast, 6);
        sViewsWithIds.put(R.id.llScheduleRoom, 7);
        sViewsWithIds.put(R.id.llshareapp, 8);
        sViewsWithIds.put(R.id.llratAs, 9);
        sViewsWithIds.put(R.id.llgettingStartedGuid, 10);
        sViewsWithIds.put(R.id.llfaqs, 11);
        sViewsWithIds.put(R.id.llFeedback, 12);
        sViewsWithIds.put(R.id.llLogoutAccount, 13);
        sViewsWithIds.put(R.id.lldeleteAccount, 14);
        sViewsWithIds.put(R.id.tvAppVersion, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot and parameter order differ: the second view parameter takes slot 12 (llFeedback), not
     * slot 2.
     */
    private FragmentProfileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is always the root, so this cast throws ClassCastException if the layout's root
        // stops being a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later bind calls on that view can find it.
        setRootTag(root);
        // Called last, so a rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only dirty state is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable ID is accepted and ignored, since the layout has none to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true, so callers treat every variable as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
