/*
 * Gives typed access to five child views of the fragment_new_add_person layout, whose root is a
 * ConstraintLayout. Inflation always ends in bind, which finds each child by id beneath the root
 * and throws on the first one absent. The private constructor is reached only after all five
 * lookups succeed.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class FragmentNewAddPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView leftView;

  /**
   * A child ConstraintLayout found by id. It is a different view from the root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentNewAddPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView leftView,
      @NonNull ConstraintLayout topView, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.leftView = leftView;
    this.topView = topView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind. Attaching is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddPersonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A miss breaks to the throw with id set to the failing lookup. Lookups run in field order
    // from fl_content to tv_time.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.left_view;
      TextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. It runs only after all
      // lookups pass, so a wrong root type surfaces as ClassCastException rather than as a
      // missing-view message.
      return new FragmentNewAddPersonBinding((ConstraintLayout) rootView, flContent, leftView,
          topView, tvName, tvTime);
    }
    // Example: a layout lacking only tv_time passes the first four checks, leaves id as
    // R.id.tv_time, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
