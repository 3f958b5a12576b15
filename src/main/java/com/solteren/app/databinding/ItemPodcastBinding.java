package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_podcast.
 */
public abstract class ItemPodcastBinding extends ViewDataBinding {


    public final android.widget.ImageView ivProfile;


    public final android.widget.TextView tvPodTitle;


    public final android.widget.TextView tvUserName;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProfile
        , android.widget.TextView tvPodTitle
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.tvPodTitle = tvPodTitle;
        this.tvUserName = tvUserName;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemPodcastBinding)androidx.databinding.ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPodcastBinding)androidx.databinding.ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, null, false, component);
    }


    /**
     * The view must be the root of an item_podcast layout.
     */
    public static ItemPodcastBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_podcast, matching the cast to this type.
     */
    @Deprecated
    public static ItemPodcastBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPodcastBinding)bind(component, view, R.layout.item_podcast);
    }

}
