/*
 * Binds the views of the activity_dklgoods layout to typed final fields: a back ImageView, a
 * RecyclerView, a RefreshLayout, two ConstraintLayout sections and a TextView. inflate builds the
 * tree and hands its root to bind, which finds the six required children and constructs the
 * object. bind can also be used on an existing tree. getRoot returns the top ConstraintLayout.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

public final class ActivityDklgoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the root handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Only bind invokes this, after each lookup has returned a view, so every public field is
   * non-null.
   */
  private ActivityDklgoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout searchView,
      @NonNull RefreshLayout smartRefresh, @NonNull TextView textView2,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.smartRefresh = smartRefresh;
    this.textView2 = textView2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDklgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach set to false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDklgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView afterwards keeps the returned view as the
    // layout's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_dklgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDklgoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break from any step skips the constructor call and carries the failed ID in id to the code
    // after the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityDklgoodsBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          searchView, smartRefresh, textView2, topView);
    }
    // If smartRefresh and top_view are both missing, only smartRefresh is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
