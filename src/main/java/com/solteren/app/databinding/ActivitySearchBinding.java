/*
 * Declares typed handles to six views of the activity_search layout, including the project's own
 * TagView, and static factories to inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil's default one. Every path names R.layout.activity_search, so the result can be
 * cast to this type.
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
 * Holds one public field per view that has an ID in activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {


    /**
     * Public and final: read directly by callers, never reassigned.
     */
    public final android.widget.EditText etSearch;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgCancel;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvClear;


    /**
     * Typed as com.solteren.app.component.TagView, so the view with ID vContainer must be that
     * class or the cast made when binding fails.
     */
    public final com.solteren.app.component.TagView vContainer;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgCancel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvClear
        , com.solteren.app.component.TagView vContainer
    ) {
        // Each final field is assigned here and nowhere else, after the superclass is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.imgCancel = imgCancel;
        this.recyclerView = recyclerView;
        this.tvClear = tvClear;
        this.vContainer = vContainer;
    }


    /**
     * With attachToRoot true and a non-null root, the inflated view becomes its child; otherwise a
     * non-null root only supplies layout parameters.
     */
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearchBinding)androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }


    /**
     * Inflates detached: the overload below passes a null root and false.
     */
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflateInternal call as above, with no parent.
        return (ActivitySearchBinding)androidx.databinding.ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }


    /**
     * The view must be the root of a activity_search layout.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_search, matching the cast to this type.
     */
    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }

}
