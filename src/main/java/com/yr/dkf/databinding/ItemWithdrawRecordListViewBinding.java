/*
 * Inflates or wraps the withdrawal-record item and exposes its ConstraintLayout root with a state
 * ImageView and three TextViews. Both inflate overloads end in bind, which looks the four views up
 * in a fixed order and throws on the first absent ID, so an instance always holds all four.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

/**
 * The IDs tv_amount, tv_amount_title and tv_time are the same R.id constants the order-list
 * binding uses; the lookups stay apart because each search runs only beneath the rootView passed
 * to bind.
 */
public final class ItemWithdrawRecordListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvTime;

  private ItemWithdrawRecordListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemWithdrawRecordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind gets the item root, with layout params built for parent when
    // one is given.
    View root = inflater.inflate(R.layout.item_withdraw_record_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing ID, or with ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemWithdrawRecordListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that the value left after a break is the one that
      // failed.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWithdrawRecordListViewBinding((ConstraintLayout) rootView, ivState, tvAmount,
          tvAmountTitle, tvTime);
    }
    // Example: if iv_state is absent, the search ends at the first check, id holds R.id.iv_state,
    // and the message names it; the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
