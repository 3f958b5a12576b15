package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in search_adaptor.
 */
public abstract class SearchAdaptorBinding extends ViewDataBinding {


    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;


    public final android.widget.TextView tvName;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected SearchAdaptorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgProfile
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.tvName = tvName;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static SearchAdaptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchAdaptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (SearchAdaptorBinding)androidx.databinding.ViewDataBinding.<SearchAdaptorBinding>inflateInternal(inflater, R.layout.search_adaptor, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static SearchAdaptorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchAdaptorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchAdaptorBinding)androidx.databinding.ViewDataBinding.<SearchAdaptorBinding>inflateInternal(inflater, R.layout.search_adaptor, null, false, component);
    }


    /**
     * The view must be the root of a search_adaptor layout.
     */
    public static SearchAdaptorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to search_adaptor, matching the cast to this type.
     */
    @Deprecated
    public static SearchAdaptorBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchAdaptorBinding)bind(component, view, R.layout.search_adaptor);
    }

}
