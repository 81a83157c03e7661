/*
 * Inflates or wraps the search-results goods item and exposes its ConstraintLayout root with nine
 * child views: an image, a RecyclerView, six TextViews and a SuperTextView. bind is the single
 * route to the private constructor and both inflate overloads use it, so an instance exists only
 * when every view was found. Lookups run in a fixed order, and the first absent ID ends the search
 * with an exception that names it. This class sets no content, adapter or layout manager on any
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class ItemSearchGoodsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivGoodsImg;

  /**
   * A nested list inside the item; bind only locates it, and nothing here attaches an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rcyPrivilege;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceTokit;

  /**
   * Typed as SuperTextView, so if the view under tv_sale_num is another class, the assignment in
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SuperTextView tvSaleNum;

  private ItemSearchGoodsListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivGoodsImg, @NonNull RecyclerView rcyPrivilege,
      @NonNull TextView tvEmpty, @NonNull TextView tvFanli, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceTokit,
      @NonNull SuperTextView tvSaleNum) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.rcyPrivilege = rcyPrivilege;
    this.tvEmpty = tvEmpty;
    this.tvFanli = tvFanli;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceTokit = tvPriceTokit;
    this.tvSaleNum = tvSaleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGoodsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not built from any container type.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemSearchGoodsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the item root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_search_goods_list_view, parent, false);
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
  public static ItemSearchGoodsListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that the value left after a break identifies the view
      // that was not found.
      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.rcy_privilege;
      RecyclerView rcyPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcyPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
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

      id = R.id.tv_sale_num;
      SuperTextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast only at this point.
      return new ItemSearchGoodsListViewBinding((ConstraintLayout) rootView, ivGoodsImg,
          rcyPrivilege, tvEmpty, tvFanli, tvGoodsTitle, tvPrice, tvPriceTitle, tvPriceTokit,
          tvSaleNum);
    }
    // Example: if rcy_privilege is absent, only iv_goods_img has been found, id holds
    // R.id.rcy_privilege at the break, and that resource name ends the message; the seven later
    // IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
