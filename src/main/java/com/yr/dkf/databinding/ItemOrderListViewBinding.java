/*
 * Inflates or wraps the order-list item layout and exposes its root ConstraintLayout plus twelve
 * child views as final fields. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds a non-null reference to each of the twelve
 * views. bind looks the views up by ID in a fixed order and stops at the first absent one,
 * throwing with that ID's resource name. Once built, the binding does no further lookups and
 * callers read the fields directly.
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

import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class ItemOrderListViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrowed type; bind casts
   * the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivGoodsImg;

  @NonNull
  public final ImageFilterView ivHeaderImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvFanliTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvName;

  /**
   * The only child typed as SuperTextView; if the view under tv_state is of another class, the
   * assignment in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SuperTextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemOrderListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivGoodsImg, @NonNull ImageFilterView ivHeaderImg,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvFanli,
      @NonNull TextView tvFanliTitle, @NonNull TextView tvIncome, @NonNull TextView tvIncomeTitle,
      @NonNull TextView tvName, @NonNull SuperTextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.ivHeaderImg = ivHeaderImg;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvFanli = tvFanli;
    this.tvFanliTitle = tvFanliTitle;
    this.tvIncome = tvIncome;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build the root's layout params from;
   * suits views that are added to a container later.
   */
  @NonNull
  public static ItemOrderListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * then added with parent.addView.
   */
  @NonNull
  public static ItemOrderListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params for
    // parent's type without adding the view; attaching is done separately so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.item_order_list_view, parent, false);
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
  public static ItemOrderListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed,
      // which the message below relies on.
      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ImageFilterView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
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

      id = R.id.tv_fanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.tv_fanli_title;
      TextView tvFanliTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFanliTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      SuperTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast of the root happens here,
      // after the lookups.
      return new ItemOrderListViewBinding((ConstraintLayout) rootView, ivGoodsImg, ivHeaderImg,
          tvAmount, tvAmountTitle, tvFanli, tvFanliTitle, tvIncome, tvIncomeTitle, tvName, tvState,
          tvTime, tvTitle);
    }
    // Example: if tv_amount_title is absent, the first three lookups succeed, id holds
    // R.id.tv_amount_title at the break, and the message names that resource; views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
