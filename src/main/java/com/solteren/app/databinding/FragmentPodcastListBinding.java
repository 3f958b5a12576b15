package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in fragment_podcast_list.
 */
public abstract class FragmentPodcastListBinding extends ViewDataBinding {


    public final android.widget.ImageView imgMessage;


    public final android.widget.ImageView imgSearch;


    public final androidx.recyclerview.widget.RecyclerView rvPodCast;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentPodcastListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMessage
        , android.widget.ImageView imgSearch
        , androidx.recyclerview.widget.RecyclerView rvPodCast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMessage = imgMessage;
        this.imgSearch = imgSearch;
        this.rvPodCast = rvPodCast;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastListBinding)androidx.databinding.ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPodcastListBinding)androidx.databinding.ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, null, false, component);
    }


    /**
     * The view must be the root of an fragment_podcast_list layout.
     */
    public static FragmentPodcastListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_podcast_list, matching the cast to this type.
     */
    @Deprecated
    public static FragmentPodcastListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPodcastListBinding)bind(component, view, R.layout.fragment_podcast_list);
    }

}
