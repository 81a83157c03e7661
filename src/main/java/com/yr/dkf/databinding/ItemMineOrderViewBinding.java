/*
 * Wraps the item_mine_order_view layout, giving typed fields for eighteen child views. Among them
 * are two ConstraintLayout Groups, plain line views, and a set of TextViews and images. inflate
 * builds the layout and passes the root to bind, which looks each id up in a fixed order. bind
 * stops at the first one not found and reports its resource name. A holder exists only once every
 * listed view was found, so no field is ever null.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class ItemMineOrderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call can show or hide a set of views together.
   */
  @NonNull
  public final Group goodGroup;

  @NonNull
  public final ImageFilterView ivGoodsImg;

  @NonNull
  public final ImageFilterView ivShopImg;

  @NonNull
  public final ImageView ivState;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * A second ConstraintLayout Group, separate from goodGroup. Each group switches the visibility
   * of its own referenced views.
   */
  @NonNull
  public final Group otherGroup;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvFanliTitle;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * A distinct view with its own id, tv_order_num1, not an alias of tvOrderNum.
   */
  @NonNull
  public final TextView tvOrderNum1;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaiting;

  private ItemMineOrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group goodGroup,
      @NonNull ImageFilterView ivGoodsImg, @NonNull ImageFilterView ivShopImg,
      @NonNull ImageView ivState, @NonNull View line, @NonNull View line2,
      @NonNull Group otherGroup, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCopy, @NonNull TextView tvFanli, @NonNull TextView tvFanliTitle,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNum1,
      @NonNull TextView tvShopTitle, @NonNull TextView tvTime, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.goodGroup = goodGroup;
    this.ivGoodsImg = ivGoodsImg;
    this.ivShopImg = ivShopImg;
    this.ivState = ivState;
    this.line = line;
    this.line2 = line2;
    this.otherGroup = otherGroup;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCopy = tvCopy;
    this.tvFanli = tvFanli;
    this.tvFanliTitle = tvFanliTitle;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNum1 = tvOrderNum1;
    this.tvShopTitle = tvShopTitle;
    this.tvTime = tvTime;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards, which is why a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_mine_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. When several views are absent, only the first one in this
    // order is reported, because the break leaves the block at once.
    missingId: {
      id = R.id.good_group;
      // The Group itself must be present as a child with this id.
      Group goodGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodGroup == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_shop_img;
      ImageFilterView ivShopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.line;
      // Any View type is accepted here, matching the field's plain View type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.other_group;
      Group otherGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherGroup == null) {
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

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num1;
      // Looked up separately from tv_order_num, and both must be present.
      TextView tvOrderNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum1 == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMineOrderViewBinding((ConstraintLayout) rootView, goodGroup, ivGoodsImg,
          ivShopImg, ivState, line, line2, otherGroup, tvAmount, tvAmountTitle, tvCopy, tvFanli,
          tvFanliTitle, tvGoodsTitle, tvOrderNum, tvOrderNum1, tvShopTitle, tvTime, tvWaiting);
    }
    // For example, if every view up to tv_copy is found but tv_fanli is not, id is R.id.tv_fanli
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
