/*
 * Binds the two views of the refresh_head_view layout, an ImageView and a TextView under a
 * FrameLayout root, to typed public fields. inflate builds the view tree and passes it to bind,
 * which requires both views and throws with the first missing id's name if either is absent.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;

public final class RefreshHeadViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvRefreshTitle;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private RefreshHeadViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.refresh_head_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id left at its value, so the throw below reports that
    // exact view.
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshTitle;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RefreshHeadViewBinding((FrameLayout) rootView, ivRefresh, tvRefreshTitle);
    }
    // Example: with ivRefresh present but tvRefreshTitle absent, id holds R.id.tvRefreshTitle when
    // the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
