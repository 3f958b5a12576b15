package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in dialog_aleart_2_button.
 */
public abstract class DialogAleart2ButtonBinding extends ViewDataBinding {


    public final android.widget.TextView btnLeft;


    public final android.widget.TextView btnRight;


    public final android.widget.TextView tvDialogMsg;


    public final android.widget.TextView tvDialogTitle;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected DialogAleart2ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnLeft
        , android.widget.TextView btnRight
        , android.widget.TextView tvDialogMsg
        , android.widget.TextView tvDialogTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDialogMsg = tvDialogMsg;
        this.tvDialogTitle = tvDialogTitle;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static DialogAleart2ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAleart2ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DialogAleart2ButtonBinding)androidx.databinding.ViewDataBinding.<DialogAleart2ButtonBinding>inflateInternal(inflater, R.layout.dialog_aleart_2_button, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static DialogAleart2ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAleart2ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAleart2ButtonBinding)androidx.databinding.ViewDataBinding.<DialogAleart2ButtonBinding>inflateInternal(inflater, R.layout.dialog_aleart_2_button, null, false, component);
    }


    /**
     * The view must be the root of a dialog_aleart_2_button layout.
     */
    public static DialogAleart2ButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to dialog_aleart_2_button, matching the cast to this type.
     */
    @Deprecated
    public static DialogAleart2ButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAleart2ButtonBinding)bind(component, view, R.layout.dialog_aleart_2_button);
    }

}
