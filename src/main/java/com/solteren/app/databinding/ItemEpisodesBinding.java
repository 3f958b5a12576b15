package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_episodes.
 */
public abstract class ItemEpisodesBinding extends ViewDataBinding {


    public final android.widget.ImageView ivProfile;


    public final android.widget.TextView tvPodTitle;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProfile
        , android.widget.TextView tvPodTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.tvPodTitle = tvPodTitle;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemEpisodesBinding)androidx.databinding.ViewDataBinding.<ItemEpisodesBinding>inflateInternal(inflater, R.layout.item_episodes, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEpisodesBinding)androidx.databinding.ViewDataBinding.<ItemEpisodesBinding>inflateInternal(inflater, R.layout.item_episodes, null, false, component);
    }


    /**
     * The view must be the root of an item_episodes layout.
     */
    public static ItemEpisodesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_episodes, matching the cast to this type.
     */
    @Deprecated
    public static ItemEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEpisodesBinding)bind(component, view, R.layout.item_episodes);
    }

}
