/*
 * Binds the framework_smartrefresh layout: a ConstraintLayout root holding a RecyclerView and the
 * module's own RefreshLayout. inflate creates the tree and calls bind, which requires both
 * children by id before building the holder.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.module.module_lib_kotlin.framework.RefreshLayout;

/**
 * smartRefresh控件
 *
 */
public final class FrameworkSmartrefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the module's com.module.module_lib_kotlin.framework.RefreshLayout, so the view under
   * smartRefresh must be that type or a subclass.
   */
  @NonNull
  public final RefreshLayout smartRefresh;

  private FrameworkSmartrefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkSmartrefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkSmartrefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here gives layout params only; attachToParent true adds the root to parent
    // afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.framework_smartrefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkSmartrefreshBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before smartRefresh, so when both are missing the error names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Both children exist here; the root cast fails with ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FrameworkSmartrefreshBinding((ConstraintLayout) rootView, recyclerView,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
