/*
 * Binds the item_history_search_view layout, whose root view is itself the only bound view. bind
 * does no id lookup; it casts the root, so rootView and stvContent always hold the same
 * SuperTextView.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class ItemHistorySearchViewBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvContent;

  private ItemHistorySearchViewBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvContent) {
    this.rootView = rootView;
    this.stvContent = stvContent;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchViewBinding bind(@NonNull View rootView) {
    // The only failure check bind makes; there are no child ids to miss.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root, so a root that is not a SuperTextView throws
    // ClassCastException here instead of a missing-view message.
    SuperTextView stvContent = (SuperTextView) rootView;

    return new ItemHistorySearchViewBinding((SuperTextView) rootView, stvContent);
  }
}
