/*
 * Gives typed references to the views of the activity_pod_cast_episode_detail layout, so screen
 * code can reach each widget as a field. A subclass finds the views and hands them to the
 * protected constructor, which stores them in final fields. The static inflate overloads create
 * the tree from the layout resource through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Unlike ActivityPodCastEpisodeDetail2Binding, no field
 * here holds the root layout.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;
import com.solteren.app.component.TagView;

/**
 * Abstract; ActivityPodCastEpisodeDetailBindingImpl supplies the views.
 */
public abstract class ActivityPodCastEpisodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoLive;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final CardView cvMain;

  /**
   * Typed as a plain View, so only View methods apply; div2 is the same.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivFlagEpisode;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final ImageView ivRep;

  @NonNull
  public final ImageView ivViews;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView songCurrentDurationLabel;

  @NonNull
  public final SeekBar songProgressBar;

  @NonNull
  public final TextView songTotalDurationLabel;

  @NonNull
  public final ScrollView svTag;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * A ScrollView distinct from svTag; tvDescription is passed separately and is its own text
   * field.
   */
  @NonNull
  public final ScrollView tvDescriptionScroll;

  @NonNull
  public final AppCompatTextView tvEpisodesName;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvWanna;

  @NonNull
  public final TagView vContainer;

  /**
   * The parameter order must match the subclass's super call exactly. Many ImageView and TextView
   * parameters sit in a row, so a swap still compiles and silently puts one widget in another's
   * field.
   */
  protected ActivityPodCastEpisodeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGoLive, TextView btnSendMessage, CardView cvMain, View div,
      View div2, ImageView imgMessage, ImageView imgSearch, ImageView ivFlagEpisode,
      ImageView ivLikes, ImageView ivPlay, AppCompatImageView ivProfile, ImageView ivRep,
      ImageView ivViews, LinearLayout linearLayout, LinearLayout llPlayer,
      ContentLoadingProgressBar progress, TextView songCurrentDurationLabel, SeekBar songProgressBar,
      TextView songTotalDurationLabel, ScrollView svTag, AppCompatTextView tvDescription,
      ScrollView tvDescriptionScroll, AppCompatTextView tvEpisodesName, TextView tvID,
      TextView tvLikeCount, AppCompatTextView tvUserName, TextView tvViewCount, TextView tvWanna,
      TagView vContainer) {
    // Java requires this call first; ViewDataBinding keeps the component and root before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoLive = btnGoLive;
    this.btnSendMessage = btnSendMessage;
    this.cvMain = cvMain;
    this.div = div;
    this.div2 = div2;
    this.imgMessage = imgMessage;
    this.imgSearch = imgSearch;
    this.ivFlagEpisode = ivFlagEpisode;
    this.ivLikes = ivLikes;
    this.ivPlay = ivPlay;
    this.ivProfile = ivProfile;
    this.ivRep = ivRep;
    this.ivViews = ivViews;
    this.linearLayout = linearLayout;
    this.llPlayer = llPlayer;
    this.progress = progress;
    this.songCurrentDurationLabel = songCurrentDurationLabel;
    this.songProgressBar = songProgressBar;
    this.songTotalDurationLabel = songTotalDurationLabel;
    this.svTag = svTag;
    this.tvDescription = tvDescription;
    this.tvDescriptionScroll = tvDescriptionScroll;
    this.tvEpisodesName = tvEpisodesName;
    this.tvID = tvID;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
    this.tvWanna = tvWanna;
    this.vContainer = vContainer;
  }

  /**
   * root gives layout parameters to the top view, and the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityPodCastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodCastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pod_cast_episode_detail, not the _2 layout, and returns its binding typed
    // by the generic argument.
    return ViewDataBinding.<ActivityPodCastEpisodeDetailBinding>inflateInternal(inflater, R.layout.activity_pod_cast_episode_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPodCastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less form: the top view gets no parent layout parameters and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodCastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves attaching the returned root to the caller.
    return ViewDataBinding.<ActivityPodCastEpisodeDetailBinding>inflateInternal(inflater, R.layout.activity_pod_cast_episode_detail, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout.
   */
  public static ActivityPodCastEpisodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodCastEpisodeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding by layout id; the cast narrows the ViewDataBinding result to
    // this type.
    return (ActivityPodCastEpisodeDetailBinding)bind(component, view, R.layout.activity_pod_cast_episode_detail);
  }
}
