/*
 * Declares the view fields of item_co_host_offer and the static ways to get an instance. inflate
 * builds the layout and its binding, and bind wraps a root that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which fix
 * the layout id and cast the result to this type. A subclass must supply all eight views in the
 * constructor's parameter order.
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
 * Holds one public field per view that the code reaches in item_co_host_offer.
 */
public abstract class ItemCoHostOfferBinding extends ViewDataBinding {


    /**
     * Like every view field here, this one is final and assigned once by the constructor.
     */
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;


    public final android.widget.ImageView ivAmb;


    public final android.widget.TextView tvAccept;


    public final android.widget.TextView tvCreaterName;


    public final android.widget.TextView tvDescription;


    public final android.widget.TextView tvOpenRelation;


    public final android.widget.TextView tvReject;


    public final android.widget.TextView tvTags;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemCoHostOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView imgProfile
        , android.widget.ImageView ivAmb
        , android.widget.TextView tvAccept
        , android.widget.TextView tvCreaterName
        , android.widget.TextView tvDescription
        , android.widget.TextView tvOpenRelation
        , android.widget.TextView tvReject
        , android.widget.TextView tvTags
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument in the same position, so a subclass that passed views in
        // slot order would put them in the wrong fields.
        this.imgProfile = imgProfile;
        this.ivAmb = ivAmb;
        this.tvAccept = tvAccept;
        this.tvCreaterName = tvCreaterName;
        this.tvDescription = tvDescription;
        this.tvOpenRelation = tvOpenRelation;
        this.tvReject = tvReject;
        this.tvTags = tvTags;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    public static ItemCoHostOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoHostOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passes R.layout.item_co_host_offer so that the binding created matches this type for the
        // cast.
        return (ItemCoHostOfferBinding)androidx.databinding.ViewDataBinding.<ItemCoHostOfferBinding>inflateInternal(inflater, R.layout.item_co_host_offer, root, attachToRoot, component);
    }


    public static ItemCoHostOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoHostOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument call with a null root and attachToRoot false.
        return (ItemCoHostOfferBinding)androidx.databinding.ViewDataBinding.<ItemCoHostOfferBinding>inflateInternal(inflater, R.layout.item_co_host_offer, null, false, component);
    }


    /**
     * The view must be the root of an item_co_host_offer layout.
     */
    public static ItemCoHostOfferBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_co_host_offer, matching the cast to this type.
     */
    @Deprecated
    public static ItemCoHostOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout's id.
        return (ItemCoHostOfferBinding)bind(component, view, R.layout.item_co_host_offer);
    }

}
