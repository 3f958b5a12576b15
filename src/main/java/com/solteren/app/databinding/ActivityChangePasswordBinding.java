/*
 * Abstract binding of activity_change_password. Five final fields give direct access to the three
 * password EditTexts, the back image and the update text, each set once by the constructor. The
 * static inflate overloads reach ViewDataBinding.inflateInternal with this layout's ID, and the
 * bind overloads reach ViewDataBinding.bind, casting the result to this type.
 * ActivityChangePasswordBindingImpl is the subclass that fills the fields.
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
 * Holds one public field per view that has an ID in activity_change_password.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {


    /**
     * This comes first here by name, but the subclass fills it from slot 4 of its bindings array.
     */
    public final android.widget.EditText etConfirmPassword;


    public final android.widget.EditText etNewPassword;


    /**
     * Slot 2 in the subclass: the first of the three EditTexts in layout order.
     */
    public final android.widget.EditText etOldPassword;


    /**
     * Slot 1, the first view with an ID in the layout.
     */
    public final android.widget.ImageView imgBack;


    /**
     * Slot 5, the last view with an ID.
     */
    public final android.widget.TextView tvUpdatePassword;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etConfirmPassword
        , android.widget.EditText etNewPassword
        , android.widget.EditText etOldPassword
        , android.widget.ImageView imgBack
        , android.widget.TextView tvUpdatePassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.imgBack = imgBack;
        this.tvUpdatePassword = tvUpdatePassword;
    }


    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless one has been set
        // there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return (ActivityChangePasswordBinding)androidx.databinding.ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }


    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout attributes have no parent to be resolved
        // against.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false for the parent, the same as the overload above with no root.
        return (ActivityChangePasswordBinding)androidx.databinding.ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }


    /**
     * The view must be the root of a activity_change_password layout.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_change_password, matching the cast to this type.
     */
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with the component and this layout's fixed ID.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }

}
