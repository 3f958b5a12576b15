/*
 * Gives typed access to three views of the fragment_schedule_start_bottom_sheet layout: one image
 * and two linear layouts. A concrete subclass finds them in the inflated tree and passes them to
 * the protected constructor, which stores them in final fields. The static inflate and bind
 * overloads create or attach the binding, and the short forms supply DataBindingUtil's default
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
 * Holds one public field per view that the code reaches in fragment_schedule_start_bottom_sheet.
 */
public abstract class FragmentScheduleStartBottomSheetBinding extends ViewDataBinding {


    public final android.widget.ImageView imgback;


    public final android.widget.LinearLayout llscheduleChat;


    public final android.widget.LinearLayout startChat;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentScheduleStartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgback
        , android.widget.LinearLayout llscheduleChat
        , android.widget.LinearLayout startChat
    ) {
        // The local field count tells ViewDataBinding how many observable fields it must watch.
        // The three views are stored as given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgback = imgback;
        this.llscheduleChat = llscheduleChat;
        this.startChat = startChat;
    }


    /**
     * The default component is whatever the app registered with DataBindingUtil, or null if
     * nothing was registered.
     */
    public static FragmentScheduleStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. Otherwise root, when not
        // null, only supplies layout parameters for the top view.
        return (FragmentScheduleStartBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentScheduleStartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_schedule_start_bottom_sheet, root, attachToRoot, component);
    }


    /**
     * Forwards with the default component and no parent.
     */
    public static FragmentScheduleStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScheduleStartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the returned root view is detached, and its layout_
        // attributes have no parent to resolve against.
        return (FragmentScheduleStartBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentScheduleStartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_schedule_start_bottom_sheet, null, false, component);
    }


    /**
     * The view must be the root of an fragment_schedule_start_bottom_sheet layout.
     */
    public static FragmentScheduleStartBottomSheetBinding bind(@NonNull View view) {
        // Fills in the default component before delegating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_schedule_start_bottom_sheet, matching the cast to this type.
     */
    @Deprecated
    public static FragmentScheduleStartBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first in ViewDataBinding's static helper, ahead of the view and
        // layout ID.
        return (FragmentScheduleStartBottomSheetBinding)bind(component, view, R.layout.fragment_schedule_start_bottom_sheet);
    }

}
