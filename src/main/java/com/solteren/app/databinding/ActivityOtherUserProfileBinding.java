/*
 * Exposes the views of the activity_other_user_profile layout as public final fields, and offers
 * static inflate and bind methods that return a binding for that layout. The inflate overloads
 * build the view tree through ViewDataBinding.inflateInternal. The bind overloads wrap an existing
 * root through ViewDataBinding's bind helper. Each non-deprecated overload passes
 * DataBindingUtil's default component to a deprecated counterpart that does the work. The fields
 * are set only in the protected constructor, which a concrete subclass calls with the views it has
 * looked up, so each field keeps the same view for the life of the binding.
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
 * Holds one public field per view that has an ID in activity_other_user_profile.
 */
public abstract class ActivityOtherUserProfileBinding extends ViewDataBinding {


    public final android.widget.ImageView flagUser;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgsetting;


    /**
     * The declared type must match the view class in the layout, or the subclass's cast of its
     * slot fails with a ClassCastException when the binding is built.
     */
    public final com.zhpan.indicator.IndicatorView indicatorView;


    public final android.widget.ImageView ivAmb;


    public final android.widget.LinearLayout llFollower;


    public final android.widget.LinearLayout llFollowing;


    public final android.widget.LinearLayout llPodcast;


    public final android.widget.LinearLayout llRecordedRooms;


    public final android.widget.LinearLayout llUpcomingRooms;


    public final android.widget.LinearLayout llWeb;


    public final android.widget.LinearLayout llaudioPlay;


    public final android.widget.ImageView playView;


    /**
     * Three separate RecyclerView fields, each tied to its own ID, so code must pick the one for
     * the list it fills.
     */
    public final androidx.recyclerview.widget.RecyclerView rcvPodcast;


    public final androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView;


    public final androidx.recyclerview.widget.RecyclerView rvUpcomingRooms;


    public final android.widget.TextView timerView;


    public final android.widget.TextView tvBio;


    public final android.widget.TextView tvFollowers;


    public final android.widget.TextView tvFollowing;


    public final android.widget.TextView tvName;


    public final android.widget.TextView tvfolloUnfollow;


    public final android.widget.TextView tvwebSite;


    /**
     * TagView comes from the app's own component package, so a change to that class's hierarchy
     * can break the cast that fills this field.
     */
    public final com.solteren.app.component.TagView vContainer;


    /**
     * The layout element must be the androidx ViewPager, not the platform or ViewPager2 class, for
     * the cast in the subclass to succeed.
     */
    public final androidx.viewpager.widget.ViewPager viewPagerMain;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityOtherUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView flagUser
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgsetting
        , com.zhpan.indicator.IndicatorView indicatorView
        , android.widget.ImageView ivAmb
        , android.widget.LinearLayout llFollower
        , android.widget.LinearLayout llFollowing
        , android.widget.LinearLayout llPodcast
        , android.widget.LinearLayout llRecordedRooms
        , android.widget.LinearLayout llUpcomingRooms
        , android.widget.LinearLayout llWeb
        , android.widget.LinearLayout llaudioPlay
        , android.widget.ImageView playView
        , androidx.recyclerview.widget.RecyclerView rcvPodcast
        , androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView
        , androidx.recyclerview.widget.RecyclerView rvUpcomingRooms
        , android.widget.TextView timerView
        , android.widget.TextView tvBio
        , android.widget.TextView tvFollowers
        , android.widget.TextView tvFollowing
        , android.widget.TextView tvName
        , android.widget.TextView tvfolloUnfollow
        , android.widget.TextView tvwebSite
        , com.solteren.app.component.TagView vContainer
        , androidx.viewpager.widget.ViewPager viewPagerMain
    ) {
        // The subclass passes 0 as _localFieldCount because the layout has no observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line is the only write to its final field, so a null handed in here stays null;
        // nothing later fills it in.
        this.flagUser = flagUser;
        this.imgBack = imgBack;
        this.imgsetting = imgsetting;
        this.indicatorView = indicatorView;
        this.ivAmb = ivAmb;
        this.llFollower = llFollower;
        this.llFollowing = llFollowing;
        this.llPodcast = llPodcast;
        this.llRecordedRooms = llRecordedRooms;
        this.llUpcomingRooms = llUpcomingRooms;
        this.llWeb = llWeb;
        this.llaudioPlay = llaudioPlay;
        this.playView = playView;
        this.rcvPodcast = rcvPodcast;
        this.recordedRoomRecyclerView = recordedRoomRecyclerView;
        this.rvUpcomingRooms = rvUpcomingRooms;
        this.timerView = timerView;
        this.tvBio = tvBio;
        this.tvFollowers = tvFollowers;
        this.tvFollowing = tvFollowing;
        this.tvName = tvName;
        this.tvfolloUnfollow = tvfolloUnfollow;
        this.tvwebSite = tvwebSite;
        this.vContainer = vContainer;
        this.viewPagerMain = viewPagerMain;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers of this overload reach the deprecated four-argument form without naming it
        // themselves.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and is passed through to inflateInternal without being
     * checked.
     */
    @Deprecated
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout ID. The cast holds as long as the binding
        // class registered for that layout is this type or a subclass of it.
        return (ActivityOtherUserProfileBinding)androidx.databinding.ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the parent is null and attach is false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ parameters,
        // so the caller must supply them when it adds the view.
        return (ActivityOtherUserProfileBinding)androidx.databinding.ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, null, false, component);
    }


    /**
     * The view must be the root of a activity_other_user_profile layout.
     */
    public static ActivityOtherUserProfileBinding bind(@NonNull View view) {
        // Delegates with the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_other_user_profile, matching the cast to this type.
     */
    @Deprecated
    public static ActivityOtherUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // This resolves to ViewDataBinding's static bind(Object, View, int), not to an overload
        // here, because the component comes first.
        return (ActivityOtherUserProfileBinding)bind(component, view, R.layout.activity_other_user_profile);
    }

}
