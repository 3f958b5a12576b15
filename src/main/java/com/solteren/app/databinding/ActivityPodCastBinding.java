package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in activity_pod_cast.
 */
public abstract class ActivityPodCastBinding extends ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView podCastRecyclerView;


    public final androidx.recyclerview.widget.RecyclerView searchRecyclerview;


    public final android.widget.LinearLayout vContainer;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityPodCastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView podCastRecyclerView
        , androidx.recyclerview.widget.RecyclerView searchRecyclerview
        , android.widget.LinearLayout vContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.podCastRecyclerView = podCastRecyclerView;
        this.searchRecyclerview = searchRecyclerview;
        this.vContainer = vContainer;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityPodCastBinding)androidx.databinding.ViewDataBinding.<ActivityPodCastBinding>inflateInternal(inflater, R.layout.activity_pod_cast, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPodCastBinding)androidx.databinding.ViewDataBinding.<ActivityPodCastBinding>inflateInternal(inflater, R.layout.activity_pod_cast, null, false, component);
    }


    /**
     * The view must be the root of an activity_pod_cast layout.
     */
    public static ActivityPodCastBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_pod_cast, matching the cast to this type.
     */
    @Deprecated
    public static ActivityPodCastBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPodCastBinding)bind(component, view, R.layout.activity_pod_cast);
    }

}
