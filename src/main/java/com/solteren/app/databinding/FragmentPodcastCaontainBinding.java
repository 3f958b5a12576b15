package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in fragment_podcast_caontain.
 */
public abstract class FragmentPodcastCaontainBinding extends ViewDataBinding {


    public final android.widget.FrameLayout podCastContainer;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentPodcastCaontainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout podCastContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.podCastContainer = podCastContainer;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentPodcastCaontainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastCaontainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentPodcastCaontainBinding)androidx.databinding.ViewDataBinding.<FragmentPodcastCaontainBinding>inflateInternal(inflater, R.layout.fragment_podcast_caontain, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentPodcastCaontainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPodcastCaontainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPodcastCaontainBinding)androidx.databinding.ViewDataBinding.<FragmentPodcastCaontainBinding>inflateInternal(inflater, R.layout.fragment_podcast_caontain, null, false, component);
    }


    /**
     * The view must be the root of an fragment_podcast_caontain layout.
     */
    public static FragmentPodcastCaontainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_podcast_caontain, matching the cast to this type.
     */
    @Deprecated
    public static FragmentPodcastCaontainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPodcastCaontainBinding)bind(component, view, R.layout.fragment_podcast_caontain);
    }

}
