/*
 * Binds the default load-more layout, framework_default_loadmore, to a FrameLayout root plus six
 * children: a loading image, a success text, and four containers for loading, complete, fail and
 * end. inflate builds the tree and hands its root to bind. bind resolves all six children by id
 * and fails on the first one missing. The class only holds references and changes no view state.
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

/**
 * 默认LoadMore
 *
 */
public final class FrameworkDefaultLoadmoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout loadMoreLoadCompleteView;

  /**
   * The end view is a FrameLayout while the other three state containers are LinearLayouts, and
   * the type of its lookup below must match.
   */
  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final LinearLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final TextView tvLoadMoreSuccess;

  private FrameworkDefaultLoadmoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout loadMoreLoadCompleteView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull LinearLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull TextView tvLoadMoreSuccess) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.tvLoadMoreSuccess = tvLoadMoreSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkDefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkDefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated FrameLayout here; attaching happens through
    // addView when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.framework_default_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkDefaultLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, ivLoading first and tvLoadMoreSuccess last, and id always
    // holds the one being searched. If every view up to the fail view exists but
    // load_more_loading_view does not, the message names load_more_loading_view.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.load_more_load_complete_view;
      LinearLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      LinearLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.tvLoadMoreSuccess;
      TextView tvLoadMoreSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreSuccess == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FrameworkDefaultLoadmoreBinding((FrameLayout) rootView, ivLoading,
          loadMoreLoadCompleteView, loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView,
          tvLoadMoreSuccess);
    }
    // getResourceName converts the integer id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
