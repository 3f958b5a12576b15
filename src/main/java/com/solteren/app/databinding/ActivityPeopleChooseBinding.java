/*
 * Declares fields for the five activity_people_choose views the code reaches, plus the static
 * entry points that create them. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. That twin inflates the layout
 * through inflateInternal and casts the result, and the bind pair does the same for a view that is
 * already inflated. Concrete subclasses supply the views through the protected constructor, which
 * stores them once in final fields.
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
 * Holds one public field per view that the code reaches in activity_people_choose.
 */
public abstract class ActivityPeopleChooseBinding extends ViewDataBinding {


    /**
     * Callers reach the views directly through these public final fields, with no findViewById,
     * and the fields never change after construction.
     */
    public final android.widget.EditText etSearch;


    public final android.widget.ImageView imgBack;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvChoosePeople;


    public final android.widget.TextView tvID;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityPeopleChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvChoosePeople
        , android.widget.TextView tvID
    ) {
        // The local field count is passed on unchanged; the subclass decides how many observed
        // fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.tvChoosePeople = tvChoosePeople;
        this.tvID = tvID;
    }


    public static ActivityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated tree is added to root.
        return (ActivityPeopleChooseBinding)androidx.databinding.ViewDataBinding.<ActivityPeopleChooseBinding>inflateInternal(inflater, R.layout.activity_people_choose, root, attachToRoot, component);
    }


    public static ActivityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view gets no parent layout parameters
        // and stays detached until it is added somewhere.
        return (ActivityPeopleChooseBinding)androidx.databinding.ViewDataBinding.<ActivityPeopleChooseBinding>inflateInternal(inflater, R.layout.activity_people_choose, null, false, component);
    }


    /**
     * The view must be the root of an activity_people_choose layout.
     */
    public static ActivityPeopleChooseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_people_choose, matching the cast to this type.
     */
    @Deprecated
    public static ActivityPeopleChooseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPeopleChooseBinding)bind(component, view, R.layout.activity_people_choose);
    }

}
