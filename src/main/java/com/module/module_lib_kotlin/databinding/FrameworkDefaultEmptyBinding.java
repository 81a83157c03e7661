/*
 * Binds the default empty-state layout, framework_default_empty, which needs an image and a
 * description text under a LinearLayout root. bind looks up both children by id and throws, naming
 * the first one missing, if either is absent.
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

/**
 * 默认缺省页
 *
 */
public final class FrameworkDefaultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyImg;

  /**
   * Holds the same object as the root, not a separate child: bind fills it by casting rootView
   * rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvEmptyDesc;

  private FrameworkDefaultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyImg, @NonNull LinearLayout layout_2, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.ivEmptyImg = ivEmptyImg;
    this.layout_2 = layout_2;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameworkDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameworkDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.framework_default_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameworkDefaultEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emptyImg;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      // The cast runs only after ivEmptyImg is found, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view NullPointerException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_emptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new FrameworkDefaultEmptyBinding((LinearLayout) rootView, ivEmptyImg, layout,
          tvEmptyDesc);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
