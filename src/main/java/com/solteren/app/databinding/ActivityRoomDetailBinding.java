/*
 * Declares final, typed handles to fifteen views of the activity_room_detail layout, plus static
 * ways to get an instance. Among the views are a CircleImageView from an outside library and a
 * RecyclerView. inflate builds the view tree from this layout's ID, and bind attaches to a tree
 * already inflated. The overloads without a component argument fill in DataBindingUtil's default.
 * The concrete subclass looks the views up and passes them, in parameter order, to the protected
 * constructor, which stores each one in its field.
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
 * Holds one public field per view that the code reaches in activity_room_detail.
 */
public abstract class ActivityRoomDetailBinding extends ViewDataBinding {


    public final android.widget.ImageView flagScheduleRoom;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgCalender;


    /**
     * Declared as CircleImageView, so the view with ID ivUserProfile must be that class in the
     * layout or the subclass's cast fails.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;


    public final android.widget.LinearLayout llShareRoom;


    public final android.widget.LinearLayout llSpeaker;


    public final android.widget.LinearLayout llstartRoom;


    public final androidx.recyclerview.widget.RecyclerView rvSpeaker;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvDelete;


    public final android.widget.TextView tvDescription;


    public final android.widget.TextView tvEdit;


    public final android.widget.TextView tvName;


    public final android.widget.TextView tvNotify;


    public final android.widget.TextView tvstartAndJoin;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView flagScheduleRoom
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgCalender
        , de.hdodenhof.circleimageview.CircleImageView ivUserProfile
        , android.widget.LinearLayout llShareRoom
        , android.widget.LinearLayout llSpeaker
        , android.widget.LinearLayout llstartRoom
        , androidx.recyclerview.widget.RecyclerView rvSpeaker
        , android.widget.TextView tvDate
        , android.widget.TextView tvDelete
        , android.widget.TextView tvDescription
        , android.widget.TextView tvEdit
        , android.widget.TextView tvName
        , android.widget.TextView tvNotify
        , android.widget.TextView tvstartAndJoin
    ) {
        // The superclass is set up before any field is assigned; the order of the assignments
        // after it does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these constructor assignments are the only place it is set.
        this.flagScheduleRoom = flagScheduleRoom;
        this.imgBack = imgBack;
        this.imgCalender = imgCalender;
        this.ivUserProfile = ivUserProfile;
        this.llShareRoom = llShareRoom;
        this.llSpeaker = llSpeaker;
        this.llstartRoom = llstartRoom;
        this.rvSpeaker = rvSpeaker;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvNotify = tvNotify;
        this.tvstartAndJoin = tvstartAndJoin;
    }


    /**
     * Delegates with the default component; a non-null root with attachToRoot true receives the
     * inflated view as a child.
     */
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's root and attachToRoot straight to inflateInternal, with this
        // layout's ID.
        return (ActivityRoomDetailBinding)androidx.databinding.ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, root, attachToRoot, component);
    }


    /**
     * Equivalent to passing a null parent and false for attachToRoot, through the overload below.
     */
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout ID here fixes which XML is inflated, so the cast to this type holds.
        return (ActivityRoomDetailBinding)androidx.databinding.ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, null, false, component);
    }


    /**
     * The view must be the root of an activity_room_detail layout.
     */
    public static ActivityRoomDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_room_detail, matching the cast to this type.
     */
    @Deprecated
    public static ActivityRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRoomDetailBinding)bind(component, view, R.layout.activity_room_detail);
    }

}
