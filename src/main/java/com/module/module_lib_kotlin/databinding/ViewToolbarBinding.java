/*
 * Binds the title, side buttons and underline of the view_toolbar layout, under a RelativeLayout
 * root, to typed public fields. inflate builds the view tree and hands it to bind. bind checks the
 * six child ids in order and throws with the name of the first one it cannot find. Otherwise it
 * passes the views to the private constructor.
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

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The left and right ImageViews and the right TextView are all required, so a layout that omits
   * any of them cannot be bound.
   */
  @NonNull
  public final ImageView ivToolbarLeft;

  @NonNull
  public final ImageView ivToolbarRight;

  /**
   * Found by a child lookup under the root, so this is a separate view from the RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Uses the same R.id.underLine constant as ViewSwitchItemBinding, since ids with the same name
   * share one value in R.
   */
  @NonNull
  public final View underLine;

  private ViewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolbarLeft,
      @NonNull ImageView ivToolbarRight, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.ivToolbarLeft = ivToolbarLeft;
    this.ivToolbarRight = ivToolbarRight;
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps out of this block, skipping the return, so only the first missing id
    // is reported.
    missingId: {
      id = R.id.ivToolbarLeft;
      ImageView ivToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLeft == null) {
        break missingId;
      }

      id = R.id.ivToolbarRight;
      ImageView ivToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarRight;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The root cast comes after all six lookups and throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ViewToolbarBinding((RelativeLayout) rootView, ivToolbarLeft, ivToolbarRight,
          toolbar, tvToolbarRight, tvToolbarTitle, underLine);
    }
    // Example: if the toolbar child is missing, id holds R.id.toolbar when the block is left, and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
