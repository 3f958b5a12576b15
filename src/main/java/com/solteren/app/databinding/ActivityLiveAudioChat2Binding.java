/*
 * Gives typed, final access to the id'd views of the activity_live_audio_chat_2 layout and
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * Most fields are plain widgets, RecyclerViews or containers, but dummyView is itself a binding
 * (UserItemBinding) for an included layout, so that layout's views are reached through dummyView
 * rather than as fields here. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which resolve
 * the concrete binding through ViewDataBinding by layout id. A subclass must pass every view to
 * the constructor in its declared order.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLiveAudioChat2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animationHolder;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnChatClosed;

  @NonNull
  public final ImageView btnClosedEmoji;

  @NonNull
  public final ImageView btnFlag;

  @NonNull
  public final ImageView btnMuteCall;

  @NonNull
  public final ImageView btnReaction;

  /**
   * Held as a ConstraintLayout, unlike most btn fields, which are ImageViews; only View and
   * ViewGroup calls apply to it.
   */
  @NonNull
  public final ConstraintLayout btnRec;

  @NonNull
  public final ImageView btnRiseHandChat;

  /**
   * A TextView, while its counterpart btnChatClosed is an ImageView.
   */
  @NonNull
  public final TextView btnRiseHandChatClosed;

  @NonNull
  public final ConstraintLayout clChatButtons;

  @NonNull
  public final ConstraintLayout clChatShortInfo;

  /**
   * A LinearLayout, although the other cl-prefixed fields, clChatButtons and clChatShortInfo, are
   * ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout clEmoji;

  /**
   * Typed as a bare View, so only generic View methods such as visibility or background are
   * available.
   */
  @NonNull
  public final View divVertical;

  @NonNull
  public final View divVerticalInfo;

  /**
   * Binding object for the included user_item layout rather than a view; the subclass forwards
   * invalidation, pending-binding checks, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final UserItemBinding dummyView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ConstraintLayout groupChat;

  @NonNull
  public final ConstraintLayout groupRiseHandChat;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBack;

  /**
   * A TextView despite the img prefix.
   */
  @NonNull
  public final TextView imgSend;

  @NonNull
  public final ImageView iv100;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDevil;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLaughing;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRceImage;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ImageView ivThink;

  @NonNull
  public final LinearLayout llListener;

  @NonNull
  public final LinearLayout llPostChat;

  /**
   * The include for dummyView sits inside this view: in the subclass it is slot 1, the slot that
   * sIncludes.setIncludes targets.
   */
  @NonNull
  public final ConstraintLayout llSpeaker;

  /**
   * The layout root, bindings[0] in the subclass.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView openRoom;

  @NonNull
  public final ImageView ring;

  @NonNull
  public final RecyclerView rvLisnear;

  @NonNull
  public final RecyclerView rvRoomChat;

  @NonNull
  public final RecyclerView rvRoomRiseHandChat;

  @NonNull
  public final RecyclerView rvSpicker;

  @NonNull
  public final CircleImageView speakerImage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvLeaveChanel;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRecordingChat;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvRiseHandChatCount;

  @NonNull
  public final TextView tvRoomDescription;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNameInfo;

  @NonNull
  public final TextView tvRoomPersonCount;

  @NonNull
  public final TextView tvRoomPersonCountInfo;

  @NonNull
  public final TextView tvRoomTags;

  @NonNull
  public final TextView tvRoomTagsInfo;

  /**
   * Stores the already resolved views one to one. Parameter order is the contract with the
   * subclass: many parameters share a type (for instance 19 TextViews and 17 ImageViews), so two
   * swapped arguments still compile and silently wire the wrong views.
   */
  protected ActivityLiveAudioChat2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout animationHolder, ImageView btnChat,
      ImageView btnChatClosed, ImageView btnClosedEmoji, ImageView btnFlag, ImageView btnMuteCall,
      ImageView btnReaction, ConstraintLayout btnRec, ImageView btnRiseHandChat,
      TextView btnRiseHandChatClosed, ConstraintLayout clChatButtons,
      ConstraintLayout clChatShortInfo, LinearLayout clEmoji, View divVertical,
      View divVerticalInfo, UserItemBinding dummyView, EditText etMessage,
      ConstraintLayout groupChat, ConstraintLayout groupRiseHandChat, ImageView imageView2,
      ImageView imgBack, TextView imgSend, ImageView iv100, ImageView ivCrown, ImageView ivDevil,
      ImageView ivHeart, ImageView ivLaughing, ImageView ivMute, ImageView ivRceImage,
      ImageView ivSmile, ImageView ivThink, LinearLayout llListener, LinearLayout llPostChat,
      ConstraintLayout llSpeaker, ConstraintLayout main, ImageView openRoom, ImageView ring,
      RecyclerView rvLisnear, RecyclerView rvRoomChat, RecyclerView rvRoomRiseHandChat,
      RecyclerView rvSpicker, CircleImageView speakerImage, TextView textView3,
      ConstraintLayout topLayout, TextView tvChatCount, TextView tvLeaveChanel, TextView tvRecording,
      TextView tvRecordingChat, TextView tvRecordingTime, TextView tvRiseHandChatCount,
      TextView tvRoomDescription, TextView tvRoomName, TextView tvRoomNameInfo,
      TextView tvRoomPersonCount, TextView tvRoomPersonCountInfo, TextView tvRoomTags,
      TextView tvRoomTagsInfo) {
    // _localFieldCount must cover the included binding, which the subclass observes as local field
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationHolder = animationHolder;
    this.btnChat = btnChat;
    this.btnChatClosed = btnChatClosed;
    this.btnClosedEmoji = btnClosedEmoji;
    this.btnFlag = btnFlag;
    this.btnMuteCall = btnMuteCall;
    this.btnReaction = btnReaction;
    this.btnRec = btnRec;
    this.btnRiseHandChat = btnRiseHandChat;
    this.btnRiseHandChatClosed = btnRiseHandChatClosed;
    this.clChatButtons = clChatButtons;
    this.clChatShortInfo = clChatShortInfo;
    this.clEmoji = clEmoji;
    this.divVertical = divVertical;
    this.divVerticalInfo = divVerticalInfo;
    this.dummyView = dummyView;
    this.etMessage = etMessage;
    this.groupChat = groupChat;
    this.groupRiseHandChat = groupRiseHandChat;
    this.imageView2 = imageView2;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
    this.iv100 = iv100;
    this.ivCrown = ivCrown;
    this.ivDevil = ivDevil;
    this.ivHeart = ivHeart;
    this.ivLaughing = ivLaughing;
    this.ivMute = ivMute;
    this.ivRceImage = ivRceImage;
    this.ivSmile = ivSmile;
    this.ivThink = ivThink;
    this.llListener = llListener;
    this.llPostChat = llPostChat;
    this.llSpeaker = llSpeaker;
    this.main = main;
    this.openRoom = openRoom;
    this.ring = ring;
    this.rvLisnear = rvLisnear;
    this.rvRoomChat = rvRoomChat;
    this.rvRoomRiseHandChat = rvRoomRiseHandChat;
    this.rvSpicker = rvSpicker;
    this.speakerImage = speakerImage;
    this.textView3 = textView3;
    this.topLayout = topLayout;
    this.tvChatCount = tvChatCount;
    this.tvLeaveChanel = tvLeaveChanel;
    this.tvRecording = tvRecording;
    this.tvRecordingChat = tvRecordingChat;
    this.tvRecordingTime = tvRecordingTime;
    this.tvRiseHandChatCount = tvRiseHandChatCount;
    this.tvRoomDescription = tvRoomDescription;
    this.tvRoomName = tvRoomName;
    this.tvRoomNameInfo = tvRoomNameInfo;
    this.tvRoomPersonCount = tvRoomPersonCount;
    this.tvRoomPersonCountInfo = tvRoomPersonCountInfo;
    this.tvRoomTags = tvRoomTags;
    this.tvRoomTagsInfo = tvRoomTagsInfo;
  }

  @NonNull
  public static ActivityLiveAudioChat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_audio_chat_2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiveAudioChat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_live_audio_chat_2 and returns its binding;
    // attachToRoot true also adds the inflated root to root.
    return ViewDataBinding.<ActivityLiveAudioChat2Binding>inflateInternal(inflater, R.layout.activity_live_audio_chat_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveAudioChat2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding, for callers that need no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_live_audio_chat_2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLiveAudioChat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned tree is detached and its root's layout
    // params are not resolved against a parent.
    return ViewDataBinding.<ActivityLiveAudioChat2Binding>inflateInternal(inflater, R.layout.activity_live_audio_chat_2, null, false, component);
  }

  public static ActivityLiveAudioChat2Binding bind(@NonNull View view) {
    // Binds with the default component; view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLiveAudioChat2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_live_audio_chat_2; bind returns the
    // binding registered for that layout id.
    return (ActivityLiveAudioChat2Binding)bind(component, view, R.layout.activity_live_audio_chat_2);
  }
}
