/*
 * Binds the item_invate_list_view layout to typed fields. The root ConstraintLayout is also
 * exposed as bgContent, next to four looked-up TextViews. inflate delegates to bind, which fails
 * with a NullPointerException naming the first TextView id it cannot find.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class ItemInvateListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through bgContent affect the view returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout bgContent;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  private ItemInvateListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgContent, @NonNull TextView tvFanli, @NonNull TextView tvIncome,
      @NonNull TextView tvOrder, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.tvFanli = tvFanli;
    this.tvIncome = tvIncome;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvateListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvateListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches below if asked. This needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_invate_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvateListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bgContent takes the root itself instead of a looked-up child. This step therefore can
      // never take the missing-id path, and id is first set by the tv_fanli lookup.
      ConstraintLayout bgContent = (ConstraintLayout) rootView;

      id = R.id.tv_fanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemInvateListViewBinding((ConstraintLayout) rootView, bgContent, tvFanli,
          tvIncome, tvOrder, tvTime);
    }
    // For example, if tv_fanli and tv_income are present but tv_order is missing, id is
    // R.id.tv_order and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
