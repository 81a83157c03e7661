/*
 * Binds the dialog_img_share layout, whose root holds eight required children. Among them are a
 * nested ConstraintLayout shareView, a plain View bottomView and two ImageFilterViews. The inflate
 * methods create the layout and pass its root to bind. bind resolves each child in declaration
 * order, stops at the first missing one and reports its resource name. The resulting fields are
 * final and are set once by the private constructor.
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

import com.ansen.shape.AnsenLinearLayout;
import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class DialogImgShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageFilterView ivQrcode;

  @NonNull
  public final ImageFilterView ivShareBg;

  @NonNull
  public final AnsenLinearLayout llShareButton;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareWechat;

  private DialogImgShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageFilterView ivQrcode, @NonNull ImageFilterView ivShareBg,
      @NonNull AnsenLinearLayout llShareButton, @NonNull ConstraintLayout shareView,
      @NonNull SuperTextView tvCancel, @NonNull TextView tvShareCircle,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivQrcode = ivQrcode;
    this.ivShareBg = ivShareBg;
    this.llShareButton = llShareButton;
    this.shareView = shareView;
    this.tvCancel = tvCancel;
    this.tvShareCircle = tvShareCircle;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than the parent, which bind
    // needs. Attaching is then done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_img_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgShareBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the value left after a break belongs to the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageFilterView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageFilterView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ll_share_button;
      AnsenLinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
        break missingId;
      }

      id = R.id.share_view;
      // findChildViewById searches through the root's children and their descendants, so
      // share_view need not sit directly under the root.
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_circle;
      TextView tvShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      return new DialogImgShareBinding((ConstraintLayout) rootView, bottomView, ivQrcode, ivShareBg,
          llShareButton, shareView, tvCancel, tvShareCircle, tvShareWechat);
    }
    // Example: if the first seven views are present and tv_share_wechat is absent, id equals
    // R.id.tv_share_wechat here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
