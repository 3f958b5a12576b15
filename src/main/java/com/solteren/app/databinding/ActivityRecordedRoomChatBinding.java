/*
 * Exposes typed references to the eight views of the activity_recorded_room_chat layout, along
 * with static factories for obtaining the binding. The inflate overloads route through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, each with
 * R.layout.activity_recorded_room_chat. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). ActivityRecordedRoomChatBindingImpl locates the views and
 * passes them to the protected constructor, which stores them unchanged.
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
public abstract class ActivityRecordedRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView imgSend;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPostChat;

  @NonNull
  public final RecyclerView rvRoomChat;

  @NonNull
  public final TextView tvID;

  /**
   * Parameters follow the field declaration order. Several share a type (two ImageView, two
   * TextView, two LinearLayout), so a swapped argument still compiles but wires the wrong view.
   */
  protected ActivityRecordedRoomChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMessage, ImageView imgBack, ImageView imgMessage,
      TextView imgSend, LinearLayout linearLayout, LinearLayout llPostChat,
      RecyclerView rvRoomChat, TextView tvID) {
    // The base class receives the root and binding component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.imgBack = imgBack;
    this.imgMessage = imgMessage;
    this.imgSend = imgSend;
    this.linearLayout = linearLayout;
    this.llPostChat = llPostChat;
    this.rvRoomChat = rvRoomChat;
    this.tvID = tvID;
  }

  @NonNull
  public static ActivityRecordedRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordedRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
    // root is used only for layout parameters.
    return ViewDataBinding.<ActivityRecordedRoomChatBinding>inflateInternal(inflater, R.layout.activity_recorded_room_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordedRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordedRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must attach getRoot() to
    // a container itself.
    return ViewDataBinding.<ActivityRecordedRoomChatBinding>inflateInternal(inflater, R.layout.activity_recorded_room_chat, null, false, component);
  }

  public static ActivityRecordedRoomChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordedRoomChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_recorded_room_chat. The base bind creates the
    // binding for this layout id, and the cast narrows it to this type.
    return (ActivityRecordedRoomChatBinding)bind(component, view, R.layout.activity_recorded_room_chat);
  }
}
