/*
 * Binds an inflated fragment_profile view tree to the eighteen typed fields that
 * FragmentProfileBinding exposes. The public constructor has mapBindings walk the root and fill a
 * 19-slot array using sViewsWithIds, then the private constructor casts each slot into a
 * superclass field, tags the root and marks the binding dirty. The only shared state is
 * mDirtyFlags, guarded by this object's monitor: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it.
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
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; the views with IDs take slots 1 to 18 in
        // layout order.
        sViewsWithIds.put(R.id.imgSearch, 1);
        sViewsWithIds.put(R.id.imgsetting, 2);
        sViewsWithIds.put(R.id.viewPagerMain, 3);
        sViewsWithIds.put(R.id.indicatorView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ivAmb, 6);
        sViewsWithIds.put(R.id.llWeb, 7);
        sViewsWithIds.put(R.id.tvwebSite, 8);
        sViewsWithIds.put(R.id.tvBio, 9);
        sViewsWithIds.put(R.id.llaudioPlay, 10);
        sViewsWithIds.put(R.id.playView, 11);
        sViewsWithIds.put(R.id.timerView, 12);
        sViewsWithIds.put(R.id.llFollower, 13);
        sViewsWithIds.put(R.id.tvFollowers, 14);
        sViewsWithIds.put(R.id.llFollowing, 15);
        sViewsWithIds.put(R.id.tvFollowing, 16);
        sViewsWithIds.put(R.id.vContainer, 17);
        sViewsWithIds.put(R.id.editProfile, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the first superclass argument, editProfile, is read from bindings[18], and the
     * last, viewPagerMain, from bindings[3].
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zhpan.indicator.IndicatorView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.solteren.app.component.TagView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root has slot 0 and is kept in a private field, since the superclass declares no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view leaves the tag free for other
        // code.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can return
        // it.
        setRootTag(root);
        // This schedules the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings use the same monitor, so the flag is never read
        // or written mid-change.
        synchronized(this) {
                // A single bit is enough because the only dirty state is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding counts as pending even before its first
            // invalidateAll.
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
        // Returning true reports every variable as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to zero is the whole pass, and hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
