/*
 * Builds a FragmentHomeBinding by finding the layout's 32 views with IDs under the root and
 * handing them to the superclass. sViewsWithIds gives each view ID a slot in a 33-entry array that
 * mapBindings fills, with slot 0 for the root, and the constructor casts the slots into the
 * superclass's parameters. There are no variables or observed fields, so mDirtyFlags only records
 * whether a rebind is pending. invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reads it, all under the same lock.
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
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * null tells mapBindings there are no included layouts to place in slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below when the class loads, before any constructor can pass it to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the bindings array is the root; these views take slots 1 to 32 in the
        // order listed.
        sViewsWithIds.put(R.id.ivUserProfile, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.imgSearch, 3);
        sViewsWithIds.put(R.id.imgMessage, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.tvhappenigExplore, 6);
        sViewsWithIds.put(R.id.tvHeppningNowDescription, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.llGoLIveNow, 9);
        sViewsWithIds.put(R.id.llCoHost, 10);
        sViewsWithIds.put(R.id.rvCoHost, 11);
        sViewsWithIds.put(R.id.tvUpcomigRoomExplore, 12);
        sViewsWithIds.put(R.id.tvUpcomingRoomDescription, 13);
        sViewsWithIds.put(R.id.upcomigRoomRecyclerView, 14);
        sViewsWithIds.put(R.id.llSXSWLayout, 15);
        sViewsWithIds.put(R.id.tvUpcomigSXSW, 16);
        sViewsWithIds.put(R.id.tvDescriptionSXSW, 17);
        sViewsWithIds.put(R.id.upcomigSXSWRecyclerView, 18);
        sViewsWithIds.put(R.id.llNewCatherineUpcoming, 19);
        sViewsWithIds.put(R.id.tvCatherineUpcoming, 20);
        sViewsWithIds.put(R.id.tvCatherineUpcomingDec, 21);
        sViewsWithIds.put(R.id.catherineRecyclerView, 22);
        sViewsWithIds.put(R.id.llRecordedRoom, 23);
        sViewsWithIds.put(R.id.tvRecordedRoom, 24);
        // btnLoadMoreRecordedRoom takes slot 25 but is the second superclass parameter, so the
        // constructor reads bindings[25] second.
        sViewsWithIds.put(R.id.btnLoadMoreRecordedRoom, 25);
        sViewsWithIds.put(R.id.tvRecordedRoomMsg, 26);
        sViewsWithIds.put(R.id.recordedRoomRecyclerView, 27);
        sViewsWithIds.put(R.id.llMostActiveUser, 28);
        sViewsWithIds.put(R.id.tvMostactiveUser, 29);
        sViewsWithIds.put(R.id.rvMostActiveUser, 30);
        sViewsWithIds.put(R.id.tvprodCastExplore, 31);
        sViewsWithIds.put(R.id.MemosRecyclerView, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and stores each view whose ID appears in
     * sViewsWithIds at that view's slot.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: slots 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // Slot 0 is root itself; if the layout's root were not a LinearLayout, this cast would
        // throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on root so the binding
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones, since initializers run
        // once super returns. invalidateAll then sets it to 1, and any nonzero value means a
        // rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a 64-bit long; taking the lock makes each write visible whole to the
        // other methods that lock on this.
        synchronized(this) {
                // A single bit is enough because the only dirty state is "rebind everything".
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; ViewDataBinding decides when executeBindings actually
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial all-ones value and the 1 from
            // invalidateAll read as pending.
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
        // Returns true for every ID, so the result cannot tell a caller whether an ID is known.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false reports that no observed field change needs a rebind; with a local field count of
        // 0, none is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all this does;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
