/*
 * Base binding type for dialog_user_live_room_action. It holds final references to one ImageView
 * and five TextViews, and its static factories either inflate the layout or wrap a root that is
 * already inflated. Each inflate or bind overload without a component fetches DataBindingUtil's
 * default component and forwards to its component-taking twin. That twin calls into
 * ViewDataBinding with this layout's ID and casts the result back to this type. The protected
 * constructor fills the fields once, with views the subclass has looked up.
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
 * Holds one public field per view that has an ID in dialog_user_live_room_action.
 */
public abstract class DialogUserLiveRoomActionBinding extends ViewDataBinding {


    /**
     * This is the only ImageView field; the rest are TextViews, so the subclass cast for this
     * parameter must stay ImageView.
     */
    public final android.widget.ImageView btnClosed;


    public final android.widget.TextView btnNo;


    public final android.widget.TextView btnRemove;


    public final android.widget.TextView btnYes;


    public final android.widget.TextView tvBody;


    public final android.widget.TextView tvTitle;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogUserLiveRoomActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClosed
        , android.widget.TextView btnNo
        , android.widget.TextView btnRemove
        , android.widget.TextView btnYes
        , android.widget.TextView tvBody
        , android.widget.TextView tvTitle
    ) {
        // Java requires the super call first. The fields are final, so these assignments are the
        // only ones they ever get.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClosed = btnClosed;
        this.btnNo = btnNo;
        this.btnRemove = btnRemove;
        this.btnYes = btnYes;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }


    public static DialogUserLiveRoomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserLiveRoomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is left
        // unattached; with true, the view is added to root.
        return (DialogUserLiveRoomActionBinding)androidx.databinding.ViewDataBinding.<DialogUserLiveRoomActionBinding>inflateInternal(inflater, R.layout.dialog_user_live_room_action, root, attachToRoot, component);
    }


    public static DialogUserLiveRoomActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserLiveRoomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is created detached, with no parent to supply
        // layout parameters.
        return (DialogUserLiveRoomActionBinding)androidx.databinding.ViewDataBinding.<DialogUserLiveRoomActionBinding>inflateInternal(inflater, R.layout.dialog_user_live_room_action, null, false, component);
    }


    /**
     * The view must be the root of a dialog_user_live_room_action layout.
     */
    public static DialogUserLiveRoomActionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_user_live_room_action, matching the cast to this type.
     */
    @Deprecated
    public static DialogUserLiveRoomActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUserLiveRoomActionBinding)bind(component, view, R.layout.dialog_user_live_room_action);
    }

}
