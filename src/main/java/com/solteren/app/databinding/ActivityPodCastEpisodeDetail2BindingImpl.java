/*
 * Concrete binding for the activity_pod_cast_episode_detail_2 layout. A static table maps each
 * view id to a slot in an array. mapBindings walks the inflated tree and fills a 45-slot array,
 * with slot 0 holding the root, and the private constructor casts each slot to the type that its
 * base-class field expects. The layout exposes no variables and no observed fields, so the bind
 * cycle is only a dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, and no view is updated.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public class ActivityPodCastEpisodeDetail2BindingImpl extends ActivityPodCastEpisodeDetail2Binding {

    /**
     * Null because this binding maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. Values must be unique, start at 1
        // because slot 0 is the root, and stay below the size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clPodcastShortInfo, 1);
        sViewsWithIds.put(R.id.podcastImage, 2);
        sViewsWithIds.put(R.id.tvEpisodesNameInfo, 3);
        sViewsWithIds.put(R.id.tvUserNameInfo, 4);
        sViewsWithIds.put(R.id.flPlayInfo, 5);
        sViewsWithIds.put(R.id.progressInfo, 6);
        sViewsWithIds.put(R.id.ivPlayInfo, 7);
        sViewsWithIds.put(R.id.openRoom, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.imgSearch, 10);
        sViewsWithIds.put(R.id.tvID, 11);
        sViewsWithIds.put(R.id.closPodcast, 12);
        sViewsWithIds.put(R.id.cvMain, 13);
        sViewsWithIds.put(R.id.ivProfile, 14);
        sViewsWithIds.put(R.id.tvEpisodesName, 15);
        sViewsWithIds.put(R.id.tvUserName, 16);
        sViewsWithIds.put(R.id.svTag, 17);
        // The resource id is v_container, while the field it lands in is vContainer, through slot
        // 18.
        sViewsWithIds.put(R.id.v_container, 18);
        sViewsWithIds.put(R.id.div, 19);
        sViewsWithIds.put(R.id.ivLikes, 20);
        sViewsWithIds.put(R.id.tvLikeCount, 21);
        sViewsWithIds.put(R.id.ivFlagEpisode, 22);
        sViewsWithIds.put(R.id.imgMessage, 23);
        sViewsWithIds.put(R.id.container, 24);
        sViewsWithIds.put(R.id.tvDescription, 25);
        sViewsWithIds.put(R.id.llPlayer, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.ivPlay, 28);
        sViewsWithIds.put(R.id.songCurrentDurationLabel, 29);
        sViewsWithIds.put(R.id.songProgressBar, 30);
        sViewsWithIds.put(R.id.songTotalDurationLabel, 31);
        sViewsWithIds.put(R.id.ivRep, 32);
        sViewsWithIds.put(R.id.div2, 33);
        sViewsWithIds.put(R.id.tvWanna, 34);
        sViewsWithIds.put(R.id.btnGoLive, 35);
        sViewsWithIds.put(R.id.btnSendMessage, 36);
        sViewsWithIds.put(R.id.btnChat, 37);
        sViewsWithIds.put(R.id.tvChatCount, 38);
        sViewsWithIds.put(R.id.llPodcastChat, 39);
        sViewsWithIds.put(R.id.rvRoomChat, 40);
        sViewsWithIds.put(R.id.llPostChat, 41);
        sViewsWithIds.put(R.id.etMessage, 42);
        sViewsWithIds.put(R.id.imgSend, 43);
        // 44 is the highest index, which is why the array size passed below is 45.
        sViewsWithIds.put(R.id.btnChatClosed, 44);
    }

    public ActivityPodCastEpisodeDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating with this(...) lets mapBindings run inside the argument list, before the
        // superclass constructor, because Java allows no statement ahead of that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityPodCastEpisodeDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Each cast must sit at the position of the
        // matching base-class parameter. For example, btnChat comes first and takes bindings[37],
        // the slot that R.id.btnChat maps to above, while main takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[33]
            , (android.widget.EditText) bindings[42]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[27]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (com.solteren.app.component.TagView) bindings[18]
            );
        // Clears the root's plain tag, then setRootTag stores this binding on the root so the
        // library can find the binding again from that view.
        this.main.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables whose changes need separate
                // flags. The write is locked so that hasPendingBindings and executeBindings on
                // another thread see it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling never runs while this binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings resets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist: the value is not stored, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never asks for a rebind, since no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work done: it clears the flag so hasPendingBindings turns false,
            // and no view is written. The field below starts with every bit set, so it is nonzero
            // even before the constructor's invalidateAll narrows it to 0x1L.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
