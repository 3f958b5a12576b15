/*
 * Declares the typed view handles for the start-room layout and the static entry points that
 * create a binding for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or the inherited bind, always with R.layout.activity_start_room, and the shorter overloads fill
 * in DataBindingUtil's default component. The object the library returns is cast to this type, so
 * the cast holds only for that layout. The fields are final and set once, in the constructor,
 * which the subclass calls with views already looked up from the inflated tree.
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
 * Holds one public field per view that the code reaches in activity_start_room.
 */
public abstract class ActivityStartRoomBinding extends ViewDataBinding {


    /**
     * Like every field below, this is assigned once in the constructor and then only read; the
     * class itself never checks it for null.
     */
    public final android.widget.EditText etDescription;


    public final android.widget.EditText etName;


    public final android.widget.ImageView imageView3;


    public final android.widget.ImageView imgSearch;


    public final android.widget.LinearLayout llAddPeople;


    public final android.widget.LinearLayout llCoSpeaker;


    public final android.widget.LinearLayout llOneToOne;


    public final android.widget.LinearLayout lldateOfBirth;


    public final android.widget.LinearLayout llselectIntrest;


    /**
     * This is the only ToggleButton handle in the binding, so it is the only field here whose type
     * exposes a checked state.
     */
    public final android.widget.ToggleButton toggleButton1;


    public final android.widget.TextView tvCoSpeaker;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvMonths;


    public final android.widget.TextView tvOneToOne;


    public final android.widget.TextView tvPeopel;


    public final android.widget.TextView tvSchedule;


    public final android.widget.TextView tvSelectIntrest;


    public final android.widget.TextView tvStart;


    public final android.widget.TextView tvTimeOfDay;


    public final android.widget.TextView tvTitle;


    public final android.widget.TextView tvWouldLikeYou;


    public final android.widget.TextView tvYears;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected ActivityStartRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etDescription
        , android.widget.EditText etName
        , android.widget.ImageView imageView3
        , android.widget.ImageView imgSearch
        , android.widget.LinearLayout llAddPeople
        , android.widget.LinearLayout llCoSpeaker
        , android.widget.LinearLayout llOneToOne
        , android.widget.LinearLayout lldateOfBirth
        , android.widget.LinearLayout llselectIntrest
        , android.widget.ToggleButton toggleButton1
        , android.widget.TextView tvCoSpeaker
        , android.widget.TextView tvDate
        , android.widget.TextView tvMonths
        , android.widget.TextView tvOneToOne
        , android.widget.TextView tvPeopel
        , android.widget.TextView tvSchedule
        , android.widget.TextView tvSelectIntrest
        , android.widget.TextView tvStart
        , android.widget.TextView tvTimeOfDay
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWouldLikeYou
        , android.widget.TextView tvYears
    ) {
        // Java requires the superclass constructor to run before any field is assigned;
        // ViewDataBinding keeps the component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the parameter of the same name. Parameters of one type, such as
        // the two EditTexts or the twelve TextViews, could be swapped and still compile while a
        // field points at the wrong view.
        this.etDescription = etDescription;
        this.etName = etName;
        this.imageView3 = imageView3;
        this.imgSearch = imgSearch;
        this.llAddPeople = llAddPeople;
        this.llCoSpeaker = llCoSpeaker;
        this.llOneToOne = llOneToOne;
        this.lldateOfBirth = lldateOfBirth;
        this.llselectIntrest = llselectIntrest;
        this.toggleButton1 = toggleButton1;
        this.tvCoSpeaker = tvCoSpeaker;
        this.tvDate = tvDate;
        this.tvMonths = tvMonths;
        this.tvOneToOne = tvOneToOne;
        this.tvPeopel = tvPeopel;
        this.tvSchedule = tvSchedule;
        this.tvSelectIntrest = tvSelectIntrest;
        this.tvStart = tvStart;
        this.tvTimeOfDay = tvTimeOfDay;
        this.tvTitle = tvTitle;
        this.tvWouldLikeYou = tvWouldLikeYou;
        this.tvYears = tvYears;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static ActivityStartRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so both routes inflate the same layout the same
        // way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is marked deprecated, yet the three-argument overload above calls it.
     */
    @Deprecated
    public static ActivityStartRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root (attaching only if attachToRoot is true)
        // and returns its binding, which this line casts to this class.
        return (ActivityStartRoomBinding)androidx.databinding.ViewDataBinding.<ActivityStartRoomBinding>inflateInternal(inflater, R.layout.activity_start_room, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static ActivityStartRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument overload it calls fixes the parent to null and attachToRoot to false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload is marked deprecated, yet the one-argument overload above calls it.
     */
    @Deprecated
    public static ActivityStartRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null here, so the layout is inflated without a parent.
        return (ActivityStartRoomBinding)androidx.databinding.ViewDataBinding.<ActivityStartRoomBinding>inflateInternal(inflater, R.layout.activity_start_room, null, false, component);
    }


    /**
     * The view must be the root of an activity_start_room layout.
     */
    public static ActivityStartRoomBinding bind(@NonNull View view) {
        // Uses the default component, as the shorter inflate overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to activity_start_room, matching the cast to this type.
     */
    @Deprecated
    public static ActivityStartRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind receives the fixed layout ID; the cast back to this class
        // holds only when the view comes from activity_start_room.
        return (ActivityStartRoomBinding)bind(component, view, R.layout.activity_start_room);
    }

}
