/*
 * Concrete binding for activity_live_audio_chat_2 that gathers 57 slots (the root, llSpeaker, the
 * included user_item binding and 54 id'd views) and passes them to the abstract parent. The layout
 * has no variables, so the work here is bookkeeping: mDirtyFlags uses bit 0x1 for a change
 * reported by the included binding and 0x2 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on dummyView, keeping
 * the child in step with this parent. Every access to mDirtyFlags is under synchronized(this).
 */
package com.solteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLiveAudioChat2BindingImpl extends ActivityLiveAudioChat2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to all 57 slots. setIncludes(1, ...) records that the view in slot 1 (llSpeaker)
        // contains the include named user_item, whose binding goes into slot 2 and is inflated
        // from R.layout.user_item.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(1, 
            new String[] {"user_item"},
            new int[] {2},
            new int[] {com.solteren.app.R.layout.user_item});
        // Id slots start at 3 because slots 0, 1 and 2 hold the root, llSpeaker and the included
        // binding, which are resolved without entries in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solteren.app.R.id.clChatShortInfo, 3);
        sViewsWithIds.put(com.solteren.app.R.id.speakerImage, 4);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomNameInfo, 5);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomTagsInfo, 6);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomPersonCountInfo, 7);
        sViewsWithIds.put(com.solteren.app.R.id.divVerticalInfo, 8);
        sViewsWithIds.put(com.solteren.app.R.id.openRoom, 9);
        sViewsWithIds.put(com.solteren.app.R.id.topLayout, 10);
        sViewsWithIds.put(com.solteren.app.R.id.imgBack, 11);
        sViewsWithIds.put(com.solteren.app.R.id.btnFlag, 12);
        sViewsWithIds.put(com.solteren.app.R.id.imageView2, 13);
        sViewsWithIds.put(com.solteren.app.R.id.tvRecordingTime, 14);
        sViewsWithIds.put(com.solteren.app.R.id.tvRecording, 15);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomName, 16);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomPersonCount, 17);
        sViewsWithIds.put(com.solteren.app.R.id.divVertical, 18);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomDescription, 19);
        sViewsWithIds.put(com.solteren.app.R.id.tvRoomTags, 20);
        sViewsWithIds.put(com.solteren.app.R.id.textView3, 21);
        sViewsWithIds.put(com.solteren.app.R.id.rvSpicker, 22);
        sViewsWithIds.put(com.solteren.app.R.id.llListener, 23);
        sViewsWithIds.put(com.solteren.app.R.id.rvLisnear, 24);
        sViewsWithIds.put(com.solteren.app.R.id.clChatButtons, 25);
        sViewsWithIds.put(com.solteren.app.R.id.btnMuteCall, 26);
        sViewsWithIds.put(com.solteren.app.R.id.ivMute, 27);
        sViewsWithIds.put(com.solteren.app.R.id.btnRec, 28);
        sViewsWithIds.put(com.solteren.app.R.id.ring, 29);
        sViewsWithIds.put(com.solteren.app.R.id.ivRceImage, 30);
        sViewsWithIds.put(com.solteren.app.R.id.btnReaction, 31);
        sViewsWithIds.put(com.solteren.app.R.id.btnChat, 32);
        sViewsWithIds.put(com.solteren.app.R.id.tvChatCount, 33);
        sViewsWithIds.put(com.solteren.app.R.id.btnRiseHandChat, 34);
        sViewsWithIds.put(com.solteren.app.R.id.tvRiseHandChatCount, 35);
        sViewsWithIds.put(com.solteren.app.R.id.tvLeaveChanel, 36);
        sViewsWithIds.put(com.solteren.app.R.id.clEmoji, 37);
        sViewsWithIds.put(com.solteren.app.R.id.btnClosedEmoji, 38);
        sViewsWithIds.put(com.solteren.app.R.id.ivSmile, 39);
        sViewsWithIds.put(com.solteren.app.R.id.iv100, 40);
        sViewsWithIds.put(com.solteren.app.R.id.ivCrown, 41);
        sViewsWithIds.put(com.solteren.app.R.id.ivLaughing, 42);
        sViewsWithIds.put(com.solteren.app.R.id.ivThink, 43);
        sViewsWithIds.put(com.solteren.app.R.id.ivDevil, 44);
        sViewsWithIds.put(com.solteren.app.R.id.ivHeart, 45);
        sViewsWithIds.put(com.solteren.app.R.id.animationHolder, 46);
        sViewsWithIds.put(com.solteren.app.R.id.groupChat, 47);
        sViewsWithIds.put(com.solteren.app.R.id.tvRecordingChat, 48);
        sViewsWithIds.put(com.solteren.app.R.id.rvRoomChat, 49);
        sViewsWithIds.put(com.solteren.app.R.id.btnChatClosed, 50);
        sViewsWithIds.put(com.solteren.app.R.id.llPostChat, 51);
        sViewsWithIds.put(com.solteren.app.R.id.etMessage, 52);
        sViewsWithIds.put(com.solteren.app.R.id.imgSend, 53);
        sViewsWithIds.put(com.solteren.app.R.id.groupRiseHandChat, 54);
        sViewsWithIds.put(com.solteren.app.R.id.rvRoomRiseHandChat, 55);
        sViewsWithIds.put(com.solteren.app.R.id.btnRiseHandChatClosed, 56);
    }

    /**
     * All bits set so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLiveAudioChat2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the highest slot (56) plus one; mapBindings fills an array of this length from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityLiveAudioChat2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed as field 0 (see onFieldChange).
        // Arguments follow the parent constructor's order, e.g. bindings[46] becomes
        // animationHolder, bindings[1] llSpeaker and bindings[0] main.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[8]
            , (com.solteren.app.databinding.UserItemBinding) bindings[2]
            , (android.widget.EditText) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags llSpeaker and the root carried for mapping; setRootTag below then stores
        // this binding on root.
        this.llSpeaker.setTag(null);
        this.main.setTag(null);
        // Registers this binding as dummyView's container, so a rebind the child requests is
        // routed through this binding and runs in its executeBindings.
        setContainedBinding(this.dummyView);
        setRootTag(root);
        // Schedules the first pass for this binding and, through the cascade in invalidateAll, for
        // dummyView as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is left for changes dummyView reports through
                // onChangeDummyView.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated as well; otherwise its pending work would be skipped when
        // executeBindingsOn runs.
        dummyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means this binding still owes a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well: with mDirtyFlags at 0 but dummyView dirty,
        // this still returns true.
        if (dummyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so anything it observes follows this screen's lifecycle.
        dummyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during that run sets
            // 0x1 again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this same pass instead of in a separate frame.
        executeBindingsOn(dummyView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field, the included UserItemBinding; every other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDummyView((com.solteren.app.databinding.UserItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDummyView(com.solteren.app.databinding.UserItemBinding DummyView, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            // Setting 0x1 makes hasPendingBindings true; returning true lets ViewDataBinding
            // request a rebind for this binding.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific field of the child are ignored; only the all-fields id 0 marks
        // this binding dirty.
        return false;
    }

}
