/*
 * Declares nine final view fields for the item_rise_hand_room_chat layout, plus static methods
 * that either inflate that layout or attach to a root that is already inflated. Each inflate
 * overload without a component argument passes the DataBindingUtil default component to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal with the fixed layout ID and
 * casts the result to this type. The bind pair takes the same route through ViewDataBinding.bind.
 * A concrete subclass fills every field once through the protected constructor, using its own view
 * lookup.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_rise_hand_room_chat.
 */
public abstract class ItemRiseHandRoomChatBinding extends ViewDataBinding {


    public final android.widget.TextView btnAccept;


    public final android.widget.TextView btnReject;


    public final android.widget.LinearLayout groupMessage;


    public final android.widget.ImageView ivBlock;


    /**
     * The type is CircleImageView from the hdodenhof library, so the layout must use that class
     * for this view, or the subclass cast fails.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivProfile;


    public final android.widget.TextView tvBlockUser;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvUserMsg;


    public final android.widget.TextView tvUserName;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemRiseHandRoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAccept
        , android.widget.TextView btnReject
        , android.widget.LinearLayout groupMessage
        , android.widget.ImageView ivBlock
        , de.hdodenhof.circleimageview.CircleImageView ivProfile
        , android.widget.TextView tvBlockUser
        , android.widget.TextView tvDate
        , android.widget.TextView tvUserMsg
        , android.widget.TextView tvUserName
    ) {
        // The superclass receives the component, the root and the observed-field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.groupMessage = groupMessage;
        this.ivBlock = ivBlock;
        this.ivProfile = ivProfile;
        this.tvBlockUser = tvBlockUser;
        this.tvDate = tvDate;
        this.tvUserMsg = tvUserMsg;
        this.tvUserName = tvUserName;
    }


    /**
     * As with LayoutInflater, attachToRoot true adds the new view to root, while false uses root
     * only to size its layout parameters.
     */
    public static ItemRiseHandRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRiseHandRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemRiseHandRoomChatBinding)androidx.databinding.ViewDataBinding.<ItemRiseHandRoomChatBinding>inflateInternal(inflater, R.layout.item_rise_hand_room_chat, root, attachToRoot, component);
    }


    /**
     * This overload passes a null parent and attachToRoot false, so the returned root has no
     * parent until the caller adds it to a ViewGroup.
     */
    public static ItemRiseHandRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRiseHandRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRiseHandRoomChatBinding)androidx.databinding.ViewDataBinding.<ItemRiseHandRoomChatBinding>inflateInternal(inflater, R.layout.item_rise_hand_room_chat, null, false, component);
    }


    /**
     * The view must be the root of an item_rise_hand_room_chat layout.
     */
    public static ItemRiseHandRoomChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_rise_hand_room_chat, matching the cast to this type.
     */
    @Deprecated
    public static ItemRiseHandRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the given layout ID, and the cast
        // narrows it to this type.
        return (ItemRiseHandRoomChatBinding)bind(component, view, R.layout.item_rise_hand_room_chat);
    }

}
