/*
 * Binds the loading and success views of the refresh_footerview layout, which has a FrameLayout
 * root, to typed public fields. inflate builds the view tree and passes it to bind. bind looks up
 * the five children in a fixed order and creates the instance only if all of them exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;

public final class RefreshFooterviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivLoading and tvLoadingTitle are looked up separately from llLoading, so they are bound
   * whether or not they sit inside it.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * llSuccess and llLoading are both required, so every instance holds both containers at once.
   */
  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvLoadMoreSuccess;

  @NonNull
  public final TextView tvLoadingTitle;

  private RefreshFooterviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llSuccess,
      @NonNull TextView tvLoadMoreSuccess, @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llSuccess = llSuccess;
    this.tvLoadMoreSuccess = tvLoadMoreSuccess;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the footer root itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.refresh_footerview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps out of this block, skipping the return, so only the first missing id
    // reaches the throw.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tvLoadMoreSuccess;
      TextView tvLoadMoreSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreSuccess == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, after all five lookups have succeeded.
      return new RefreshFooterviewBinding((FrameLayout) rootView, ivLoading, llLoading, llSuccess,
          tvLoadMoreSuccess, tvLoadingTitle);
    }
    // Example: if ll_success is missing, lookups stop at the third step and the message names
    // ll_success; tvLoadMoreSuccess and tvLoadingTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
