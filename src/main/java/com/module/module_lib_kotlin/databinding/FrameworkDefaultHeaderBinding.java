/*
 * Binds the default header layout, framework_default_header, exposing an arrow image, time and
 * title texts, a ProgressWheel and an inner LinearLayout. inflate builds the tree and passes its
 * root to bind, which resolves the five children in declaration order. Any missing child aborts
 * with a NullPointerException naming it, and the root must be a LinearLayout.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * 默认Header
 *
 */
public final class FrameworkDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultHeaderArrow;

  @NonNull
  public final TextView defaultHeaderTime;

  @NonNull
  public final TextView defaultHeaderTitle;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Unlike the root, this LinearLayout is a separate child looked up by its own id.
   */
  @NonNull
  public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

  private FrameworkDefaultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultHeaderArrow, @NonNull TextView defaultHeaderTime,
      @NonNull TextView defaultHeaderTitle, @NonNull ProgressWheel progressWheel,
      @NonNull LinearLayout ptrClassicHeaderRotateViewHeaderText) {
    this.rootView = rootView;
    this.defaultHeaderArrow = defaultHeaderArrow;
    this.defaultHeaderTime = defaultHeaderTime;
    this.defaultHeaderTitle = defaultHeaderTitle;
    this.progressWheel = progressWheel;
    this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; the view joins parent solely through the
    // addView below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.framework_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkDefaultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves the first missing one in id; with
    // the arrow and time present but the title missing, the message names default_header_title.
    missingId: {
      id = R.id.default_header_arrow;
      ImageView defaultHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeaderArrow == null) {
        break missingId;
      }

      id = R.id.default_header_time;
      TextView defaultHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeaderTime == null) {
        break missingId;
      }

      id = R.id.default_header_title;
      TextView defaultHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeaderTitle == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // progress_wheel must resolve to a ProgressWheel from the materialish progress library;
      // another view type here throws ClassCastException.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      // All five children have been found at this point, so the only remaining failure is a
      // ClassCastException from casting rootView to LinearLayout.
      return new FrameworkDefaultHeaderBinding((LinearLayout) rootView, defaultHeaderArrow,
          defaultHeaderTime, defaultHeaderTitle, progressWheel, ptrClassicHeaderRotateViewHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
