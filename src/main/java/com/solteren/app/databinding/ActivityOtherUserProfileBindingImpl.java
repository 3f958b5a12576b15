/*
 * Builds the concrete binding for activity_other_user_profile. mapBindings walks the root view and
 * fills a 26-slot array using the static ID-to-slot table, and the private constructor hands those
 * views to the parent's constructor. The layout has no variables and no observed fields, so all
 * binding state is one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it. setVariable and onFieldChange return fixed values
 * without doing any work.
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
public class ActivityOtherUserProfileBindingImpl extends ActivityOtherUserProfileBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and shared by all instances. It maps each view ID to its index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; the views with IDs take slots 1 to 25 in
        // layout order.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.flagUser, 2);
        sViewsWithIds.put(R.id.imgsetting, 3);
        sViewsWithIds.put(R.id.viewPagerMain, 4);
        sViewsWithIds.put(R.id.indicatorView, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.ivAmb, 7);
        sViewsWithIds.put(R.id.tvfolloUnfollow, 8);
        sViewsWithIds.put(R.id.llWeb, 9);
        sViewsWithIds.put(R.id.tvwebSite, 10);
        sViewsWithIds.put(R.id.tvBio, 11);
        sViewsWithIds.put(R.id.llaudioPlay, 12);
        sViewsWithIds.put(R.id.playView, 13);
        sViewsWithIds.put(R.id.timerView, 14);
        sViewsWithIds.put(R.id.llFollower, 15);
        sViewsWithIds.put(R.id.tvFollowers, 16);
        sViewsWithIds.put(R.id.llFollowing, 17);
        sViewsWithIds.put(R.id.tvFollowing, 18);
        sViewsWithIds.put(R.id.vContainer, 19);
        sViewsWithIds.put(R.id.llUpcomingRooms, 20);
        sViewsWithIds.put(R.id.rvUpcomingRooms, 21);
        sViewsWithIds.put(R.id.llRecordedRooms, 22);
        sViewsWithIds.put(R.id.recordedRoomRecyclerView, 23);
        sViewsWithIds.put(R.id.llPodcast, 24);
        // The highest slot here sets the array size of 26 used below. Adding a view with an ID
        // means adding a new slot and raising that size.
        sViewsWithIds.put(R.id.rcvPodcast, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings has to run as an argument to this(...), because Java allows no statement before
     * that call.
     */
    public ActivityOtherUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Example: flagUser is the first parameter but sits in slot 2, so bindings[2] is passed first.
     * imgBack, in slot 1, is passed second.
     */
    private ActivityOtherUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.zhpan.indicator.IndicatorView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.solteren.app.component.TagView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapBindings; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock on this keeps this write from interleaving with the reads and clears in
        // the other methods.
        synchronized(this) {
                // A single bit is enough because the only dirty state is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The field starts as all ones and the constructor's invalidateAll sets it to 1,
                // so a new binding reports pending work until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable ID is accepted and ignored, since the layout has none to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning true for every ID, known or not, means callers never see a variable rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no change can reach here that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
