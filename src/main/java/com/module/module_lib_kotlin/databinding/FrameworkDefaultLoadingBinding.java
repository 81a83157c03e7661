/*
 * Binds the default loading layout, framework_default_loading: a FrameLayout root holding one
 * required ProgressWheel. bind finds that wheel by id and builds the holder, or throws
 * NullPointerException naming progress_wheel when it is absent.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * 默认加载框
 *
 */
public final class FrameworkDefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  private FrameworkDefaultLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the one place the tree is attached, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.framework_default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkDefaultLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new FrameworkDefaultLoadingBinding((FrameLayout) rootView, progressWheel);
    }
    // The only id tried is progress_wheel, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
