/*
 * Gives callers typed, final references to the views of the fragment_home layout, plus static ways
 * to create the binding for it. A subclass finds the views and passes them to the protected
 * constructor, which only stores them, so each field is set once and never changes. The inflate
 * overloads end in inflateInternal and the bind overloads in ViewDataBinding's own bind. Each
 * passes R.layout.fragment_home and, when the caller gives no component, DataBindingUtil's default
 * one, and the result is cast to this type.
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
 * Holds one public field per view that the code reaches in fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {


    /**
     * Public and final, so callers read the view straight from the binding and cannot reassign it.
     * Its capital first letter sorts it ahead of every lowercase name, which is why it is the
     * first constructor parameter.
     */
    public final androidx.recyclerview.widget.RecyclerView MemosRecyclerView;


    public final android.widget.TextView btnLoadMoreRecordedRoom;


    public final androidx.recyclerview.widget.RecyclerView catherineRecyclerView;


    public final android.widget.ImageView imgMessage;


    public final android.widget.ImageView imgSearch;


    /**
     * Declared with the circular image view type rather than ImageView, so callers can use that
     * class's own methods without a cast.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivUserProfile;


    public final android.widget.LinearLayout llCoHost;


    public final android.widget.LinearLayout llGoLIveNow;


    public final android.widget.LinearLayout llMostActiveUser;


    public final android.widget.LinearLayout llNewCatherineUpcoming;


    public final android.widget.LinearLayout llRecordedRoom;


    public final android.widget.LinearLayout llSXSWLayout;


    public final androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final androidx.recyclerview.widget.RecyclerView rvCoHost;


    public final androidx.recyclerview.widget.RecyclerView rvMostActiveUser;


    /**
     * Kept as SwipeRefreshLayout, so its refresh calls are available without casting.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;


    public final android.widget.TextView tvCatherineUpcoming;


    public final android.widget.TextView tvCatherineUpcomingDec;


    public final android.widget.TextView tvDate;


    public final android.widget.TextView tvDescriptionSXSW;


    public final android.widget.TextView tvHeppningNowDescription;


    public final android.widget.TextView tvMostactiveUser;


    public final android.widget.TextView tvRecordedRoom;


    public final android.widget.TextView tvRecordedRoomMsg;


    /**
     * This field and tvUpcomingRoomDescription differ in spelling by one letter, and each matches
     * its R.id name as written, so keep the spelling exactly when referring to either.
     */
    public final android.widget.TextView tvUpcomigRoomExplore;


    public final android.widget.TextView tvUpcomigSXSW;


    public final android.widget.TextView tvUpcomingRoomDescription;


    /**
     * Ordering is by code point, so this name, with a lowercase h, comes after
     * tvUpcomingRoomDescription: 'U' is 85 and 'h' is 104.
     */
    public final android.widget.TextView tvhappenigExplore;


    public final android.widget.TextView tvprodCastExplore;


    public final androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView;


    public final androidx.recyclerview.widget.RecyclerView upcomigSXSWRecyclerView;

    /**
     * The parameters are in name order, whatever their place in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView MemosRecyclerView
        , android.widget.TextView btnLoadMoreRecordedRoom
        , androidx.recyclerview.widget.RecyclerView catherineRecyclerView
        , android.widget.ImageView imgMessage
        , android.widget.ImageView imgSearch
        , de.hdodenhof.circleimageview.CircleImageView ivUserProfile
        , android.widget.LinearLayout llCoHost
        , android.widget.LinearLayout llGoLIveNow
        , android.widget.LinearLayout llMostActiveUser
        , android.widget.LinearLayout llNewCatherineUpcoming
        , android.widget.LinearLayout llRecordedRoom
        , android.widget.LinearLayout llSXSWLayout
        , androidx.recyclerview.widget.RecyclerView recordedRoomRecyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView rvCoHost
        , androidx.recyclerview.widget.RecyclerView rvMostActiveUser
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView tvCatherineUpcoming
        , android.widget.TextView tvCatherineUpcomingDec
        , android.widget.TextView tvDate
        , android.widget.TextView tvDescriptionSXSW
        , android.widget.TextView tvHeppningNowDescription
        , android.widget.TextView tvMostactiveUser
        , android.widget.TextView tvRecordedRoom
        , android.widget.TextView tvRecordedRoomMsg
        , android.widget.TextView tvUpcomigRoomExplore
        , android.widget.TextView tvUpcomigSXSW
        , android.widget.TextView tvUpcomingRoomDescription
        , android.widget.TextView tvhappenigExplore
        , android.widget.TextView tvprodCastExplore
        , androidx.recyclerview.widget.RecyclerView upcomigRoomRecyclerView
        , androidx.recyclerview.widget.RecyclerView upcomigSXSWRecyclerView
    ) {
        // The subclass passes 0 for _localFieldCount, as no observable fields are tracked for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name; swapping two of the same type would
        // still compile and hand callers the wrong view.
        this.MemosRecyclerView = MemosRecyclerView;
        this.btnLoadMoreRecordedRoom = btnLoadMoreRecordedRoom;
        this.catherineRecyclerView = catherineRecyclerView;
        this.imgMessage = imgMessage;
        this.imgSearch = imgSearch;
        this.ivUserProfile = ivUserProfile;
        this.llCoHost = llCoHost;
        this.llGoLIveNow = llGoLIveNow;
        this.llMostActiveUser = llMostActiveUser;
        this.llNewCatherineUpcoming = llNewCatherineUpcoming;
        this.llRecordedRoom = llRecordedRoom;
        this.llSXSWLayout = llSXSWLayout;
        this.recordedRoomRecyclerView = recordedRoomRecyclerView;
        this.recyclerView = recyclerView;
        this.rvCoHost = rvCoHost;
        this.rvMostActiveUser = rvMostActiveUser;
        this.swipeRefresh = swipeRefresh;
        this.tvCatherineUpcoming = tvCatherineUpcoming;
        this.tvCatherineUpcomingDec = tvCatherineUpcomingDec;
        this.tvDate = tvDate;
        this.tvDescriptionSXSW = tvDescriptionSXSW;
        this.tvHeppningNowDescription = tvHeppningNowDescription;
        this.tvMostactiveUser = tvMostactiveUser;
        this.tvRecordedRoom = tvRecordedRoom;
        this.tvRecordedRoomMsg = tvRecordedRoomMsg;
        this.tvUpcomigRoomExplore = tvUpcomigRoomExplore;
        this.tvUpcomigSXSW = tvUpcomigSXSW;
        this.tvUpcomingRoomDescription = tvUpcomingRoomDescription;
        this.tvhappenigExplore = tvhappenigExplore;
        this.tvprodCastExplore = tvprodCastExplore;
        this.upcomigRoomRecyclerView = upcomigRoomRecyclerView;
        this.upcomigSXSWRecyclerView = upcomigSXSWRecyclerView;
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is read on every call and may be null if the app
        // never set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument overload above routes through it.
     */
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast to FragmentHomeBinding throws ClassCastException at run time if inflateInternal
        // returns a binding of another type.
        return (FragmentHomeBinding)androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes to the two-argument form, which passes a null parent and attach false to
        // inflateInternal.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component parameter is typed Object, and it is handed unchanged to inflateInternal.
     */
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentHomeBinding)androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }


    /**
     * The view must be the root of an fragment_home layout.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Fills in the default component the same way as the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_home, matching the cast to this type.
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The unqualified bind resolves to the inherited ViewDataBinding.bind(Object, View, int),
        // not this class's bind(View, Object); the component-first order with an int layout ID
        // selects it.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }

}
