package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in dialog_faq.
 */
public abstract class DialogFaqBinding extends ViewDataBinding {


    public final android.widget.TextView btnButton1;


    public final android.widget.TextView btnButton2;


    public final android.widget.TextView btnButton3;


    public final android.widget.TextView btnButton4;


    public final android.widget.TextView btnButton5;


    public final android.widget.TextView btnCancel;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnButton1
        , android.widget.TextView btnButton2
        , android.widget.TextView btnButton3
        , android.widget.TextView btnButton4
        , android.widget.TextView btnButton5
        , android.widget.TextView btnCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnButton1 = btnButton1;
        this.btnButton2 = btnButton2;
        this.btnButton3 = btnButton3;
        this.btnButton4 = btnButton4;
        this.btnButton5 = btnButton5;
        this.btnCancel = btnCancel;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DialogFaqBinding)androidx.databinding.ViewDataBinding.<DialogFaqBinding>inflateInternal(inflater, R.layout.dialog_faq, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogFaqBinding)androidx.databinding.ViewDataBinding.<DialogFaqBinding>inflateInternal(inflater, R.layout.dialog_faq, null, false, component);
    }


    /**
     * The view must be the root of a dialog_faq layout.
     */
    public static DialogFaqBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_faq, matching the cast to this type.
     */
    @Deprecated
    public static DialogFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFaqBinding)bind(component, view, R.layout.dialog_faq);
    }

}
