/*
 * Holds typed, non-null references to the views of R.layout.activity_memos, among them a
 * RecyclerView, a ProgressBar and several image and text views, and provides the static inflate
 * and bind entry points for that layout. The constructor stores each view passed in by a concrete
 * subclass in a final field, so the handles never change after construction. The overloads without
 * a component delegate to the deprecated forms, passing DataBindingUtil's default component.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solteren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the binding pair of {@code R.layout.activity_memos}.
 */
public abstract class ActivityMemosBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar Progressbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CircleImageView imgBack;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgReload;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llcomment;

  /**
   * Shows no items until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvplayingCount;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding.
   */
  protected ActivityMemosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar Progressbar, ImageView imageView2, CircleImageView imgBack, ImageView imgPlay,
      ImageView imgReload, CircleImageView ivUserProfile, LinearLayout linearLayout4,
      LinearLayout llcomment, RecyclerView recyclerView, TextView tvTotalCount,
      TextView tvplayingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Progressbar = Progressbar;
    this.imageView2 = imageView2;
    this.imgBack = imgBack;
    this.imgPlay = imgPlay;
    this.imgReload = imgReload;
    this.ivUserProfile = ivUserProfile;
    this.linearLayout4 = linearLayout4;
    this.llcomment = llcomment;
    this.recyclerView = recyclerView;
    this.tvTotalCount = tvTotalCount;
    this.tvplayingCount = tvplayingCount;
  }

  @NonNull
  public static ActivityMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_memos and returns its binding, typed to this
    // class.
    return ViewDataBinding.<ActivityMemosBinding>inflateInternal(inflater, R.layout.activity_memos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the tree is inflated on its own and never attached.
    return ViewDataBinding.<ActivityMemosBinding>inflateInternal(inflater, R.layout.activity_memos, null, false, component);
  }

  /**
   * For a tree already inflated from R.layout.activity_memos, using the default binding component.
   */
  public static ActivityMemosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemosBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to build the binding for R.layout.activity_memos over view, then narrows
    // it to this type.
    return (ActivityMemosBinding)bind(component, view, R.layout.activity_memos);
  }
}
