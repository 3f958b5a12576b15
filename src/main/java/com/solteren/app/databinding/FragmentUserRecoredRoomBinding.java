package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in fragment_user_recored_room.
 */
public abstract class FragmentUserRecoredRoomBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView;


    public final android.widget.TextView tvNoRecordRoomsYet;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentUserRecoredRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView
        , android.widget.TextView tvNoRecordRoomsYet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recordedRoomRecyclerView = recordedRoomRecyclerView;
        this.tvNoRecordRoomsYet = tvNoRecordRoomsYet;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentUserRecoredRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserRecoredRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserRecoredRoomBinding)androidx.databinding.ViewDataBinding.<FragmentUserRecoredRoomBinding>inflateInternal(inflater, R.layout.fragment_user_recored_room, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentUserRecoredRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserRecoredRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentUserRecoredRoomBinding)androidx.databinding.ViewDataBinding.<FragmentUserRecoredRoomBinding>inflateInternal(inflater, R.layout.fragment_user_recored_room, null, false, component);
    }


    /**
     * The view must be the root of an fragment_user_recored_room layout.
     */
    public static FragmentUserRecoredRoomBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_user_recored_room, matching the cast to this type.
     */
    @Deprecated
    public static FragmentUserRecoredRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserRecoredRoomBinding)bind(component, view, R.layout.fragment_user_recored_room);
    }

}
