package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in activity_up_coming_rooms.
 */
public abstract class ActivityUpComingRoomsBinding extends ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView searchRecyclerview;


    public final androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView;


    public final android.widget.LinearLayout vContainer;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityUpComingRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView searchRecyclerview
        , androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView
        , android.widget.LinearLayout vContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchRecyclerview = searchRecyclerview;
        this.upcomigRoomRecyclerView = upcomigRoomRecyclerView;
        this.vContainer = vContainer;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityUpComingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpComingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityUpComingRoomsBinding)androidx.databinding.ViewDataBinding.<ActivityUpComingRoomsBinding>inflateInternal(inflater, R.layout.activity_up_coming_rooms, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityUpComingRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpComingRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUpComingRoomsBinding)androidx.databinding.ViewDataBinding.<ActivityUpComingRoomsBinding>inflateInternal(inflater, R.layout.activity_up_coming_rooms, null, false, component);
    }


    /**
     * The view must be the root of an activity_up_coming_rooms layout.
     */
    public static ActivityUpComingRoomsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_up_coming_rooms, matching the cast to this type.
     */
    @Deprecated
    public static ActivityUpComingRoomsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpComingRoomsBinding)bind(component, view, R.layout.activity_up_coming_rooms);
    }

}
