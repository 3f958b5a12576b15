package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that the code reaches in item_recording.
 */
public abstract class ItemRecordingBinding extends ViewDataBinding {


    public final android.widget.ImageView ivPlay;


    public final android.widget.TextView tvRecording;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ItemRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPlay
        , android.widget.TextView tvRecording
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.tvRecording = tvRecording;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemRecordingBinding)androidx.databinding.ViewDataBinding.<ItemRecordingBinding>inflateInternal(inflater, R.layout.item_recording, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecordingBinding)androidx.databinding.ViewDataBinding.<ItemRecordingBinding>inflateInternal(inflater, R.layout.item_recording, null, false, component);
    }


    /**
     * The view must be the root of an item_recording layout.
     */
    public static ItemRecordingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to item_recording, matching the cast to this type.
     */
    @Deprecated
    public static ItemRecordingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecordingBinding)bind(component, view, R.layout.item_recording);
    }

}
