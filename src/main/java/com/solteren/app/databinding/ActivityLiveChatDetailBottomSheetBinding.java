package com.solteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solteren.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for the binding pair of {@code R.layout.activity_live_chat_detail_bottom_sheet}.
 */
public abstract class ActivityLiveChatDetailBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of this binding.
   */
  @NonNull
  public final AppCompatImageView btnChat;

  @NonNull
  public final View div;

  @NonNull
  public final View divVertical;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView textFollower;

  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  /**
   * The arguments are matched by position. Most of them are TextViews, so swapping two of them
   * still compiles but wires a field to the wrong view.
   */
  protected ActivityLiveChatDetailBottomSheetBinding(Object bindingComponent, View root,
      int localFieldCount, AppCompatImageView btnChat, View div, View divVertical,
      CircleImageView imgProfile, TextView textFollower, TextView textFollowing,
      TextView textView5, TextView textView6, TextView textView7, TextView tvFollowers,
      TextView tvFollowing) {
    // localFieldCount is the number of observed slots the subclass tracks. The concrete subclass
    // passes 0, because nothing in this layout is observed.
    super(bindingComponent, root, localFieldCount);
    this.btnChat = btnChat;
    this.div = div;
    this.divVertical = divVertical;
    this.imgProfile = imgProfile;
    this.textFollower = textFollower;
    this.textFollowing = textFollowing;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
  }

  /**
   * Inflates a {@link ViewDataBinding} from the given {@link LayoutInflater}, optionally attached
   * to a specified parent view.
   * @param inflater The LayoutInflater
   * @param parent The view to attach the inflated content to
   * @param attachToParent If true, attaches the inflated content to the parent view
   * @return A binding for the inflated content
   */
  @NonNull
  public static ActivityLiveChatDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component can be null when none has been set. The call then behaves as if no
    // component had been given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a {@link ViewDataBinding} from the given {@link LayoutInflater}, optionally attached
   * to a specified parent view, using the given binding component.
   * @param inflater The LayoutInflater
   * @param parent The view to attach the inflated content to
   * @param attachToParent If true, attaches the inflated content to the parent view
   * @param component The binding component to use for setup.
   * @return A binding for the inflated content
   */
  @NonNull
  @Deprecated
  public static ActivityLiveChatDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed here, so the result always belongs to
    // activity_live_chat_detail_bottom_sheet. With a null parent, LayoutInflater ignores
    // attachToParent.
    return ViewDataBinding.<ActivityLiveChatDetailBottomSheetBinding>inflateInternal(inflater, R.layout.activity_live_chat_detail_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates a {@link ViewDataBinding} from the given {@link LayoutInflater}
   * <p>This inflates only the layout without binding to a root ViewGroup.
   * @param inflater The LayoutInflater
   * @return A binding for the inflated content
   */
  @NonNull
  public static ActivityLiveChatDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a {@link ViewDataBinding} from the given {@link LayoutInflater}
   * using the given binding component.
   * <p>This inflates only the layout without binding to a root ViewGroup.
   * @param inflater The LayoutInflater
   * @param component The binding component to use for setup.
   * @return A binding for the inflated content
   */
  @NonNull
  @Deprecated
  public static ActivityLiveChatDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams. The
    // caller must supply them when it adds the root to a container.
    return ViewDataBinding.<ActivityLiveChatDetailBottomSheetBinding>inflateInternal(inflater, R.layout.activity_live_chat_detail_bottom_sheet, null, false, component);
  }

  /**
   * Bind the provided {@link View} to this layout's data bindings and returns the result.
   * This assumes that the View has already been inflated from
   * {@code R.layout.activity_live_chat_detail_bottom_sheet}.
   * @param view The already inflated {@link View}.
   * @return The binding for the given {@code view}
   */
  public static ActivityLiveChatDetailBottomSheetBinding bind(@NonNull View view) {
    // The view must already come from this layout. This overload only adds the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind the provided {@link View} to this layout's data bindings and returns the result.
   * This assumes that the View has already been inflated from
   * {@code R.layout.activity_live_chat_detail_bottom_sheet}.
   * @param view The already inflated {@link View}.
   * @param component The binding component to use for setup.
   * @return The binding for the given {@code view}
   */
  @Deprecated
  public static ActivityLiveChatDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by layout id returning a binding of this type.
    return (ActivityLiveChatDetailBottomSheetBinding)bind(component, view, R.layout.activity_live_chat_detail_bottom_sheet);
  }
}
