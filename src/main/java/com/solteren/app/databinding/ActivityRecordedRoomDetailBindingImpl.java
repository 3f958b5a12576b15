/*
 * Concrete binding for activity_recorded_room_detail. Its constructor walks the inflated view tree
 * once through mapBindings, collecting the root and the 45 id-tagged views into a 46-slot array.
 * It then casts each slot to its declared type and passes the views up to
 * ActivityRecordedRoomDetailBinding. A dirty flag guarded by the instance lock records whether a
 * binding pass is pending. Since no variable is stored and no observable field is watched,
 * executeBindings only clears the flag and changes no view.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solteren.app.R;

@SuppressWarnings("unchecked")
public class ActivityRecordedRoomDetailBindingImpl extends ActivityRecordedRoomDetailBinding  {

    /**
     * Null: this layout has no included layouts for mapBindings to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 45 in the array mapBindings fills, leaving slot 0 for the root.
        // Example: R.id.songProgressBar maps to 30, so bindings[30] is cast to SeekBar and becomes
        // songProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRecordRoomShortInfo, 1);
        sViewsWithIds.put(R.id.roomImage, 2);
        sViewsWithIds.put(R.id.tvRoomNameInfo, 3);
        sViewsWithIds.put(R.id.tvRoomDescriptionInfo, 4);
        sViewsWithIds.put(R.id.flPlayInfo, 5);
        sViewsWithIds.put(R.id.progressInfo, 6);
        sViewsWithIds.put(R.id.ivPlayInfo, 7);
        sViewsWithIds.put(R.id.openRoom, 8);
        sViewsWithIds.put(R.id.constraintLayout3, 9);
        sViewsWithIds.put(R.id.imgBack, 10);
        sViewsWithIds.put(R.id.tvID, 11);
        sViewsWithIds.put(R.id.flagRecordRoom, 12);
        sViewsWithIds.put(R.id.closRecordRoom, 13);
        sViewsWithIds.put(R.id.llMain, 14);
        sViewsWithIds.put(R.id.linearLayout15, 15);
        sViewsWithIds.put(R.id.ivUserProfile, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tvDescription, 18);
        sViewsWithIds.put(R.id.ivLikes, 19);
        sViewsWithIds.put(R.id.tvLikeCount, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.llSpeaker, 22);
        sViewsWithIds.put(R.id.textView3, 23);
        sViewsWithIds.put(R.id.rvSpeaker, 24);
        sViewsWithIds.put(R.id.rvRecording, 25);
        sViewsWithIds.put(R.id.llPlayer, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.ivPlay, 28);
        sViewsWithIds.put(R.id.songCurrentDurationLabel, 29);
        sViewsWithIds.put(R.id.songProgressBar, 30);
        sViewsWithIds.put(R.id.songTotalDurationLabel, 31);
        sViewsWithIds.put(R.id.ivRep, 32);
        sViewsWithIds.put(R.id.view3, 33);
        sViewsWithIds.put(R.id.llShareRoom, 34);
        sViewsWithIds.put(R.id.llHideRoom, 35);
        sViewsWithIds.put(R.id.btnHide, 36);
        sViewsWithIds.put(R.id.llConvertToPodcast, 37);
        sViewsWithIds.put(R.id.btnChat, 38);
        sViewsWithIds.put(R.id.tvChatCount, 39);
        sViewsWithIds.put(R.id.llRoomChat, 40);
        sViewsWithIds.put(R.id.rvRoomChat, 41);
        sViewsWithIds.put(R.id.llPostChat, 42);
        sViewsWithIds.put(R.id.etMessage, 43);
        sViewsWithIds.put(R.id.imgSend, 44);
        sViewsWithIds.put(R.id.btnChatClosed, 45);
    }

    public ActivityRecordedRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 46 is the 45 listed ids plus the root. It must grow with any id added
        // above, or the array is too small for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityRecordedRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast and ordered by the base constructor's parameter list, not by slot.
        // The first, btnChat, comes from slot 38, and main takes slot 0, the root. Each cast must
        // match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[43]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[27]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[33]
            );
        // Because the root is already held as main, its tag is cleared through that field rather
        // than through a separate root field. setRootTag then stores this binding on root, and
        // invalidateAll schedules the first pass.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit used, replacing the all-ones starting value.
                // requestRebind defers executeBindings to a later frame instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // concurrent reset is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable field is registered with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole binding pass; afterwards hasPendingBindings reports false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
