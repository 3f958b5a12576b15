package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in activity_open_relation_sheep.
 */
public abstract class ActivityOpenRelationSheepBinding extends ViewDataBinding {


    public final androidx.recyclerview.widget.RecyclerView rvLisnear;


    public final androidx.recyclerview.widget.RecyclerView rvSpicker;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityOpenRelationSheepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvLisnear
        , androidx.recyclerview.widget.RecyclerView rvSpicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLisnear = rvLisnear;
        this.rvSpicker = rvSpicker;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityOpenRelationSheepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenRelationSheepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityOpenRelationSheepBinding)androidx.databinding.ViewDataBinding.<ActivityOpenRelationSheepBinding>inflateInternal(inflater, R.layout.activity_open_relation_sheep, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityOpenRelationSheepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenRelationSheepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOpenRelationSheepBinding)androidx.databinding.ViewDataBinding.<ActivityOpenRelationSheepBinding>inflateInternal(inflater, R.layout.activity_open_relation_sheep, null, false, component);
    }


    /**
     * The view must be the root of an activity_open_relation_sheep layout.
     */
    public static ActivityOpenRelationSheepBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_open_relation_sheep, matching the cast to this type.
     */
    @Deprecated
    public static ActivityOpenRelationSheepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOpenRelationSheepBinding)bind(component, view, R.layout.activity_open_relation_sheep);
    }

}
