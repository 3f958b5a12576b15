/*
 * Exposes the eleven views of the flagginng_up_recording_room_dialog_layout layout as public final
 * fields and offers static factories that inflate or bind that layout. The protected constructor
 * takes the views in name order and stores each once; a concrete subclass supplies them, cast from
 * its bindings array. The overloads without a component fill in DataBindingUtil's default
 * component and defer to the deprecated ones. Those pass this layout's ID to inflateInternal or to
 * the inherited three-argument bind, so the result can be cast to this type.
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
 * Holds one public field per view that the code reaches in flagginng_up_recording_room_dialog_layout.
 */
public abstract class FlagginngUpRecordingRoomDialogLayoutBinding extends ViewDataBinding {


    /**
     * Typed TextView, so the view with this ID must be a TextView or a subclass of it, or the
     * subclass's cast fails while the binding is built.
     */
    public final android.widget.TextView btnSubmit;


    /**
     * Typed EditText; the same cast rule applies to the view with this ID.
     */
    public final android.widget.EditText etOtherReason;


    public final android.widget.ImageView imageView4;


    public final android.widget.LinearLayout linearLayout13;


    public final android.widget.LinearLayout linearLayout14;


    public final android.widget.LinearLayout linearLayout8;


    public final android.widget.LinearLayout linearLayout9;


    public final android.widget.RadioButton radioINAP;


    public final android.widget.RadioButton radioINTRO;


    public final android.widget.RadioButton radioOther;


    public final android.widget.RadioButton radioProsti;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FlagginngUpRecordingRoomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnSubmit
        , android.widget.EditText etOtherReason
        , android.widget.ImageView imageView4
        , android.widget.LinearLayout linearLayout13
        , android.widget.LinearLayout linearLayout14
        , android.widget.LinearLayout linearLayout8
        , android.widget.LinearLayout linearLayout9
        , android.widget.RadioButton radioINAP
        , android.widget.RadioButton radioINTRO
        , android.widget.RadioButton radioOther
        , android.widget.RadioButton radioProsti
    ) {
        // The base class is set up with the component, root and local field count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etOtherReason = etOtherReason;
        this.imageView4 = imageView4;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.radioINAP = radioINAP;
        this.radioINTRO = radioINTRO;
        this.radioOther = radioOther;
        this.radioProsti = radioProsti;
    }


    public static FlagginngUpRecordingRoomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlagginngUpRecordingRoomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater, a non-null root with attachToRoot false only supplies layout
        // parameters; with attachToRoot true the new tree is added to root.
        return (FlagginngUpRecordingRoomDialogLayoutBinding)androidx.databinding.ViewDataBinding.<FlagginngUpRecordingRoomDialogLayoutBinding>inflateInternal(inflater, R.layout.flagginng_up_recording_room_dialog_layout, root, attachToRoot, component);
    }


    public static FlagginngUpRecordingRoomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlagginngUpRecordingRoomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the tree comes back detached and its
        // root gets no layout parameters from a parent.
        return (FlagginngUpRecordingRoomDialogLayoutBinding)androidx.databinding.ViewDataBinding.<FlagginngUpRecordingRoomDialogLayoutBinding>inflateInternal(inflater, R.layout.flagginng_up_recording_room_dialog_layout, null, false, component);
    }


    /**
     * The view must be the root of an flagginng_up_recording_room_dialog_layout layout.
     */
    public static FlagginngUpRecordingRoomDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to flagginng_up_recording_room_dialog_layout, matching the cast to this type.
     */
    @Deprecated
    public static FlagginngUpRecordingRoomDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlagginngUpRecordingRoomDialogLayoutBinding)bind(component, view, R.layout.flagginng_up_recording_room_dialog_layout);
    }

}
