/*
 * Typed access to every view in the edit-profile layout, plus static constructors for the binding.
 * The inflate overloads build the hierarchy from R.layout.activity_edit_profile through
 * inflateInternal, and the bind overloads wrap an existing view from that layout. The short forms
 * take DataBindingUtil's default component and forward to the deprecated overloads that take one.
 * The twenty view fields, including two RecyclerViews and the app's own TagView, are assigned once
 * in the constructor and exposed as public finals for callers to read.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {


    public final android.widget.EditText etBio;


    public final android.widget.EditText etEmail;


    public final android.widget.EditText etWebSite;


    public final android.widget.EditText etyourFullName;


    public final android.widget.EditText etyourName;


    /**
     * Distinct from upcomigRoomRecyclerView; each RecyclerView has its own field and its own slot
     * in the subclass.
     */
    public final androidx.recyclerview.widget.RecyclerView imageListRecyclerview;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgClearAudio;


    public final android.widget.ImageView imgMessage;


    public final android.widget.LinearLayout linearLayout;


    public final android.widget.LinearLayout llaudioPlay;


    public final android.widget.ImageView playView;


    public final android.widget.TextView timerView;


    public final android.widget.TextView tvAddYourAudio;


    public final android.widget.TextView tvBio;


    public final android.widget.TextView tvChangePassword;


    public final android.widget.TextView tvID;


    public final android.widget.TextView tvUpdateProfile;


    public final androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView;


    /**
     * Typed as com.solteren.app.component.TagView, so the subclass cast throws ClassCastException
     * at construction if the layout's v_container view is of another class.
     */
    public final com.solteren.app.component.TagView vContainer;

    /**
     * The parameter order is fixed, and the subclass follows it when casting its slots; reordering
     * here needs the same change wherever this constructor is called.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etBio
        , android.widget.EditText etEmail
        , android.widget.EditText etWebSite
        , android.widget.EditText etyourFullName
        , android.widget.EditText etyourName
        , androidx.recyclerview.widget.RecyclerView imageListRecyclerview
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgClearAudio
        , android.widget.ImageView imgMessage
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout llaudioPlay
        , android.widget.ImageView playView
        , android.widget.TextView timerView
        , android.widget.TextView tvAddYourAudio
        , android.widget.TextView tvBio
        , android.widget.TextView tvChangePassword
        , android.widget.TextView tvID
        , android.widget.TextView tvUpdateProfile
        , androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView
        , com.solteren.app.component.TagView vContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBio = etBio;
        this.etEmail = etEmail;
        this.etWebSite = etWebSite;
        this.etyourFullName = etyourFullName;
        this.etyourName = etyourName;
        this.imageListRecyclerview = imageListRecyclerview;
        this.imgBack = imgBack;
        this.imgClearAudio = imgClearAudio;
        this.imgMessage = imgMessage;
        this.linearLayout = linearLayout;
        this.llaudioPlay = llaudioPlay;
        this.playView = playView;
        this.timerView = timerView;
        this.tvAddYourAudio = tvAddYourAudio;
        this.tvBio = tvBio;
        this.tvChangePassword = tvChangePassword;
        this.tvID = tvID;
        this.tvUpdateProfile = tvUpdateProfile;
        this.upcomigRoomRecyclerView = upcomigRoomRecyclerView;
        this.vContainer = vContainer;
    }


    /**
     * When attachToRoot is true and root is non-null, LayoutInflater adds the inflated hierarchy
     * to root; root may be null.
     */
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditProfileBinding)androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityEditProfileBinding)androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }


    /**
     * Binds an existing view inflated from activity_edit_profile, using the default component.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }

}
