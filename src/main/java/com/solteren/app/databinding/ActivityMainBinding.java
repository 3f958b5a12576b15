/*
 * Declares typed, non-null handles to the views of the main layout, including three nested
 * bindings for included layouts, and offers the static inflate and bind entry points for that
 * layout. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to their deprecated partners. Those partners inflate R.layout.activity_main through
 * inflateInternal, or bind a view already inflated from it. A concrete subclass supplies each view
 * through the protected constructor, which stores it in a final field, so the handles are set
 * once.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Base class for the binding pair of {@code R.layout.activity_main}.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMenu;

  /**
   * Binding of an included layout rather than a plain view; ActivityMainBindingImpl registers it
   * as a contained binding and forwards invalidation, pending checks and the lifecycle owner to
   * it.
   */
  @NonNull
  public final ActivityLiveAudioChat2Binding bottomSheet;

  @NonNull
  public final LinearLayout centerButton;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A ConstraintLayout Group applies the visibility and elevation set on it to each view it
   * references, so those views can be shown or hidden together; the same holds for groupT2 to
   * groupT4 and groupTap.
   */
  @NonNull
  public final Group groupT1;

  @NonNull
  public final Group groupT2;

  @NonNull
  public final Group groupT3;

  @NonNull
  public final Group groupT4;

  @NonNull
  public final Group groupTap;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivCreateArrow;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivJoinArrow;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileArrow;

  @NonNull
  public final ImageView ivProfileTutorial;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Another included-layout binding, handled the same way as bottomSheet.
   */
  @NonNull
  public final ActivityPodCastEpisodeDetail2Binding podcastBottomSheet;

  /**
   * Third included-layout binding; with bottomSheet and podcastBottomSheet it makes up the three
   * local fields that ActivityMainBindingImpl observes.
   */
  @NonNull
  public final ActivityRecordedRoomDetailBinding recordedRoomBottomSheet;

  @NonNull
  public final LinearLayout rlCreate;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGettingStarted;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvTapToContinue;

  /**
   * Typed only as View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View viewJoin;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change callbacks;
   * ActivityMainBindingImpl passes 3, one for each nested binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMenu, ActivityLiveAudioChat2Binding bottomSheet,
      LinearLayout centerButton, ConstraintLayout clTutorial, ImageView dot1, ImageView dot2,
      ImageView dot3, FrameLayout fragmentContainer, Group groupT1, Group groupT2, Group groupT3,
      Group groupT4, Group groupTap, ImageView ivCreate, ImageView ivCreateArrow, ImageView ivDone,
      ImageView ivHome, ImageView ivJoinArrow, ImageView ivNotification, ImageView ivProfile,
      ImageView ivProfileArrow, ImageView ivProfileTutorial, ImageView ivSearch,
      ActivityPodCastEpisodeDetail2Binding podcastBottomSheet,
      ActivityRecordedRoomDetailBinding recordedRoomBottomSheet, LinearLayout rlCreate,
      RelativeLayout rlHome, RelativeLayout rlNotification, RelativeLayout rlProfile,
      RelativeLayout rlSearch, TextView tvDone, TextView tvGettingStarted, TextView tvMsg1,
      TextView tvMsg2, TextView tvMsg3, TextView tvMsg4, TextView tvTapToContinue, View viewJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.bottomSheet = bottomSheet;
    this.centerButton = centerButton;
    this.clTutorial = clTutorial;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.fragmentContainer = fragmentContainer;
    this.groupT1 = groupT1;
    this.groupT2 = groupT2;
    this.groupT3 = groupT3;
    this.groupT4 = groupT4;
    this.groupTap = groupTap;
    this.ivCreate = ivCreate;
    this.ivCreateArrow = ivCreateArrow;
    this.ivDone = ivDone;
    this.ivHome = ivHome;
    this.ivJoinArrow = ivJoinArrow;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.ivProfileArrow = ivProfileArrow;
    this.ivProfileTutorial = ivProfileTutorial;
    this.ivSearch = ivSearch;
    this.podcastBottomSheet = podcastBottomSheet;
    this.recordedRoomBottomSheet = recordedRoomBottomSheet;
    this.rlCreate = rlCreate;
    this.rlHome = rlHome;
    this.rlNotification = rlNotification;
    this.rlProfile = rlProfile;
    this.rlSearch = rlSearch;
    this.tvDone = tvDone;
    this.tvGettingStarted = tvGettingStarted;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvTapToContinue = tvTapToContinue;
    this.viewJoin = viewJoin;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated content is added to
   * root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element that need a parent
   * are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree is never attached
    // anywhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view tree already inflated from R.layout.activity_main, using the default binding
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to build the binding for R.layout.activity_main over view, and narrows
    // the result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
