/*
 * Gives typed field access to the six views of the item_income_goods_list layout. inflate creates
 * the layout and delegates to bind, which finds each required child by id and stops at the first
 * one that is absent. The holder is built only when every view was found.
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

public final class ItemIncomeGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivGoodsImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvTime;

  private ItemIncomeGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivGoodsImg, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvDesc, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDesc = tvDesc;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached inflation. The root therefore carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; it only uses parent for layout params. Attachment
    // happens separately, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_income_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error path,
    // with id naming the lookup that failed.
    missingId: {
      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast here throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ItemIncomeGoodsListBinding((ConstraintLayout) rootView, ivGoodsImg, tvAmount,
          tvAmountTitle, tvDesc, tvGoodsTitle, tvTime);
    }
    // For example, if iv_goods_img is found but tv_amount is not, id still equals R.id.tv_amount,
    // and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
