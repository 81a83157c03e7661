/*
 * Binds the switch, two labels and underline of the view_switch_item layout, under a
 * RelativeLayout root, to typed public fields. Both inflate methods funnel into bind. bind looks
 * up the four views in order, stops at the first missing one and reports its resource name. When
 * every view is present, it builds the instance through the private constructor, and the fields
 * never change afterwards.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.module.module_lib_kotlin.widget.OnOffView;

public final class ViewSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * OnOffView comes from the module's widget package; the generic lookup casts to it on
   * assignment, so a different view class under this id throws ClassCastException.
   */
  @NonNull
  public final OnOffView onOffView;

  @NonNull
  public final TextView tvLeftSubTextView;

  @NonNull
  public final TextView tvLeftTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View underLine;

  private ViewSwitchItemBinding(@NonNull RelativeLayout rootView, @NonNull OnOffView onOffView,
      @NonNull TextView tvLeftSubTextView, @NonNull TextView tvLeftTextView,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.onOffView = onOffView;
    this.tvLeftSubTextView = tvLeftSubTextView;
    this.tvLeftTextView = tvLeftTextView;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_switch_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and leaving id set to the failed
    // lookup.
    missingId: {
      id = R.id.onOffView;
      OnOffView onOffView = ViewBindings.findChildViewById(rootView, id);
      if (onOffView == null) {
        break missingId;
      }

      id = R.id.tvLeftSubTextView;
      TextView tvLeftSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubTextView == null) {
        break missingId;
      }

      id = R.id.tvLeftTextView;
      TextView tvLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTextView == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ViewSwitchItemBinding((RelativeLayout) rootView, onOffView, tvLeftSubTextView,
          tvLeftTextView, underLine);
    }
    // Example: if tvLeftTextView is missing, lookups stop at the third step and underLine is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
