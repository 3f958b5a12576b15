package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in fragment_user_upcoming_rooms.
 */
public abstract class FragmentUserUpcomingRoomsBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final androidx.recyclerview.widget.RecyclerView rvUpcomingRooms;


    public final android.widget.TextView tvNoScheduleRoomsYet;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentUserUpcomingRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView rvUpcomingRooms
        , android.widget.TextView tvNoScheduleRoomsYet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rvUpcomingRooms = rvUpcomingRooms;
        this.tvNoScheduleRoomsYet = tvNoScheduleRoomsYet;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentUserUpcomingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserUpcomingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserUpcomingRoomsBinding)androidx.databinding.ViewDataBinding.<FragmentUserUpcomingRoomsBinding>inflateInternal(inflater, R.layout.fragment_user_upcoming_rooms, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentUserUpcomingRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserUpcomingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentUserUpcomingRoomsBinding)androidx.databinding.ViewDataBinding.<FragmentUserUpcomingRoomsBinding>inflateInternal(inflater, R.layout.fragment_user_upcoming_rooms, null, false, component);
    }


    /**
     * The view must be the root of an fragment_user_upcoming_rooms layout.
     */
    public static FragmentUserUpcomingRoomsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_user_upcoming_rooms, matching the cast to this type.
     */
    @Deprecated
    public static FragmentUserUpcomingRoomsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserUpcomingRoomsBinding)bind(component, view, R.layout.fragment_user_upcoming_rooms);
    }

}
