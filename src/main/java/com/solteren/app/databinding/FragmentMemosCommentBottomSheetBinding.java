package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

/**
 * Holds one public field per view that has an ID in fragment_memos_comment_bottom_sheet.
 */
public abstract class FragmentMemosCommentBottomSheetBinding extends ViewDataBinding {

    /**
     * The parameters are in name order, whatever the views' places in the layout. The subclass's
     * casts must match this order one for one.
     */
    protected FragmentMemosCommentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Uses the default binding component. root supplies the parent used when inflating; the view
     * is attached to it only if attachToRoot is true.
     */
    public static FragmentMemosCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemosCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragmentMemosCommentBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentMemosCommentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_memos_comment_bottom_sheet, root, attachToRoot, component);
    }


    /**
     * Passes no parent and does not attach, so the caller places the returned root view.
     */
    public static FragmentMemosCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemosCommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMemosCommentBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentMemosCommentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_memos_comment_bottom_sheet, null, false, component);
    }


    /**
     * The view must be the root of a fragment_memos_comment_bottom_sheet layout.
     */
    public static FragmentMemosCommentBottomSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout ID given is fixed to fragment_memos_comment_bottom_sheet, matching the cast to this type.
     */
    @Deprecated
    public static FragmentMemosCommentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMemosCommentBottomSheetBinding)bind(component, view, R.layout.fragment_memos_comment_bottom_sheet);
    }

}
