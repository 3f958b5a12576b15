/*
 * Holds typed references to the five views of the activity_podcast_chat layout, and offers static
 * factories that create the binding either by inflating that layout or by wrapping a view already
 * inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload. That overload then calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_podcast_chat. A
 * concrete subclass such as ActivityPodcastChatBindingImpl finds the views and hands them to the
 * protected constructor, which stores them unchanged.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPodcastChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnChatClosed;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextView imgSend;

  @NonNull
  public final LinearLayout llPostChat;

  @NonNull
  public final RecyclerView rvRoomChat;

  /**
   * Only subclasses call this, and the views are stored exactly as passed, so each argument must
   * be the view its parameter names. _localFieldCount sets how many observable fields the base
   * class tracks.
   */
  protected ActivityPodcastChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnChatClosed, EditText etMessage, TextView imgSend, LinearLayout llPostChat,
      RecyclerView rvRoomChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChatClosed = btnChatClosed;
    this.etMessage = etMessage;
    this.imgSend = imgSend;
    this.llPostChat = llPostChat;
    this.rvRoomChat = rvRoomChat;
  }

  @NonNull
  public static ActivityPodcastChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With
    // false, root only supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityPodcastChatBinding>inflateInternal(inflater, R.layout.activity_podcast_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPodcastChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPodcastChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller must add the root view to a
    // container.
    return ViewDataBinding.<ActivityPodcastChatBinding>inflateInternal(inflater, R.layout.activity_podcast_chat, null, false, component);
  }

  public static ActivityPodcastChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPodcastChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds a binding for this layout id around the given view, and the result is
    // cast to this type.
    return (ActivityPodcastChatBinding)bind(component, view, R.layout.activity_podcast_chat);
  }
}
