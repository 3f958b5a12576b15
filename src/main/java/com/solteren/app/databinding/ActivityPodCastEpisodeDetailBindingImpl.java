/*
 * Concrete binding for the activity_pod_cast_episode_detail layout. mapBindings walks the inflated
 * tree and fills a 30-slot array from the static id table, with slot 0 as the root. The private
 * constructor casts each slot into the base-class field of matching type, and the root is kept
 * only in a private field here. No variables or observed fields exist, so binding reduces to a
 * dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public class ActivityPodCastEpisodeDetailBindingImpl extends ActivityPodCastEpisodeDetailBinding {

    /**
     * Null because this binding maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. They are unique, run from 1 upward since the
        // root owns 0, and stay below the 30 passed to mapBindings; 29 is the highest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.imgSearch, 2);
        sViewsWithIds.put(R.id.tvID, 3);
        sViewsWithIds.put(R.id.imgMessage, 4);
        sViewsWithIds.put(R.id.cvMain, 5);
        sViewsWithIds.put(R.id.ivProfile, 6);
        sViewsWithIds.put(R.id.tvEpisodesName, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.svTag, 9);
        sViewsWithIds.put(R.id.v_container, 10);
        sViewsWithIds.put(R.id.div, 11);
        // tvDescriptionScroll and tvDescription take separate slots, 12 and 13, and reach separate
        // constructor parameters.
        sViewsWithIds.put(R.id.tvDescriptionScroll, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.ivLikes, 14);
        sViewsWithIds.put(R.id.tvLikeCount, 15);
        sViewsWithIds.put(R.id.ivViews, 16);
        sViewsWithIds.put(R.id.tvViewCount, 17);
        sViewsWithIds.put(R.id.ivFlagEpisode, 18);
        sViewsWithIds.put(R.id.llPlayer, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.ivPlay, 21);
        sViewsWithIds.put(R.id.songCurrentDurationLabel, 22);
        sViewsWithIds.put(R.id.songProgressBar, 23);
        sViewsWithIds.put(R.id.songTotalDurationLabel, 24);
        sViewsWithIds.put(R.id.ivRep, 25);
        sViewsWithIds.put(R.id.div2, 26);
        sViewsWithIds.put(R.id.tvWanna, 27);
        sViewsWithIds.put(R.id.btnGoLive, 28);
        sViewsWithIds.put(R.id.btnSendMessage, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPodCastEpisodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots means 29 ids plus the root; this(...) lets mapBindings run before the
        // superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityPodCastEpisodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts follow the base parameter order. For example,
        // btnGoLive comes first and takes bindings[28], which R.id.btnGoLive maps to above, and
        // vContainer comes last and takes bindings[10] from R.id.v_container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (com.solteren.app.component.TagView) bindings[10]
            );
        // The root has no field in the base class, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it, so the binding
        // can be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for everything. The lock keeps the write visible to other
                // threads calling hasPendingBindings or executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings runs; the flag starts
        // with every bit set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
