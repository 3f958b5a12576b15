package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in dialog_full_screen_image.
 */
public abstract class DialogFullScreenImageBinding extends ViewDataBinding {


    public final android.widget.ImageView imgClose;


    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogFullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgClose
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.viewPager = viewPager;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static DialogFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DialogFullScreenImageBinding)androidx.databinding.ViewDataBinding.<DialogFullScreenImageBinding>inflateInternal(inflater, R.layout.dialog_full_screen_image, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static DialogFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogFullScreenImageBinding)androidx.databinding.ViewDataBinding.<DialogFullScreenImageBinding>inflateInternal(inflater, R.layout.dialog_full_screen_image, null, false, component);
    }


    /**
     * The view must be the root of a dialog_full_screen_image layout.
     */
    public static DialogFullScreenImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_full_screen_image, matching the cast to this type.
     */
    @Deprecated
    public static DialogFullScreenImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFullScreenImageBinding)bind(component, view, R.layout.dialog_full_screen_image);
    }

}
