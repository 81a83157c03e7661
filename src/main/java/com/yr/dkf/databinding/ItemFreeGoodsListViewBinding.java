/*
 * Gives typed access to the six child views of one item_free_goods_list_view row, whose root is a
 * ConstraintLayout. The inflate overloads create the row, and bind checks each required child by
 * id in a fixed order. bind either constructs the immutable holder or throws with the resource
 * name of the first child it cannot find. Fields are final and set once, so a holder stays tied to
 * the row it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class ItemFreeGoodsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  /**
   * Typed as ImageFilterView, so the view found under iv_goods_img must be that class for the
   * generic lookup's inferred type to hold.
   */
  @NonNull
  public final ImageFilterView ivGoodsImg;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceTokit;

  private ItemFreeGoodsListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
      @NonNull ImageFilterView ivGoodsImg, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceTokit) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceTokit = tvPriceTokit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned for bind. The parent is still passed so
    // the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.item_free_goods_list_view, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes false
    // and a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeGoodsListViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw with id naming that lookup. The return inside the
    // block means the throw is reached only on a miss.
    missingId: {
      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_tokit;
      TextView tvPriceTokit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTokit == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemFreeGoodsListViewBinding((ConstraintLayout) rootView, ivBuy, ivGoodsImg,
          tvGoodsTitle, tvPrice, tvPriceTitle, tvPriceTokit);
    }
    // Example: if tv_price is absent, the three earlier checks pass, id is R.id.tv_price, and that
    // entry name is reported. tv_price_title and tv_price_tokit are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
