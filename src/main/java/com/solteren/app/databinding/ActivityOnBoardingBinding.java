package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in activity_on_boarding.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {


    public final android.widget.TextView tvSignIn;


    public final android.widget.TextView tvSignUp;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSignIn
        , android.widget.TextView tvSignUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSignIn = tvSignIn;
        this.tvSignUp = tvSignUp;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityOnBoardingBinding)androidx.databinding.ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOnBoardingBinding)androidx.databinding.ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
    }


    /**
     * The view must be the root of a activity_on_boarding layout.
     */
    public static ActivityOnBoardingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_on_boarding, matching the cast to this type.
     */
    @Deprecated
    public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
    }

}
