package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in dialog_black_screen.
 */
public abstract class DialogBlackScreenBinding extends ViewDataBinding {


    public final android.widget.ImageView imageView4;


    public final android.widget.TextView tvDescription;


    public final android.widget.TextView tvTitle;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogBlackScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView4
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static DialogBlackScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBlackScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DialogBlackScreenBinding)androidx.databinding.ViewDataBinding.<DialogBlackScreenBinding>inflateInternal(inflater, R.layout.dialog_black_screen, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static DialogBlackScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBlackScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogBlackScreenBinding)androidx.databinding.ViewDataBinding.<DialogBlackScreenBinding>inflateInternal(inflater, R.layout.dialog_black_screen, null, false, component);
    }


    /**
     * The view must be the root of a dialog_black_screen layout.
     */
    public static DialogBlackScreenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_black_screen, matching the cast to this type.
     */
    @Deprecated
    public static DialogBlackScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBlackScreenBinding)bind(component, view, R.layout.dialog_black_screen);
    }

}
