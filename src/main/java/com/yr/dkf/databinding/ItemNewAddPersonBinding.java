/*
 * Holds typed references to the four child views of the item_new_add_person layout. inflate builds
 * the layout and delegates to bind. bind looks up the image, the left view and two TextViews in
 * order, then returns a holder or throws naming the first id it could not find.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class ItemNewAddPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHeaderImg;

  /**
   * Declared as plain View, so whatever view class carries left_view in the layout is accepted.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemNewAddPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivHeaderImg, @NonNull View leftView, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeaderImg = ivHeaderImg;
    this.leftView = leftView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches manually if requested. That step dereferences
    // parent, so it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_add_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAddPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the most recent lookup, so a break from this block carries the failing view's id
    // to the error path.
    missingId: {
      id = R.id.iv_header_img;
      ImageFilterView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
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

      // Only reached when all four children exist. The root cast requires the layout's root to be
      // a ConstraintLayout.
      return new ItemNewAddPersonBinding((ConstraintLayout) rootView, ivHeaderImg, leftView, tvName,
          tvTime);
    }
    // For example, if iv_header_img and left_view are found but tv_name is not, id is R.id.tv_name
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
