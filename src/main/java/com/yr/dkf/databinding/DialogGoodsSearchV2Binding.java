/*
 * Binds the dialog_goods_search_v2 layout to four required children: ivClose, ivGoodsImg,
 * stvSearch and tvGoodsTitle. There are no price or sales fields. bind checks the children in that
 * order and throws on the first absent one. The inflate methods only inflate the layout and
 * delegate to bind.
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

public final class DialogGoodsSearchV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final ImageFilterView ivGoodsImg;

  @NonNull
  public final SuperTextView stvSearch;

  @NonNull
  public final TextView tvGoodsTitle;

  private DialogGoodsSearchV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivClose, @NonNull ImageFilterView ivGoodsImg,
      @NonNull SuperTextView stvSearch, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoodsImg = ivGoodsImg;
    this.stvSearch = stvSearch;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout_* attributes are not applied until
    // the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return parent rather than the layout root, so
    // false is used and the view is attached by hand. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_search_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSearchV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // The element type is inferred from the variable, so a child of another class throws
      // ClassCastException here instead of taking the missing-id path.
      ImageFilterView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageFilterView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.stv_search;
      SuperTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned non-null. The root cast throws
      // if the layout's top view is not a ConstraintLayout.
      return new DialogGoodsSearchV2Binding((ConstraintLayout) rootView, ivClose, ivGoodsImg,
          stvSearch, tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
