package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in ambassador_item.
 */
public abstract class AmbassadorItemBinding extends ViewDataBinding {


    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;


    public final android.widget.TextView tvDescription;


    public final android.widget.TextView tvFollow;


    public final android.widget.TextView tvName;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected AmbassadorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgProfile
        , android.widget.TextView tvDescription
        , android.widget.TextView tvFollow
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.tvDescription = tvDescription;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static AmbassadorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmbassadorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AmbassadorItemBinding)androidx.databinding.ViewDataBinding.<AmbassadorItemBinding>inflateInternal(inflater, R.layout.ambassador_item, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static AmbassadorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmbassadorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AmbassadorItemBinding)androidx.databinding.ViewDataBinding.<AmbassadorItemBinding>inflateInternal(inflater, R.layout.ambassador_item, null, false, component);
    }


    /**
     * The view must be the root of a ambassador_item layout.
     */
    public static AmbassadorItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to ambassador_item, matching the cast to this type.
     */
    @Deprecated
    public static AmbassadorItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AmbassadorItemBinding)bind(component, view, R.layout.ambassador_item);
    }

}
