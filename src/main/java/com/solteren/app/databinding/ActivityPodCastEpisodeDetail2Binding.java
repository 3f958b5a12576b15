/*
 * Gives typed references to the views of the activity_pod_cast_episode_detail_2 layout, so screen
 * code can reach each widget as a field instead of searching by id. A subclass finds the views and
 * hands them to the protected constructor, which stores each one in a final field, so the
 * references stay fixed for the life of the binding. The static inflate overloads build the view
 * tree from the layout resource through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.app.R;
import com.solteren.app.component.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from a subclass such as
 * ActivityPodCastEpisodeDetail2BindingImpl, which supplies the views found in the inflated tree.
 */
public abstract class ActivityPodCastEpisodeDetail2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final ImageView btnChatClosed;

  @NonNull
  public final TextView btnGoLive;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final ConstraintLayout clPodcastShortInfo;

  @NonNull
  public final ImageView closPodcast;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CardView cvMain;

  /**
   * Typed as a plain View, so only View methods such as visibility are available through it; div2
   * below is the same.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flPlayInfo;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Declared as a TextView despite the name, so text calls compile on it and ImageView calls do
   * not.
   */
  @NonNull
  public final TextView imgSend;

  @NonNull
  public final ImageView ivFlagEpisode;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayInfo;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final ImageView ivRep;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llPodcastChat;

  @NonNull
  public final LinearLayout llPostChat;

  /**
   * The subclass fills this from slot 0 of its view array, which is the root of the inflated tree.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView openRoom;

  @NonNull
  public final CircleImageView podcastImage;

  /**
   * A separate ContentLoadingProgressBar from progressInfo below, so showing or hiding one does
   * not affect the other.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ContentLoadingProgressBar progressInfo;

  @NonNull
  public final RecyclerView rvRoomChat;

  @NonNull
  public final TextView songCurrentDurationLabel;

  @NonNull
  public final SeekBar songProgressBar;

  @NonNull
  public final TextView songTotalDurationLabel;

  @NonNull
  public final ScrollView svTag;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEpisodesName;

  @NonNull
  public final TextView tvEpisodesNameInfo;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvUserNameInfo;

  @NonNull
  public final TextView tvWanna;

  @NonNull
  public final TagView vContainer;

  /**
   * The parameter order is a contract with the subclass's super call. Many neighbouring parameters
   * share a type (ImageView, TextView, LinearLayout), so swapping two arguments still compiles but
   * puts one widget in the other's field. _localFieldCount is the number of observed local fields,
   * passed on to ViewDataBinding.
   */
  protected ActivityPodCastEpisodeDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnChat, ImageView btnChatClosed, TextView btnGoLive,
      TextView btnSendMessage, ConstraintLayout clPodcastShortInfo, ImageView closPodcast,
      NestedScrollView container, CardView cvMain, View div, View div2, EditText etMessage,
      FrameLayout flPlayInfo, ImageView imgMessage, ImageView imgSearch, TextView imgSend,
      ImageView ivFlagEpisode, ImageView ivLikes, ImageView ivPlay, ImageView ivPlayInfo,
      AppCompatImageView ivProfile, ImageView ivRep, LinearLayout linearLayout,
      LinearLayout llPlayer, LinearLayout llPodcastChat, LinearLayout llPostChat,
      ConstraintLayout main, ImageView openRoom, CircleImageView podcastImage,
      ContentLoadingProgressBar progress, ContentLoadingProgressBar progressInfo,
      RecyclerView rvRoomChat, TextView songCurrentDurationLabel, SeekBar songProgressBar,
      TextView songTotalDurationLabel, ScrollView svTag, TextView tvChatCount,
      AppCompatTextView tvDescription, AppCompatTextView tvEpisodesName, TextView tvEpisodesNameInfo,
      TextView tvID, TextView tvLikeCount, AppCompatTextView tvUserName, TextView tvUserNameInfo,
      TextView tvWanna, TagView vContainer) {
    // Java requires this call first; ViewDataBinding records the component and root view before
    // any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnChatClosed = btnChatClosed;
    this.btnGoLive = btnGoLive;
    this.btnSendMessage = btnSendMessage;
    this.clPodcastShortInfo = clPodcastShortInfo;
    this.closPodcast = closPodcast;
    this.container = container;
    this.cvMain = cvMain;
    this.div = div;
    this.div2 = div2;
    this.etMessage = etMessage;
    this.flPlayInfo = flPlayInfo;
    this.imgMessage = imgMessage;
    this.imgSearch = imgSearch;
    this.imgSend = imgSend;
    this.ivFlagEpisode = ivFlagEpisode;
    this.ivLikes = ivLikes;
    this.ivPlay = ivPlay;
    this.ivPlayInfo = ivPlayInfo;
    this.ivProfile = ivProfile;
    this.ivRep = ivRep;
    this.linearLayout = linearLayout;
    this.llPlayer = llPlayer;
    this.llPodcastChat = llPodcastChat;
    this.llPostChat = llPostChat;
    this.main = main;
    this.openRoom = openRoom;
    this.podcastImage = podcastImage;
    this.progress = progress;
    this.progressInfo = progressInfo;
    this.rvRoomChat = rvRoomChat;
    this.songCurrentDurationLabel = songCurrentDurationLabel;
    this.songProgressBar = songProgressBar;
    this.songTotalDurationLabel = songTotalDurationLabel;
    this.svTag = svTag;
    this.tvChatCount = tvChatCount;
    this.tvDescription = tvDescription;
    this.tvEpisodesName = tvEpisodesName;
    this.tvEpisodesNameInfo = tvEpisodesNameInfo;
    this.tvID = tvID;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.tvUserNameInfo = tvUserNameInfo;
    this.tvWanna = tvWanna;
    this.vContainer = vContainer;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: root supplies layout parameters for
   * the top view, and the new tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPodCastEpisodeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodCastEpisodeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding; the generic type argument fixes the
    // return type, so no cast is needed here.
    return ViewDataBinding.<ActivityPodCastEpisodeDetail2Binding>inflateInternal(inflater, R.layout.activity_pod_cast_episode_detail_2, root, attachToRoot, component);
  }

  /**
   * For trees with no parent yet: the top view is created without a parent's layout parameters and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityPodCastEpisodeDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodCastEpisodeDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityPodCastEpisodeDetail2Binding>inflateInternal(inflater, R.layout.activity_pod_cast_episode_detail_2, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout; the default component is used, as in the
   * inflate overloads.
   */
  public static ActivityPodCastEpisodeDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodCastEpisodeDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view by layout id; the cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityPodCastEpisodeDetail2Binding)bind(component, view, R.layout.activity_pod_cast_episode_detail_2);
  }
}
