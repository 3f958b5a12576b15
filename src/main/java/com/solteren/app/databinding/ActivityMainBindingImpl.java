/*
 * Builds the main screen's binding: it fills the fields of ActivityMainBinding from a 39-slot
 * array and ties three included layouts into this binding's refresh cycle. The static tables tell
 * mapBindings where each view goes: views with ids through sViewsWithIds, and included layouts
 * through sIncludes. In mDirtyFlags, bits 0x1, 0x2 and 0x4 stand for the three nested bindings and
 * 0x8 for this binding as a whole. onFieldChange sets the first three bits and invalidateAll sets
 * 0x8; executeBindings clears them all and then runs each nested binding's pending work.
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.BR;
import com.solteren.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the size of the bindings array: the root sits at slot 0, the included layouts at 3
        // to 5, and the id-mapped views at 2 and 6 to 38; slot 1, which becomes clTutorial, is in
        // neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Included layouts of the view in slot 0, given as names, target slots and layout
        // resources in matching order: the recorded room layout goes to slot 3, the podcast layout
        // to 4 and the live audio layout to 5.
        sIncludes.setIncludes(0, 
            new String[] {"activity_recorded_room_detail", "activity_pod_cast_episode_detail_2", "activity_live_audio_chat_2"},
            new int[] {3, 4, 5},
            new int[] {com.solteren.app.R.layout.activity_recorded_room_detail,
                com.solteren.app.R.layout.activity_pod_cast_episode_detail_2,
                com.solteren.app.R.layout.activity_live_audio_chat_2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table; for example, R.id.fragment_container maps to slot 6, which the
        // constructor casts to FrameLayout for fragmentContainer.
        sViewsWithIds.put(R.id.viewJoin, 2);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.bottomMenu, 7);
        sViewsWithIds.put(R.id.rlHome, 8);
        sViewsWithIds.put(R.id.ivHome, 9);
        sViewsWithIds.put(R.id.rlSearch, 10);
        sViewsWithIds.put(R.id.ivSearch, 11);
        sViewsWithIds.put(R.id.rlCreate, 12);
        sViewsWithIds.put(R.id.iv_create, 13);
        sViewsWithIds.put(R.id.rlNotification, 14);
        sViewsWithIds.put(R.id.iv_notification, 15);
        sViewsWithIds.put(R.id.rlProfile, 16);
        sViewsWithIds.put(R.id.iv_profile, 17);
        sViewsWithIds.put(R.id.tvGettingStarted, 18);
        sViewsWithIds.put(R.id.tvMsg1, 19);
        sViewsWithIds.put(R.id.tvMsg2, 20);
        sViewsWithIds.put(R.id.ivJoinArrow, 21);
        sViewsWithIds.put(R.id.tvTapToContinue, 22);
        sViewsWithIds.put(R.id.dot1, 23);
        sViewsWithIds.put(R.id.dot2, 24);
        sViewsWithIds.put(R.id.dot3, 25);
        sViewsWithIds.put(R.id.groupT1, 26);
        sViewsWithIds.put(R.id.centerButton, 27);
        sViewsWithIds.put(R.id.tvMsg3, 28);
        sViewsWithIds.put(R.id.ivCreateArrow, 29);
        sViewsWithIds.put(R.id.groupT2, 30);
        sViewsWithIds.put(R.id.tvMsg4, 31);
        sViewsWithIds.put(R.id.ivProfileTutorial, 32);
        sViewsWithIds.put(R.id.ivProfileArrow, 33);
        sViewsWithIds.put(R.id.groupT3, 34);
        sViewsWithIds.put(R.id.tvDone, 35);
        sViewsWithIds.put(R.id.ivDone, 36);
        sViewsWithIds.put(R.id.groupT4, 37);
        sViewsWithIds.put(R.id.groupTap, 38);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the slots using sIncludes and sViewsWithIds before the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: field ids 0, 1 and 2 are the nested bindings, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.solteren.app.databinding.ActivityLiveAudioChat2Binding) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (com.solteren.app.databinding.ActivityPodCastEpisodeDetail2Binding) bindings[4]
            , (com.solteren.app.databinding.ActivityRecordedRoomDetailBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[2]
            );
        // Records this binding as the container of the included live audio binding; the podcast
        // and recorded room bindings get the same call below.
        setContainedBinding(this.bottomSheet);
        // Clears the tag on clTutorial, as is done for the root below.
        this.clTutorial.setTag(null);
        setContainedBinding(this.podcastBottomSheet);
        setContainedBinding(this.recordedRoomBottomSheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first refresh, which also replaces the all-ones start value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit; the nested bindings keep their own flags, so
                // each one is invalidated separately before a single rebind is requested here.
                mDirtyFlags = 0x8L;
        }
        recordedRoomBottomSheet.invalidateAll();
        podcastBottomSheet.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any nested binding still has
        // pending bindings, stopping at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordedRoomBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (podcastBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets any LiveData observed in the nested bindings follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recordedRoomBottomSheet.setLifecycleOwner(lifecycleOwner);
        podcastBottomSheet.setLifecycleOwner(lifecycleOwner);
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change on a local field to the handler for that nested binding; any other id
        // returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((com.solteren.app.databinding.ActivityLiveAudioChat2Binding) object, fieldId);
            case 1 :
                return onChangePodcastBottomSheet((com.solteren.app.databinding.ActivityPodCastEpisodeDetail2Binding) object, fieldId);
            case 2 :
                return onChangeRecordedRoomBottomSheet((com.solteren.app.databinding.ActivityRecordedRoomDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(com.solteren.app.databinding.ActivityLiveAudioChat2Binding BottomSheet, int fieldId) {
        // Only a BR._all change, meaning the whole nested binding changed, sets bit 0x1 and
        // returns true; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePodcastBottomSheet(com.solteren.app.databinding.ActivityPodCastEpisodeDetail2Binding PodcastBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule as onChangeBottomSheet with bit 0x2: for example, flags 0x0 become
                    // 0x2, and hasPendingBindings then returns true.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordedRoomBottomSheet(com.solteren.app.databinding.ActivityRecordedRoomDetailBinding RecordedRoomBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change
            // reported during their run sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // No view here takes a value from data, so the work is running each nested binding's
        // pending bindings, in the order recorded room, podcast, live audio.
        executeBindingsOn(recordedRoomBottomSheet);
        executeBindingsOn(podcastBottomSheet);
        executeBindingsOn(bottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheet
        flag 1 (0x2L): podcastBottomSheet
        flag 2 (0x4L): recordedRoomBottomSheet
        flag 3 (0x8L): null
    flag mapping end*/
}
