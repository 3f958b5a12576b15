/*
 * Gives typed access to the views of the fragment_profile_setting layout through fifteen final
 * fields, each set once by the protected constructor. The inflate overloads create that layout and
 * the bind overloads wrap a tree that already exists. Each short overload supplies
 * DataBindingUtil's default component and forwards to the deprecated form that takes the
 * component.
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
 * Holds one public field per view that has an ID in fragment_profile_setting.
 */
public abstract class FragmentProfileSettingBinding extends ViewDataBinding {


    public final android.widget.ImageView imgBack;


    public final android.widget.LinearLayout llFeedback;


    public final android.widget.LinearLayout llLogoutAccount;


    public final android.widget.LinearLayout llMyPodcast;


    public final android.widget.LinearLayout llMyRecordedRoom;


    public final android.widget.LinearLayout llScheduleRoom;


    public final android.widget.LinearLayout lldeleteAccount;


    public final android.widget.LinearLayout llfaqs;


    public final android.widget.LinearLayout llgettingStartedGuid;


    public final android.widget.LinearLayout llratAs;


    public final android.widget.LinearLayout llshareapp;


    /**
     * The three SwitchCompat fields are the widgets themselves. The binding keeps no copy of their
     * checked state, so callers read and change it on the widget.
     */
    public final androidx.appcompat.widget.SwitchCompat tglPrivateProfile;


    public final androidx.appcompat.widget.SwitchCompat togelPush;


    public final androidx.appcompat.widget.SwitchCompat toggleMessage;


    public final android.widget.TextView tvAppVersion;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.LinearLayout llFeedback
        , android.widget.LinearLayout llLogoutAccount
        , android.widget.LinearLayout llMyPodcast
        , android.widget.LinearLayout llMyRecordedRoom
        , android.widget.LinearLayout llScheduleRoom
        , android.widget.LinearLayout lldeleteAccount
        , android.widget.LinearLayout llfaqs
        , android.widget.LinearLayout llgettingStartedGuid
        , android.widget.LinearLayout llratAs
        , android.widget.LinearLayout llshareapp
        , androidx.appcompat.widget.SwitchCompat tglPrivateProfile
        , androidx.appcompat.widget.SwitchCompat togelPush
        , androidx.appcompat.widget.SwitchCompat toggleMessage
        , android.widget.TextView tvAppVersion
    ) {
        // The count passed up tells ViewDataBinding how many observable local fields to track for
        // change callbacks. The concrete subclass decides this count.
        super(_bindingComponent, _root, _localFieldCount);
        // Every assignment copies a reference handed in by the subclass, and the field cannot be
        // reassigned after this point because it is final.
        this.imgBack = imgBack;
        this.llFeedback = llFeedback;
        this.llLogoutAccount = llLogoutAccount;
        this.llMyPodcast = llMyPodcast;
        this.llMyRecordedRoom = llMyRecordedRoom;
        this.llScheduleRoom = llScheduleRoom;
        this.lldeleteAccount = lldeleteAccount;
        this.llfaqs = llfaqs;
        this.llgettingStartedGuid = llgettingStartedGuid;
        this.llratAs = llratAs;
        this.llshareapp = llshareapp;
        this.tglPrivateProfile = tglPrivateProfile;
        this.togelPush = togelPush;
        this.toggleMessage = toggleMessage;
        this.tvAppVersion = tvAppVersion;
    }


    /**
     * Passes DataBindingUtil's default component, which is null unless the app has registered one.
     */
    public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree becomes a child of root. With it false, a non-null root
        // still supplies layout parameters for the top view.
        return (FragmentProfileSettingBinding)androidx.databinding.ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, root, attachToRoot, component);
    }


    /**
     * This form has no parent argument and forwards with the default component.
     */
    public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must add the returned root to a
        // container itself.
        return (FragmentProfileSettingBinding)androidx.databinding.ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, null, false, component);
    }


    /**
     * The view must be the root of a fragment_profile_setting layout.
     */
    public static FragmentProfileSettingBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_profile_setting, matching the cast to this type.
     */
    @Deprecated
    public static FragmentProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static helper takes the component before the view, which is the
        // reverse of this method's parameter order.
        return (FragmentProfileSettingBinding)bind(component, view, R.layout.fragment_profile_setting);
    }

}
