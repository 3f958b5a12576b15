package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in fragment_audio_record_bottom_sheet.
 */
public abstract class FragmentAudioRecordBottomSheetBinding extends ViewDataBinding {


    public final android.widget.TextView btnStartAudio;

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentAudioRecordBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnStartAudio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartAudio = btnStartAudio;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentAudioRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentAudioRecordBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentAudioRecordBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_record_bottom_sheet, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentAudioRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAudioRecordBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentAudioRecordBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_audio_record_bottom_sheet, null, false, component);
    }


    /**
     * The view must be the root of a fragment_audio_record_bottom_sheet layout.
     */
    public static FragmentAudioRecordBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_audio_record_bottom_sheet, matching the cast to this type.
     */
    @Deprecated
    public static FragmentAudioRecordBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioRecordBottomSheetBinding)bind(component, view, R.layout.fragment_audio_record_bottom_sheet);
    }

}
