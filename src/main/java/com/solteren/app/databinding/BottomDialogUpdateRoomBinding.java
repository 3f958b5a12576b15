/*
 * Declares typed view fields for bottom_dialog_update_room and the static ways to get them. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing root; every path ends in a cast to this type. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. The fields
 * are final and set once in the constructor, which a subclass calls with views cast from its own
 * bindings array.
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
 * Holds one public field per view that the code reaches in bottom_dialog_update_room.
 */
public abstract class BottomDialogUpdateRoomBinding extends ViewDataBinding {


    /**
     * Public and final, so callers read each view directly and without a lookup; the field holds
     * whatever view the subclass passed in its slot.
     */
    public final android.widget.ImageView btnClosed;


    public final android.widget.EditText etDescription;


    public final android.widget.EditText etName;


    /**
     * lldateOfBirth and llscheduleChat are LinearLayouts. A subclass passing another view type
     * fails at its own cast, before this constructor runs.
     */
    public final android.widget.LinearLayout lldateOfBirth;


    public final android.widget.LinearLayout llscheduleChat;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvMonths;


    public final android.widget.TextView tvTimeOfDay;


    public final android.widget.TextView tvYears;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected BottomDialogUpdateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClosed
        , android.widget.EditText etDescription
        , android.widget.EditText etName
        , android.widget.LinearLayout lldateOfBirth
        , android.widget.LinearLayout llscheduleChat
        , android.widget.TextView tvDate
        , android.widget.TextView tvMonths
        , android.widget.TextView tvTimeOfDay
        , android.widget.TextView tvYears
    ) {
        // _localFieldCount goes to ViewDataBinding; the subclass shown passes 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClosed = btnClosed;
        this.etDescription = etDescription;
        this.etName = etName;
        this.lldateOfBirth = lldateOfBirth;
        this.llscheduleChat = llscheduleChat;
        this.tvDate = tvDate;
        this.tvMonths = tvMonths;
        this.tvTimeOfDay = tvTimeOfDay;
        this.tvYears = tvYears;
    }


    public static BottomDialogUpdateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the deprecated one inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogUpdateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view itself.
        return (BottomDialogUpdateRoomBinding)androidx.databinding.ViewDataBinding.<BottomDialogUpdateRoomBinding>inflateInternal(inflater, R.layout.bottom_dialog_update_room, root, attachToRoot, component);
    }


    public static BottomDialogUpdateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomDialogUpdateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and has no
        // parent layout parameters.
        return (BottomDialogUpdateRoomBinding)androidx.databinding.ViewDataBinding.<BottomDialogUpdateRoomBinding>inflateInternal(inflater, R.layout.bottom_dialog_update_room, null, false, component);
    }


    /**
     * The view must be the root of an bottom_dialog_update_room layout.
     */
    public static BottomDialogUpdateRoomBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to bottom_dialog_update_room, matching the cast to this type.
     */
    @Deprecated
    public static BottomDialogUpdateRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding found for the view is not of this type.
        return (BottomDialogUpdateRoomBinding)bind(component, view, R.layout.bottom_dialog_update_room);
    }

}
