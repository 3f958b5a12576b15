/*
 * Declares final, typed references to six views of fragment_new_start_room_bottom_sheet, plus
 * static factories that create a binding for that layout. A subclass hands the views to the
 * protected constructor in name order. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those pass the fixed
 * layout ID to inflateInternal or to ViewDataBinding.bind and cast the result to this type.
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
 * Holds one public field per view that the code reaches in fragment_new_start_room_bottom_sheet.
 */
public abstract class FragmentNewStartRoomBottomSheetBinding extends ViewDataBinding {


    /**
     * Each field is final and set only by the constructor, so it names the same view for the
     * binding's whole life.
     */
    public final android.widget.ImageView imgback;


    public final android.widget.LinearLayout llMyFolowerRoom;


    public final android.widget.LinearLayout llOneToOne;


    public final android.widget.LinearLayout llPeopelIChoose;


    public final android.widget.LinearLayout llPublicChat;


    public final android.widget.LinearLayout llscheduleChat;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentNewStartRoomBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgback
        , android.widget.LinearLayout llMyFolowerRoom
        , android.widget.LinearLayout llOneToOne
        , android.widget.LinearLayout llPeopelIChoose
        , android.widget.LinearLayout llPublicChat
        , android.widget.LinearLayout llscheduleChat
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgback = imgback;
        this.llMyFolowerRoom = llMyFolowerRoom;
        this.llOneToOne = llOneToOne;
        this.llPeopelIChoose = llPeopelIChoose;
        this.llPublicChat = llPublicChat;
        this.llscheduleChat = llscheduleChat;
    }


    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    public static FragmentNewStartRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewStartRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout; with attachToRoot true the view is added to
        // root, and with false root only supplies layout parameters.
        return (FragmentNewStartRoomBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentNewStartRoomBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_new_start_room_bottom_sheet, root, attachToRoot, component);
    }


    public static FragmentNewStartRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewStartRoomBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the new root view gets no layout
        // parameters from a parent.
        return (FragmentNewStartRoomBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentNewStartRoomBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_new_start_room_bottom_sheet, null, false, component);
    }


    /**
     * The view must be the root of an fragment_new_start_room_bottom_sheet layout.
     */
    public static FragmentNewStartRoomBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_new_start_room_bottom_sheet, matching the cast to this type.
     */
    @Deprecated
    public static FragmentNewStartRoomBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewStartRoomBottomSheetBinding)bind(component, view, R.layout.fragment_new_start_room_bottom_sheet);
    }

}
