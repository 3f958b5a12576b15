/*
 * Exposes each id'd view of the activity_intrest_selection_two layout as a typed final field and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one. Those call ViewDataBinding.inflateInternal or bind with
 * this layout's id, so the object returned is the concrete binding the data binding library maps
 * to that layout, not this abstract class. Fields are assigned once, in the constructor, and never
 * reassigned.
 */
package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;
import com.solteren.app.component.TagView;

public abstract class ActivityIntrestSelectionTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout llDone;

  /**
   * Despite its name this field holds the ScrollView; the TagView widget itself is in tags.
   */
  @NonNull
  public final ScrollView tagView;

  @NonNull
  public final TagView tags;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvID;

  /**
   * Takes views a subclass has already located and stores them as they are. _localFieldCount goes
   * to ViewDataBinding as the number of observable local fields this binding tracks.
   */
  protected ActivityIntrestSelectionTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView5, ImageView imgBack, ImageView imgMessage,
      LinearLayout linearLayout16, LinearLayout llDone, ScrollView tagView, TagView tags,
      TextView tvDescription, TextView tvDone, TextView tvID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgMessage = imgMessage;
    this.linearLayout16 = linearLayout16;
    this.llDone = llDone;
    this.tagView = tagView;
    this.tags = tags;
    this.tvDescription = tvDescription;
    this.tvDone = tvDone;
    this.tvID = tvID;
  }

  @NonNull
  public static ActivityIntrestSelectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_intrest_selection_two, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntrestSelectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityIntrestSelectionTwoBinding>inflateInternal(inflater, R.layout.activity_intrest_selection_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntrestSelectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_intrest_selection_two, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIntrestSelectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and the root's
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityIntrestSelectionTwoBinding>inflateInternal(inflater, R.layout.activity_intrest_selection_two, null, false, component);
  }

  public static ActivityIntrestSelectionTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityIntrestSelectionTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on view; the cast holds only if view was
    // inflated from activity_intrest_selection_two.
    return (ActivityIntrestSelectionTwoBinding)bind(component, view, R.layout.activity_intrest_selection_two);
  }
}
