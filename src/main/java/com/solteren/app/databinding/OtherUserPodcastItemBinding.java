package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in other_user_podcast_item.
 */
public abstract class OtherUserPodcastItemBinding extends ViewDataBinding {


    public final android.widget.ImageView imgProfile;


    public final android.widget.TextView tvCreaterName;


    public final android.widget.TextView tvDescription;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected OtherUserPodcastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgProfile
        , android.widget.TextView tvCreaterName
        , android.widget.TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.tvCreaterName = tvCreaterName;
        this.tvDescription = tvDescription;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static OtherUserPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherUserPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (OtherUserPodcastItemBinding)androidx.databinding.ViewDataBinding.<OtherUserPodcastItemBinding>inflateInternal(inflater, R.layout.other_user_podcast_item, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static OtherUserPodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherUserPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OtherUserPodcastItemBinding)androidx.databinding.ViewDataBinding.<OtherUserPodcastItemBinding>inflateInternal(inflater, R.layout.other_user_podcast_item, null, false, component);
    }


    /**
     * The view must be the root of an other_user_podcast_item layout.
     */
    public static OtherUserPodcastItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to other_user_podcast_item, matching the cast to this type.
     */
    @Deprecated
    public static OtherUserPodcastItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (OtherUserPodcastItemBinding)bind(component, view, R.layout.other_user_podcast_item);
    }

}
