/*
 * Typed handle on the date-of-birth layout's views, with static factories for getting one. inflate
 * creates the hierarchy from R.layout.activity_date_of_birth via inflateInternal, and bind
 * attaches to a view already inflated from that layout. The one- and three-argument forms supply
 * DataBindingUtil's default component and forward to the deprecated overloads that accept it
 * explicitly, so every path ends in inflateInternal or bind.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public abstract class ActivityDateOfBirthBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgMessage;


    public final android.widget.ImageView imgSearch;


    public final android.widget.LinearLayout linearLayout;


    public final android.widget.LinearLayout lldateOfBirth;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvMonths;


    public final android.widget.TextView tvNext;


    public final android.widget.TextView tvYears;

    /**
     * Receives views already resolved by the subclass; all nine are stored as final fields, so
     * they cannot be swapped after construction.
     */
    protected ActivityDateOfBirthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMessage
        , android.widget.ImageView imgSearch
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout lldateOfBirth
        , android.widget.TextView tvDate
        , android.widget.TextView tvMonths
        , android.widget.TextView tvNext
        , android.widget.TextView tvYears
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgMessage = imgMessage;
        this.imgSearch = imgSearch;
        this.linearLayout = linearLayout;
        this.lldateOfBirth = lldateOfBirth;
        this.tvDate = tvDate;
        this.tvMonths = tvMonths;
        this.tvNext = tvNext;
        this.tvYears = tvYears;
    }


    /**
     * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root;
     * root may be null.
     */
    public static ActivityDateOfBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is an untyped Object here and is handed straight to inflateInternal; the
     * annotation allows null.
     */
    @Deprecated
    public static ActivityDateOfBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityDateOfBirthBinding)androidx.databinding.ViewDataBinding.<ActivityDateOfBirthBinding>inflateInternal(inflater, R.layout.activity_date_of_birth, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, so the returned root still has to be placed
     * in a hierarchy.
     */
    public static ActivityDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDateOfBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDateOfBirthBinding)androidx.databinding.ViewDataBinding.<ActivityDateOfBirthBinding>inflateInternal(inflater, R.layout.activity_date_of_birth, null, false, component);
    }


    public static ActivityDateOfBirthBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view against activity_date_of_birth and casts the result
     * to this type.
     */
    @Deprecated
    public static ActivityDateOfBirthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDateOfBirthBinding)bind(component, view, R.layout.activity_date_of_birth);
    }

}
