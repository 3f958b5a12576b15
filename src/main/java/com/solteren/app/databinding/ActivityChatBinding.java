/*
 * Exposes the views of the chat screen layout as typed final fields and offers static ways to
 * build that object, either by inflating activity_chat or by wrapping a view already inflated from
 * it. Every factory passes through ViewDataBinding's inflateInternal or bind with this layout's
 * ID, and the library then builds the subclass that fills the fields; the cast back to this type
 * holds only because the layout ID is fixed here. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overload, so both paths end in
 * one call.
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
 * Holds one public field per view that has an ID in activity_chat.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {


    /**
     * Fields are final and set once in the constructor to whatever views the subclass cast from
     * its bindings array, so each declared type must match the view's class in the layout or that
     * cast throws ClassCastException.
     */
    public final android.widget.ImageView btnBlocked;


    public final android.widget.EditText etMessage;


    public final android.widget.ImageView imgBack;


    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;


    public final android.widget.ImageView imgSend;


    public final android.widget.LinearLayout llEnterText;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvUserName;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBlocked
        , android.widget.EditText etMessage
        , android.widget.ImageView imgBack
        , de.hdodenhof.circleimageview.CircleImageView imgProfile
        , android.widget.ImageView imgSend
        , android.widget.LinearLayout llEnterText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvUserName
    ) {
        // ViewDataBinding receives the component, root and local field count first; the view
        // fields are assigned only after it returns and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlocked = btnBlocked;
        this.etMessage = etMessage;
        this.imgBack = imgBack;
        this.imgProfile = imgProfile;
        this.imgSend = imgSend;
        this.llEnterText = llEnterText;
        this.recyclerView = recyclerView;
        this.tvUserName = tvUserName;
    }


    /**
     * With attachToRoot true the inflated tree is added to root; with false root only supplies
     * layout params, as with LayoutInflater.inflate.
     */
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityChatBinding)androidx.databinding.ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching, so the caller places binding's root itself,
     * for example through setContentView.
     */
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChatBinding)androidx.databinding.ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }


    /**
     * The view must be the root of a activity_chat layout.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_chat, matching the cast to this type.
     */
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }

}
