/*
 * Exposes the views of activity_guidline as eight typed final fields and gives static factories
 * that inflate that layout or bind an already inflated root. All factories end in
 * ViewDataBinding's inflateInternal or bind with the activity_guidline ID, and the library
 * constructs the concrete subclass that fills the fields; the cast back to this type rests on that
 * fixed ID. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated ones.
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
 * Holds one public field per view that has an ID in activity_guidline.
 */
public abstract class ActivityGuidlineBinding extends ViewDataBinding {


    /**
     * Both check boxes share one type, as do both LinearLayouts and the three TextViews, so
     * swapped slots in the subclass would still cast and run but point a field at the wrong view.
     */
    public final android.widget.CheckBox cheBox;


    public final android.widget.CheckBox checkBox1;


    public final android.widget.ImageView imgBack;


    public final android.widget.LinearLayout llagreeOne;


    public final android.widget.LinearLayout llagreeTwo;


    public final android.widget.TextView tvLable;


    public final android.widget.TextView tvNext;


    public final android.widget.TextView tvUsername;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityGuidlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cheBox
        , android.widget.CheckBox checkBox1
        , android.widget.ImageView imgBack
        , android.widget.LinearLayout llagreeOne
        , android.widget.LinearLayout llagreeTwo
        , android.widget.TextView tvLable
        , android.widget.TextView tvNext
        , android.widget.TextView tvUsername
    ) {
        // The superclass constructor runs first; the view fields are assigned afterwards and,
        // being final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.cheBox = cheBox;
        this.checkBox1 = checkBox1;
        this.imgBack = imgBack;
        this.llagreeOne = llagreeOne;
        this.llagreeTwo = llagreeTwo;
        this.tvLable = tvLable;
        this.tvNext = tvNext;
        this.tvUsername = tvUsername;
    }


    public static ActivityGuidlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuidlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityGuidlineBinding)androidx.databinding.ViewDataBinding.<ActivityGuidlineBinding>inflateInternal(inflater, R.layout.activity_guidline, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, leaving the caller to place binding's root
     * itself.
     */
    public static ActivityGuidlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuidlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGuidlineBinding)androidx.databinding.ViewDataBinding.<ActivityGuidlineBinding>inflateInternal(inflater, R.layout.activity_guidline, null, false, component);
    }


    /**
     * The view must be the root of a activity_guidline layout.
     */
    public static ActivityGuidlineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_guidline, matching the cast to this type.
     */
    @Deprecated
    public static ActivityGuidlineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID passed here is what lets the library pick the matching subclass for this
        // view.
        return (ActivityGuidlineBinding)bind(component, view, R.layout.activity_guidline);
    }

}
