package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_choose_people.
 */
public abstract class ItemChoosePeopleBinding extends ViewDataBinding {


    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;


    public final android.widget.TextView textView6;


    public final android.widget.TextView tvName;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemChoosePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgProfile
        , android.widget.TextView textView6
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.textView6 = textView6;
        this.tvName = tvName;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ItemChoosePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChoosePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemChoosePeopleBinding)androidx.databinding.ViewDataBinding.<ItemChoosePeopleBinding>inflateInternal(inflater, R.layout.item_choose_people, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ItemChoosePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChoosePeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChoosePeopleBinding)androidx.databinding.ViewDataBinding.<ItemChoosePeopleBinding>inflateInternal(inflater, R.layout.item_choose_people, null, false, component);
    }


    /**
     * The view must be the root of an item_choose_people layout.
     */
    public static ItemChoosePeopleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_choose_people, matching the cast to this type.
     */
    @Deprecated
    public static ItemChoosePeopleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChoosePeopleBinding)bind(component, view, R.layout.item_choose_people);
    }

}
