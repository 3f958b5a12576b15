/*
 * Declares the typed view fields of fragment_pod_cast_episodes and the static ways to get a
 * binding for that layout. The inflate overloads that take no component fill in the default one
 * from DataBindingUtil, and every inflate path reaches inflateInternal with this layout's ID. The
 * bind overloads follow the same pattern for a view that is already inflated. The protected
 * constructor only stores the ten views, so the subclass decides which slot of the layout goes
 * into each field.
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
 * Holds one public field per view that the code reaches in fragment_pod_cast_episodes.
 */
public abstract class FragmentPodCastEpisodesBinding extends ViewDataBinding {


    /**
     * Every field is final and set once in the constructor; all of them are public, so callers
     * reach the views directly.
     */
    public final android.widget.ImageView flagPodCast;


    public final android.widget.ImageView imgMessage;


    public final android.widget.ImageView imgSearch;


    public final android.widget.ImageView ivProfile;


    /**
     * Filled from slot 10, the last slot, by the subclass in this document.
     */
    public final androidx.recyclerview.widget.RecyclerView rcvEpisodes;


    public final android.widget.TextView tvDescription;


    /**
     * Filled from slot 2 by the subclass, though it comes seventh among the parameters.
     */
    public final android.widget.TextView tvID;


    public final android.widget.TextView tvPodCastName;


    public final android.widget.TextView tvUserName;


    /**
     * Typed as the app's own TagView; if the view with this ID is of another type, the subclass
     * cast throws ClassCastException.
     */
    public final com.solteren.app.component.TagView vContainer;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentPodCastEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView flagPodCast
        , android.widget.ImageView imgMessage
        , android.widget.ImageView imgSearch
        , android.widget.ImageView ivProfile
        , androidx.recyclerview.widget.RecyclerView rcvEpisodes
        , android.widget.TextView tvDescription
        , android.widget.TextView tvID
        , android.widget.TextView tvPodCastName
        , android.widget.TextView tvUserName
        , com.solteren.app.component.TagView vContainer
    ) {
        // The base class is set up first; the subclass in this document passes 0, so no local
        // field is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.flagPodCast = flagPodCast;
        this.imgMessage = imgMessage;
        this.imgSearch = imgSearch;
        this.ivProfile = ivProfile;
        this.rcvEpisodes = rcvEpisodes;
        this.tvDescription = tvDescription;
        this.tvID = tvID;
        this.tvPodCastName = tvPodCastName;
        this.tvUserName = tvUserName;
        this.vContainer = vContainer;
    }


    /**
     * Supplies the default component and hands off to the four-argument form.
     */
    public static FragmentPodCastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodCastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters; if it is true, the new
        // view is also added to root.
        return (FragmentPodCastEpisodesBinding)androidx.databinding.ViewDataBinding.<FragmentPodCastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_pod_cast_episodes, root, attachToRoot, component);
    }


    /**
     * With no parent given, the form below passes null and false.
     */
    public static FragmentPodCastEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodCastEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters until it is added to a
        // parent.
        return (FragmentPodCastEpisodesBinding)androidx.databinding.ViewDataBinding.<FragmentPodCastEpisodesBinding>inflateInternal(inflater, R.layout.fragment_pod_cast_episodes, null, false, component);
    }


    /**
     * The view must be the root of an fragment_pod_cast_episodes layout.
     */
    public static FragmentPodCastEpisodesBinding bind(@NonNull View view) {
        // Supplies the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_pod_cast_episodes, matching the cast to this type.
     */
    @Deprecated
    public static FragmentPodCastEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call receives this layout's ID alongside the view.
        return (FragmentPodCastEpisodesBinding)bind(component, view, R.layout.fragment_pod_cast_episodes);
    }

}
