package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in chat_item_text_send.
 */
public abstract class ChatItemTextSendBinding extends ViewDataBinding {


    public final android.widget.TextView dateText;


    public final android.widget.ImageView isRead;


    public final android.widget.TextView messageText;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ChatItemTextSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateText
        , android.widget.ImageView isRead
        , android.widget.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.isRead = isRead;
        this.messageText = messageText;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ChatItemTextSendBinding)androidx.databinding.ViewDataBinding.<ChatItemTextSendBinding>inflateInternal(inflater, R.layout.chat_item_text_send, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChatItemTextSendBinding)androidx.databinding.ViewDataBinding.<ChatItemTextSendBinding>inflateInternal(inflater, R.layout.chat_item_text_send, null, false, component);
    }


    /**
     * The view must be the root of a chat_item_text_send layout.
     */
    public static ChatItemTextSendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to chat_item_text_send, matching the cast to this type.
     */
    @Deprecated
    public static ChatItemTextSendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatItemTextSendBinding)bind(component, view, R.layout.chat_item_text_send);
    }

}
