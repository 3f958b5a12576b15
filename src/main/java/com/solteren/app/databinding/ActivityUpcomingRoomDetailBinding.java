package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Binding of activity_upcoming_room_detail; the code reaches none of its views through it.
 */
public abstract class ActivityUpcomingRoomDetailBinding extends ViewDataBinding {

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityUpcomingRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityUpcomingRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpcomingRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityUpcomingRoomDetailBinding)androidx.databinding.ViewDataBinding.<ActivityUpcomingRoomDetailBinding>inflateInternal(inflater, R.layout.activity_upcoming_room_detail, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityUpcomingRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpcomingRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUpcomingRoomDetailBinding)androidx.databinding.ViewDataBinding.<ActivityUpcomingRoomDetailBinding>inflateInternal(inflater, R.layout.activity_upcoming_room_detail, null, false, component);
    }


    /**
     * The view must be the root of an activity_upcoming_room_detail layout.
     */
    public static ActivityUpcomingRoomDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_upcoming_room_detail, matching the cast to this type.
     */
    @Deprecated
    public static ActivityUpcomingRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpcomingRoomDetailBinding)bind(component, view, R.layout.activity_upcoming_room_detail);
    }

}
