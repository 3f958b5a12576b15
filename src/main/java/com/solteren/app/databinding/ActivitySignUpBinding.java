/*
 * Exposes the sign-up screen's seven ID'd views (one CheckBox, three EditTexts and three
 * TextViews) as final public fields. It also offers static inflate and bind factories for
 * activity_sign_up. Each convenience overload supplies DataBindingUtil's default component and
 * forwards to a deprecated overload that names the fixed layout ID, so a caller reaches the same
 * inflateInternal or bind call either way.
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
 * Holds one public field per view that has an ID in activity_sign_up.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {


    /**
     * cheBox is first here because the fields are sorted by name, although it is fourth among the
     * ID'd views in the layout.
     */
    public final android.widget.CheckBox cheBox;


    public final android.widget.EditText etEmail;


    public final android.widget.EditText etPassword;


    public final android.widget.EditText etyourName;


    public final android.widget.TextView tvDontHaveAccount;


    public final android.widget.TextView tvSignUp;


    public final android.widget.TextView tvTermConditions;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cheBox
        , android.widget.EditText etEmail
        , android.widget.EditText etPassword
        , android.widget.EditText etyourName
        , android.widget.TextView tvDontHaveAccount
        , android.widget.TextView tvSignUp
        , android.widget.TextView tvTermConditions
    ) {
        // The subclass passes 0 here as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cheBox = cheBox;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etyourName = etyourName;
        this.tvDontHaveAccount = tvDontHaveAccount;
        this.tvSignUp = tvSignUp;
        this.tvTermConditions = tvTermConditions;
    }


    /**
     * attachToRoot has an effect only with a non-null root; with a null root the inflated view is
     * returned unattached.
     */
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivitySignUpBinding)androidx.databinding.ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
    }


    /**
     * Passes no parent, so the returned root is not attached to any view group.
     */
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySignUpBinding)androidx.databinding.ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
    }


    /**
     * The view must be the root of a activity_sign_up layout.
     */
    public static ActivitySignUpBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil; the view must already come from
        // activity_sign_up.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_sign_up, matching the cast to this type.
     */
    @Deprecated
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
    }

}
