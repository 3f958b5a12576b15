package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in activity_intrest.
 */
public abstract class ActivityIntrestBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final com.solteren.app.component.TagView tags;


    public final android.widget.TextView tvNext;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityIntrestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , com.solteren.app.component.TagView tags
        , android.widget.TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.tags = tags;
        this.tvNext = tvNext;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityIntrestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntrestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityIntrestBinding)androidx.databinding.ViewDataBinding.<ActivityIntrestBinding>inflateInternal(inflater, R.layout.activity_intrest, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityIntrestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntrestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityIntrestBinding)androidx.databinding.ViewDataBinding.<ActivityIntrestBinding>inflateInternal(inflater, R.layout.activity_intrest, null, false, component);
    }


    /**
     * The view must be the root of a activity_intrest layout.
     */
    public static ActivityIntrestBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_intrest, matching the cast to this type.
     */
    @Deprecated
    public static ActivityIntrestBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntrestBinding)bind(component, view, R.layout.activity_intrest);
    }

}
