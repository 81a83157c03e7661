/*
 * Exposes the four views of the item_income_record_list layout as typed fields. inflate builds the
 * layout and hands its root to bind. bind checks the required ids one after another and either
 * returns a holder or throws naming the first absent view.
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

public final class ItemIncomeRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordTime;

  private ItemIncomeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordImg, @NonNull TextView tvAmount,
      @NonNull TextView tvRecordContent, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.ivRecordImg = ivRecordImg;
    this.tvAmount = tvAmount;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not tailored to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, after inflation with attach set to false. Passing a
    // null parent together with attachToParent true reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.item_income_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the failing id there for
    // the message below.
    missingId: {
      id = R.id.iv_record_img;
      ImageView ivRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordImg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Built only when all four children exist. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemIncomeRecordListBinding((ConstraintLayout) rootView, ivRecordImg, tvAmount,
          tvRecordContent, tvRecordTime);
    }
    // For example, if tv_record_content is absent, the earlier lookups succeed, id equals
    // R.id.tv_record_content, and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
