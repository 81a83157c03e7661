/*
 * Binds the four required children of the dialog_share layout (llShareButton, tvCancel,
 * tvShareCircle and tvShareWechat) to final fields. inflate handles inflation and attachment. bind
 * then finds each child in that order and throws on the first one absent, so a returned instance
 * has no null views.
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

import com.ansen.shape.AnsenLinearLayout;
import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnsenLinearLayout llShareButton;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final TextView tvShareCircle;

  @NonNull
  public final TextView tvShareWechat;

  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnsenLinearLayout llShareButton, @NonNull SuperTextView tvCancel,
      @NonNull TextView tvShareCircle, @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.llShareButton = llShareButton;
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
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind requires. When the flag is true
    // the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_share_button;
      // If the view under ll_share_button is not an AnsenLinearLayout, this line throws
      // ClassCastException, outside the missing-id path.
      AnsenLinearLayout llShareButton = ViewBindings.findChildViewById(rootView, id);
      if (llShareButton == null) {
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

      return new DialogShareBinding((ConstraintLayout) rootView, llShareButton, tvCancel,
          tvShareCircle, tvShareWechat);
    }
    // Example: if ll_share_button and tv_cancel are found but tv_share_circle is not, id is
    // R.id.tv_share_circle and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
