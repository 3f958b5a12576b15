/*
 * Typed access to the co-speaker chooser layout's views, plus static entry points that produce it.
 * The inflate overloads inflate R.layout.activity_co_speaker_choose through inflateInternal, and
 * the bind overloads wrap a view already inflated from that layout. The short forms fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take one
 * explicitly. Each view field is set once in the constructor and never reassigned.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

public abstract class ActivityCoSpeakerChooseBinding extends ViewDataBinding {


    public final android.widget.EditText etSearch;


    public final android.widget.ImageView imgBack;


    public final android.widget.ImageView imgMessage;


    public final android.widget.LinearLayout linearLayout13;


    public final android.widget.LinearLayout llsearch;


    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public final android.widget.TextView tvChooseCoSpeaker;


    public final android.widget.TextView tvDescription;


    public final android.widget.TextView tvID;

    /**
     * Subclasses pass the views already looked up from the layout, in this fixed parameter order;
     * _localFieldCount is the number of observable fields the subclass tracks, and the
     * implementation passes 0.
     */
    protected ActivityCoSpeakerChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMessage
        , android.widget.LinearLayout linearLayout13
        , android.widget.LinearLayout llsearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvChooseCoSpeaker
        , android.widget.TextView tvDescription
        , android.widget.TextView tvID
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.imgMessage = imgMessage;
        this.linearLayout13 = linearLayout13;
        this.llsearch = llsearch;
        this.recyclerView = recyclerView;
        this.tvChooseCoSpeaker = tvChooseCoSpeaker;
        this.tvDescription = tvDescription;
        this.tvID = tvID;
    }


    /**
     * attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the new
     * hierarchy is added to root; root may be null, in which case no layout params are taken from
     * a parent.
     */
    public static ActivityCoSpeakerChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoSpeakerChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ActivityCoSpeakerChooseBinding)androidx.databinding.ViewDataBinding.<ActivityCoSpeakerChooseBinding>inflateInternal(inflater, R.layout.activity_co_speaker_choose, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    public static ActivityCoSpeakerChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoSpeakerChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCoSpeakerChooseBinding)androidx.databinding.ViewDataBinding.<ActivityCoSpeakerChooseBinding>inflateInternal(inflater, R.layout.activity_co_speaker_choose, null, false, component);
    }


    /**
     * view must be the root of a hierarchy inflated from activity_co_speaker_choose; the cast
     * assumes the binding found for it is of this type.
     */
    public static ActivityCoSpeakerChooseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCoSpeakerChooseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCoSpeakerChooseBinding)bind(component, view, R.layout.activity_co_speaker_choose);
    }

}
