/*
 * Exposes typed references to the 46 views of the activity_recorded_room_detail layout. These
 * include the root ConstraintLayout, three RecyclerViews, a SeekBar, two
 * ContentLoadingProgressBars and two CircleImageViews from the de.hdodenhof library. Static
 * factories create the binding: the inflate overloads call ViewDataBinding.inflateInternal and the
 * bind overloads call ViewDataBinding.bind, each with R.layout.activity_recorded_room_detail.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityRecordedRoomDetailBindingImpl finds every view and hands them to the protected
 * constructor, which stores each one in its final field.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ActivityRecordedRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final ImageView btnChatClosed;

  @NonNull
  public final TextView btnHide;

  @NonNull
  public final ConstraintLayout clRecordRoomShortInfo;

  @NonNull
  public final ImageView closRecordRoom;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flPlayInfo;

  @NonNull
  public final ImageView flagRecordRoom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgSend;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayInfo;

  @NonNull
  public final ImageView ivRep;

  /**
   * CircleImageView comes from the de.hdodenhof library, so this binding compiles only with that
   * library on the classpath.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout llConvertToPodcast;

  @NonNull
  public final LinearLayout llHideRoom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llPostChat;

  @NonNull
  public final LinearLayout llRoomChat;

  @NonNull
  public final LinearLayout llShareRoom;

  @NonNull
  public final LinearLayout llSpeaker;

  /**
   * The layout's root view. The subclass fills it from slot 0 of the mapped views, so it is the
   * same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView openRoom;

  /**
   * ContentLoadingProgressBar applies a minimum delay before showing and a minimum time on screen
   * when its show() and hide() methods are used, unlike a plain ProgressBar.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ContentLoadingProgressBar progressInfo;

  @NonNull
  public final CircleImageView roomImage;

  @NonNull
  public final RecyclerView rvRecording;

  @NonNull
  public final RecyclerView rvRoomChat;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final TextView songCurrentDurationLabel;

  /**
   * A SeekBar, so unlike the two ContentLoadingProgressBar fields it accepts user drags as well as
   * programmatic progress.
   */
  @NonNull
  public final SeekBar songProgressBar;

  @NonNull
  public final TextView songTotalDurationLabel;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomDescriptionInfo;

  @NonNull
  public final TextView tvRoomNameInfo;

  /**
   * Declared only as View, so no subtype-specific methods are available without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters follow the field declaration order, which is the order the subclass's super call
   * must use. Many share a type, such as ImageView, LinearLayout and TextView, so a swapped pair
   * still compiles but wires the wrong view. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityRecordedRoomDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnChat, ImageView btnChatClosed, TextView btnHide,
      ConstraintLayout clRecordRoomShortInfo, ImageView closRecordRoom,
      LinearLayout constraintLayout3, EditText etMessage, FrameLayout flPlayInfo,
      ImageView flagRecordRoom, ImageView imgBack, TextView imgSend, ImageView ivLikes,
      ImageView ivPlay, ImageView ivPlayInfo, ImageView ivRep, CircleImageView ivUserProfile,
      LinearLayout linearLayout15, LinearLayout llConvertToPodcast, LinearLayout llHideRoom,
      LinearLayout llMain, LinearLayout llPlayer, LinearLayout llPostChat,
      LinearLayout llRoomChat, LinearLayout llShareRoom, LinearLayout llSpeaker,
      ConstraintLayout main, ImageView openRoom, ContentLoadingProgressBar progress,
      ContentLoadingProgressBar progressInfo, CircleImageView roomImage, RecyclerView rvRecording,
      RecyclerView rvRoomChat, RecyclerView rvSpeaker, TextView songCurrentDurationLabel,
      SeekBar songProgressBar, TextView songTotalDurationLabel, TextView textView3,
      TextView tvChatCount, TextView tvDescription, TextView tvID, TextView tvLikeCount,
      TextView tvName, TextView tvRoomDescriptionInfo, TextView tvRoomNameInfo, View view2,
      View view3) {
    // The base class receives the root and binding component before any of the 46 view fields is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnChatClosed = btnChatClosed;
    this.btnHide = btnHide;
    this.clRecordRoomShortInfo = clRecordRoomShortInfo;
    this.closRecordRoom = closRecordRoom;
    this.constraintLayout3 = constraintLayout3;
    this.etMessage = etMessage;
    this.flPlayInfo = flPlayInfo;
    this.flagRecordRoom = flagRecordRoom;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
    this.ivLikes = ivLikes;
    this.ivPlay = ivPlay;
    this.ivPlayInfo = ivPlayInfo;
    this.ivRep = ivRep;
    this.ivUserProfile = ivUserProfile;
    this.linearLayout15 = linearLayout15;
    this.llConvertToPodcast = llConvertToPodcast;
    this.llHideRoom = llHideRoom;
    this.llMain = llMain;
    this.llPlayer = llPlayer;
    this.llPostChat = llPostChat;
    this.llRoomChat = llRoomChat;
    this.llShareRoom = llShareRoom;
    this.llSpeaker = llSpeaker;
    this.main = main;
    this.openRoom = openRoom;
    this.progress = progress;
    this.progressInfo = progressInfo;
    this.roomImage = roomImage;
    this.rvRecording = rvRecording;
    this.rvRoomChat = rvRoomChat;
    this.rvSpeaker = rvSpeaker;
    this.songCurrentDurationLabel = songCurrentDurationLabel;
    this.songProgressBar = songProgressBar;
    this.songTotalDurationLabel = songTotalDurationLabel;
    this.textView3 = textView3;
    this.tvChatCount = tvChatCount;
    this.tvDescription = tvDescription;
    this.tvID = tvID;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvRoomDescriptionInfo = tvRoomDescriptionInfo;
    this.tvRoomNameInfo = tvRoomNameInfo;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityRecordedRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so no custom binding component applies to this
    // layout's views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordedRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. Otherwise
    // root, if given, only supplies layout parameters for the new root.
    return ViewDataBinding.<ActivityRecordedRoomDetailBinding>inflateInternal(inflater, R.layout.activity_recorded_room_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordedRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordedRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.<ActivityRecordedRoomDetailBinding>inflateInternal(inflater, R.layout.activity_recorded_room_detail, null, false, component);
  }

  public static ActivityRecordedRoomDetailBinding bind(@NonNull View view) {
    // Delegates with the default component; use it on a view inflated from
    // activity_recorded_room_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordedRoomDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind creates a binding for this layout id around view, and the cast narrows the
    // result to this type.
    return (ActivityRecordedRoomDetailBinding)bind(component, view, R.layout.activity_recorded_room_detail);
  }
}
