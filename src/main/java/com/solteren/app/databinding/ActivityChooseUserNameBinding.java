/*
 * Exposes the views of activity_choose_user_name as six typed final fields and gives static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with this one layout ID; the library builds
 * the concrete subclass, whose constructor fills the fields, and the cast back to this type relies
 * on that ID. The overloads without a component look up DataBindingUtil's default component and
 * forward to the deprecated ones.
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
 * Holds one public field per view that has an ID in activity_choose_user_name.
 */
public abstract class ActivityChooseUserNameBinding extends ViewDataBinding {


    /**
     * Set once by the constructor; a view whose class in the layout differs from the declared type
     * makes the subclass's cast throw ClassCastException.
     */
    public final android.widget.EditText etUserName;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgMessage;


    public final android.widget.ImageView imgSearch;


    public final android.widget.LinearLayout linearLayout;


    public final android.widget.TextView tvNext;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityChooseUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etUserName
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMessage
        , android.widget.ImageView imgSearch
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView tvNext
    ) {
        // The superclass stores the component and root first; only then are the six view fields
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etUserName = etUserName;
        this.imgBack = imgBack;
        this.imgMessage = imgMessage;
        this.imgSearch = imgSearch;
        this.linearLayout = linearLayout;
        this.tvNext = tvNext;
    }


    /**
     * attachToRoot true adds the new tree to root; false uses root only for layout params; a null
     * root gives neither.
     */
    public static ActivityChooseUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityChooseUserNameBinding)androidx.databinding.ViewDataBinding.<ActivityChooseUserNameBinding>inflateInternal(inflater, R.layout.activity_choose_user_name, root, attachToRoot, component);
    }


    public static ActivityChooseUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChooseUserNameBinding)androidx.databinding.ViewDataBinding.<ActivityChooseUserNameBinding>inflateInternal(inflater, R.layout.activity_choose_user_name, null, false, component);
    }


    /**
     * The view must be the root of a activity_choose_user_name layout.
     */
    public static ActivityChooseUserNameBinding bind(@NonNull View view) {
        // The component parameter is nullable, so the default component is passed on unchanged
        // even when none has been set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_choose_user_name, matching the cast to this type.
     */
    @Deprecated
    public static ActivityChooseUserNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChooseUserNameBinding)bind(component, view, R.layout.activity_choose_user_name);
    }

}
