/*
 * Exposes the sign-in screen's ten ID'd views as final public fields and offers static factories
 * that return a binding for activity_sign_in. The inflate overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * inflateInternal with the fixed layout ID. The bind overloads work the same way for a view that
 * is already inflated. ActivitySignInBindingImpl maps the view tree and passes each view to the
 * protected constructor, so every field is set once and never reassigned.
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
 * Holds one public field per view that has an ID in activity_sign_in.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {


    /**
     * Each field is final and set only in the constructor, so readers always see the views that
     * were mapped when the binding was built.
     */
    public final android.widget.EditText etEmail;


    public final android.widget.EditText etPassword;


    public final android.widget.TextView logIn;


    public final android.widget.TextView loginWithFacebook;


    public final android.widget.TextView loginWithGoogle;


    public final android.widget.TextView loginWithInstagram;


    public final android.widget.TextView loginWithSnapchat;


    public final android.widget.TextView loginWithTwitter;


    public final android.widget.TextView tvDontHaveAccount;


    public final android.widget.TextView tvForgotPassword;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etEmail
        , android.widget.EditText etPassword
        , android.widget.TextView logIn
        , android.widget.TextView loginWithFacebook
        , android.widget.TextView loginWithGoogle
        , android.widget.TextView loginWithInstagram
        , android.widget.TextView loginWithSnapchat
        , android.widget.TextView loginWithTwitter
        , android.widget.TextView tvDontHaveAccount
        , android.widget.TextView tvForgotPassword
    ) {
        // The subclass passes 0 here as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.logIn = logIn;
        this.loginWithFacebook = loginWithFacebook;
        this.loginWithGoogle = loginWithGoogle;
        this.loginWithInstagram = loginWithInstagram;
        this.loginWithSnapchat = loginWithSnapchat;
        this.loginWithTwitter = loginWithTwitter;
        this.tvDontHaveAccount = tvDontHaveAccount;
        this.tvForgotPassword = tvForgotPassword;
    }


    /**
     * Inflates activity_sign_in under root with DataBindingUtil's default component, attaching the
     * result only when attachToRoot is true.
     */
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout ID, and the result is cast to this type.
        return (ActivitySignInBinding)androidx.databinding.ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent: the overload it calls passes null and false, so no parent layout
     * parameters apply and the view is returned unattached.
     */
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag are fixed here, so this overload never attaches
        // the inflated view.
        return (ActivitySignInBinding)androidx.databinding.ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
    }


    /**
     * The view must be the root of a activity_sign_in layout.
     */
    public static ActivitySignInBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_sign_in, using the default component from
        // DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_sign_in, matching the cast to this type.
     */
    @Deprecated
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
    }

}
