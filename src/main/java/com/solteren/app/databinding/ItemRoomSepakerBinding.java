package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_room_sepaker.
 */
public abstract class ItemRoomSepakerBinding extends ViewDataBinding {


    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;


    public final android.widget.TextView tvUserName;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemRoomSepakerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView ivUserProfile
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserProfile = ivUserProfile;
        this.tvUserName = tvUserName;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ItemRoomSepakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomSepakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemRoomSepakerBinding)androidx.databinding.ViewDataBinding.<ItemRoomSepakerBinding>inflateInternal(inflater, R.layout.item_room_sepaker, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ItemRoomSepakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomSepakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRoomSepakerBinding)androidx.databinding.ViewDataBinding.<ItemRoomSepakerBinding>inflateInternal(inflater, R.layout.item_room_sepaker, null, false, component);
    }


    /**
     * The view must be the root of an item_room_sepaker layout.
     */
    public static ItemRoomSepakerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_room_sepaker, matching the cast to this type.
     */
    @Deprecated
    public static ItemRoomSepakerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRoomSepakerBinding)bind(component, view, R.layout.item_room_sepaker);
    }

}
