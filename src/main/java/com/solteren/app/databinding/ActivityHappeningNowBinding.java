/*
 * Exposes four views of activity_happening_now as typed final fields, including two RecyclerViews,
 * and offers static factories that inflate that layout or bind an existing root of it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with this layout's ID, and the library
 * creates the subclass whose constructor fills the fields; overloads with no component pass
 * DataBindingUtil's default one to the deprecated variants.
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
 * Holds one public field per view that the code reaches in activity_happening_now.
 */
public abstract class ActivityHappeningNowBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    /**
     * Both RecyclerView fields share one type, so only the subclass's slot choice keeps
     * recyclerViewHappening and searchRecyclerview apart.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHappening;


    public final androidx.recyclerview.widget.RecyclerView searchRecyclerview;


    public final android.widget.LinearLayout vContainer;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityHappeningNowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , androidx.recyclerview.widget.RecyclerView recyclerViewHappening
        , androidx.recyclerview.widget.RecyclerView searchRecyclerview
        , android.widget.LinearLayout vContainer
    ) {
        // The component, root and local field count go to ViewDataBinding; the four views are
        // stored only in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerViewHappening = recyclerViewHappening;
        this.searchRecyclerview = searchRecyclerview;
        this.vContainer = vContainer;
    }


    /**
     * attachToRoot true adds the inflated tree to root; false keeps it detached and uses root only
     * for layout params.
     */
    public static ActivityHappeningNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHappeningNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityHappeningNowBinding)androidx.databinding.ViewDataBinding.<ActivityHappeningNowBinding>inflateInternal(inflater, R.layout.activity_happening_now, root, attachToRoot, component);
    }


    public static ActivityHappeningNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHappeningNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHappeningNowBinding)androidx.databinding.ViewDataBinding.<ActivityHappeningNowBinding>inflateInternal(inflater, R.layout.activity_happening_now, null, false, component);
    }


    /**
     * The view must be the root of an activity_happening_now layout.
     */
    public static ActivityHappeningNowBinding bind(@NonNull View view) {
        // Forwards DataBindingUtil's default component, which the nullable parameter accepts even
        // when none is set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_happening_now, matching the cast to this type.
     */
    @Deprecated
    public static ActivityHappeningNowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHappeningNowBinding)bind(component, view, R.layout.activity_happening_now);
    }

}
