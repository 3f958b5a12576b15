/*
 * Concrete binding for the edit-profile layout, rooted at a LinearLayout. The public constructor
 * has mapBindings walk root and fill a twenty-one-slot array, with slot 0 for the root and slots 1
 * to 20 placed by sViewsWithIds. The private constructor then casts each slot into the twenty
 * superclass view fields. One flag word tracks pending work: invalidateAll sets it and calls
 * requestRebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value from 1 to 20 appears exactly once, so every slot is filled by one id; a new view
     * needs the next slot, a larger size in mapBindings and a superclass argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvID, 3);
        sViewsWithIds.put(R.id.imgMessage, 4);
        sViewsWithIds.put(R.id.imageListRecyclerview, 5);
        sViewsWithIds.put(R.id.etyourName, 6);
        sViewsWithIds.put(R.id.etyourFullName, 7);
        sViewsWithIds.put(R.id.etWebSite, 8);
        sViewsWithIds.put(R.id.etEmail, 9);
        sViewsWithIds.put(R.id.tvBio, 10);
        sViewsWithIds.put(R.id.etBio, 11);
        sViewsWithIds.put(R.id.tvAddYourAudio, 12);
        sViewsWithIds.put(R.id.llaudioPlay, 13);
        sViewsWithIds.put(R.id.playView, 14);
        sViewsWithIds.put(R.id.timerView, 15);
        sViewsWithIds.put(R.id.imgClearAudio, 16);
        // The id uses an underscore while the field is vContainer; it lands in slot 17 and is
        // passed as the last superclass argument.
        sViewsWithIds.put(R.id.v_container, 17);
        sViewsWithIds.put(R.id.upcomigRoomRecyclerView, 18);
        sViewsWithIds.put(R.id.tvChangePassword, 19);
        sViewsWithIds.put(R.id.tvUpdateProfile, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the 20 table entries plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order, not slot order: etBio is first but comes from slot
        // 11, and the root in slot 0 is kept here instead.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.solteren.app.component.TagView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and schedules the first executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the count passed up is 0, so no field change
     * triggers a rebind.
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
