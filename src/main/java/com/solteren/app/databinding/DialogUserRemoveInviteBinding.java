package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Binding of dialog_user_remove_invite; the code reaches none of its views through it.
 */
public abstract class DialogUserRemoveInviteBinding extends ViewDataBinding {

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogUserRemoveInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static DialogUserRemoveInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserRemoveInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DialogUserRemoveInviteBinding)androidx.databinding.ViewDataBinding.<DialogUserRemoveInviteBinding>inflateInternal(inflater, R.layout.dialog_user_remove_invite, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static DialogUserRemoveInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserRemoveInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogUserRemoveInviteBinding)androidx.databinding.ViewDataBinding.<DialogUserRemoveInviteBinding>inflateInternal(inflater, R.layout.dialog_user_remove_invite, null, false, component);
    }


    /**
     * The view must be the root of an dialog_user_remove_invite layout.
     */
    public static DialogUserRemoveInviteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_user_remove_invite, matching the cast to this type.
     */
    @Deprecated
    public static DialogUserRemoveInviteBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUserRemoveInviteBinding)bind(component, view, R.layout.dialog_user_remove_invite);
    }

}
