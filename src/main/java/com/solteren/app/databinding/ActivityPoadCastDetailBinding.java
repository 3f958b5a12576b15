/*
 * Declares typed, final handles to thirteen views of the activity_poad_cast_detail layout and the
 * static ways to obtain them. The inflate overloads take a LayoutInflater, fill in the default
 * binding component when none is given, and go through inflateInternal with this layout's ID. The
 * bind overloads do the same for a view tree that already exists. The concrete subclass's
 * constructor passes the found views to the protected constructor here, which stores them once.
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
 * Holds one public field per view that the code reaches in activity_poad_cast_detail.
 */
public abstract class ActivityPoadCastDetailBinding extends ViewDataBinding {


    /**
     * Public and final, so callers read it directly and it cannot be reassigned after
     * construction; the same holds for every field below.
     */
    public final android.widget.ProgressBar Progressbar;


    public final android.widget.ImageView imgEggplant;


    public final android.widget.ImageView imgHeart;


    public final android.widget.ImageView imgHundread;


    public final android.widget.ImageView imgPlay;


    public final android.widget.ImageView imgReload;


    public final android.widget.ImageView imgSmile;


    public final android.widget.ImageView imgTag;


    public final android.widget.ImageView imgTwemoji;


    public final android.widget.ImageView imgWater;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvTotalCount;


    public final android.widget.TextView tvplayingCount;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityPoadCastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar Progressbar
        , android.widget.ImageView imgEggplant
        , android.widget.ImageView imgHeart
        , android.widget.ImageView imgHundread
        , android.widget.ImageView imgPlay
        , android.widget.ImageView imgReload
        , android.widget.ImageView imgSmile
        , android.widget.ImageView imgTag
        , android.widget.ImageView imgTwemoji
        , android.widget.ImageView imgWater
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTotalCount
        , android.widget.TextView tvplayingCount
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.Progressbar = Progressbar;
        this.imgEggplant = imgEggplant;
        this.imgHeart = imgHeart;
        this.imgHundread = imgHundread;
        this.imgPlay = imgPlay;
        this.imgReload = imgReload;
        this.imgSmile = imgSmile;
        this.imgTag = imgTag;
        this.imgTwemoji = imgTwemoji;
        this.imgWater = imgWater;
        this.recyclerView = recyclerView;
        this.tvTotalCount = tvTotalCount;
        this.tvplayingCount = tvplayingCount;
    }


    /**
     * The default component comes from DataBindingUtil. With attachToRoot true and a non-null
     * root, the inflated view is added to that root; otherwise a non-null root only supplies
     * layout parameters.
     */
    public static ActivityPoadCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPoadCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityPoadCastDetailBinding)androidx.databinding.ViewDataBinding.<ActivityPoadCastDetailBinding>inflateInternal(inflater, R.layout.activity_poad_cast_detail, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so the result is detached and its root gets no layout parameters
     * from a container.
     */
    public static ActivityPoadCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPoadCastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, which is what the one-argument overload relies on.
        return (ActivityPoadCastDetailBinding)androidx.databinding.ViewDataBinding.<ActivityPoadCastDetailBinding>inflateInternal(inflater, R.layout.activity_poad_cast_detail, null, false, component);
    }


    /**
     * The view must be the root of an activity_poad_cast_detail layout.
     */
    public static ActivityPoadCastDetailBinding bind(@NonNull View view) {
        // Passes the default binding component from DataBindingUtil, as the inflate overloads do
        // when given none.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_poad_cast_detail, matching the cast to this type.
     */
    @Deprecated
    public static ActivityPoadCastDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPoadCastDetailBinding)bind(component, view, R.layout.activity_poad_cast_detail);
    }

}
