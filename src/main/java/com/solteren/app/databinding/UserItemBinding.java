package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in user_item.
 */
public abstract class UserItemBinding extends ViewDataBinding {


    public final android.widget.ImageView btnMuteCall;


    public final android.widget.ImageView ivAmbassador;


    public final android.widget.ImageView ivMute;


    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;


    public final android.widget.TextView tvUserName;


    public final android.view.View viewDummy;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMuteCall
        , android.widget.ImageView ivAmbassador
        , android.widget.ImageView ivMute
        , de.hdodenhof.circleimageview.CircleImageView ivUserProfile
        , android.widget.TextView tvUserName
        , android.view.View viewDummy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMuteCall = btnMuteCall;
        this.ivAmbassador = ivAmbassador;
        this.ivMute = ivMute;
        this.ivUserProfile = ivUserProfile;
        this.tvUserName = tvUserName;
        this.viewDummy = viewDummy;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (UserItemBinding)androidx.databinding.ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.user_item, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UserItemBinding)androidx.databinding.ViewDataBinding.<UserItemBinding>inflateInternal(inflater, R.layout.user_item, null, false, component);
    }


    /**
     * The view must be the root of a user_item layout.
     */
    public static UserItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to user_item, matching the cast to this type.
     */
    @Deprecated
    public static UserItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserItemBinding)bind(component, view, R.layout.user_item);
    }

}
