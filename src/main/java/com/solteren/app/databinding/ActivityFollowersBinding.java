/*
 * Typed access to the followers layout's six views, plus static ways to obtain it. inflate builds
 * a new hierarchy from R.layout.activity_followers through inflateInternal, while bind wraps a
 * view already inflated from that layout. The overloads without a component use DataBindingUtil's
 * default and forward to the deprecated ones. The views are fixed at construction as public final
 * fields.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public abstract class ActivityFollowersBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgMessage;


    public final android.widget.LinearLayout linearLayout13;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvNoYet;


    public final android.widget.TextView tvTitle;

    /**
     * Views arrive already resolved by a subclass in this order; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMessage
        , android.widget.LinearLayout linearLayout13
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvNoYet
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgMessage = imgMessage;
        this.linearLayout13 = linearLayout13;
        this.recyclerView = recyclerView;
        this.tvNoYet = tvNoYet;
        this.tvTitle = tvTitle;
    }


    /**
     * Inflates into root when attachToRoot is true and root is non-null; root may be null.
     */
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityFollowersBinding)androidx.databinding.ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, root, attachToRoot, component);
    }


    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root view is not yet in any
     * hierarchy.
     */
    @Deprecated
    public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFollowersBinding)androidx.databinding.ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, null, false, component);
    }


    public static ActivityFollowersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that bind produces for view and activity_followers to this type.
     */
    @Deprecated
    public static ActivityFollowersBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFollowersBinding)bind(component, view, R.layout.activity_followers);
    }

}
