/*
 * Wraps a layout whose RelativeLayout root holds an ImageView, four TextViews and a plain View,
 * with one final field for each. The inflate methods inflate the layout and hand the root to bind,
 * and a root inflated elsewhere can go to bind directly. bind checks each child in declaration
 * order and either returns a fully populated instance or throws naming the first child it could
 * not find.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;

public final class ViewYmsItemBinding implements ViewBinding {
  /**
   * Always the same object passed to bind, exposed through getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView ivItemMore;

  public final TextView tvItemContentSubText;

  public final TextView tvItemContentText;

  public final TextView tvItemLeftText;

  public final TextView tvItemRightText;

  /**
   * Typed as View, so any view carrying this id satisfies the lookup in bind.
   */
  public final View underLine;

  private ViewYmsItemBinding(RelativeLayout rootView, ImageView ivItemMore,
      TextView tvItemContentSubText, TextView tvItemContentText, TextView tvItemLeftText,
      TextView tvItemRightText, View underLine) {
    this.rootView = rootView;
    this.ivItemMore = ivItemMore;
    this.tvItemContentSubText = tvItemContentSubText;
    this.tvItemContentText = tvItemContentText;
    this.tvItemLeftText = tvItemLeftText;
    this.tvItemRightText = tvItemRightText;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent contribute layout params without attaching; addView below attaches
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_yms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYmsItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report exactly which id failed.
    int id;
    missingId: {
      id = R.id.ivItemMore;
      ImageView ivItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.tvItemContentSubText;
      TextView tvItemContentSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentSubText == null) {
        break missingId;
      }

      id = R.id.tvItemContentText;
      TextView tvItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContentText == null) {
        break missingId;
      }

      id = R.id.tvItemLeftText;
      TextView tvItemLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftText == null) {
        break missingId;
      }

      id = R.id.tvItemRightText;
      TextView tvItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightText == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // six children exist.
      return new ViewYmsItemBinding((RelativeLayout) rootView, ivItemMore, tvItemContentSubText,
          tvItemContentText, tvItemLeftText, tvItemRightText, underLine);
    }
    // The resource name, such as package:id/underLine when that view is missing, makes the
    // exception identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
