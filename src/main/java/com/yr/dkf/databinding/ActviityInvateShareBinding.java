/*
 * Gives typed access to the twenty-three named views of the actviity_invate_share layout and to
 * its ConstraintLayout root: nine ImageViews, seven SuperTextViews and seven TextViews. The
 * inflate overloads build the tree and pass its root to bind. bind looks every view up by id in a
 * fixed order and calls the private constructor only when all were found. One absent view makes
 * bind throw, so a returned instance never has a missing field.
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

import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class ActviityInvateShareBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, unlike the public view fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to invate_code_view, which is a different view from tvInvateCode; that field is bound to
   * tv_invate_code.
   */
  @NonNull
  public final SuperTextView invateCodeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInvateFanli;

  @NonNull
  public final ImageView ivInvateImage;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRecordTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivRuleTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final SuperTextView stvFanli;

  @NonNull
  public final SuperTextView stvRecords;

  @NonNull
  public final SuperTextView stvRule;

  /**
   * The tv prefix does not mean a plain TextView: this field, tvShareImg and tvShareWeb are
   * SuperTextViews, so the declared type, not the prefix, tells which methods are available.
   */
  @NonNull
  public final SuperTextView tvFanliRate;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvInvateCode;

  @NonNull
  public final SuperTextView tvShareImg;

  @NonNull
  public final SuperTextView tvShareWeb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  @NonNull
  public final TextView tvTotalPerson;

  @NonNull
  public final TextView tvTotalPersonTitle;

  /**
   * Parameters are positional and many share ImageView, SuperTextView or TextView. Two swapped
   * arguments in the call from bind would compile and bind the wrong views, so that call must
   * follow this order.
   */
  private ActviityInvateShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView invateCodeView, @NonNull ImageView ivBack,
      @NonNull ImageView ivInvateFanli, @NonNull ImageView ivInvateImage,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRecordTitle, @NonNull ImageView ivRight,
      @NonNull ImageView ivRule, @NonNull ImageView ivRuleTitle, @NonNull ImageView ivTitle,
      @NonNull SuperTextView stvFanli, @NonNull SuperTextView stvRecords,
      @NonNull SuperTextView stvRule, @NonNull SuperTextView tvFanliRate, @NonNull TextView tvFirst,
      @NonNull TextView tvInvateCode, @NonNull SuperTextView tvShareImg,
      @NonNull SuperTextView tvShareWeb, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvTotalPerson,
      @NonNull TextView tvTotalPersonTitle) {
    this.rootView = rootView;
    this.invateCodeView = invateCodeView;
    this.ivBack = ivBack;
    this.ivInvateFanli = ivInvateFanli;
    this.ivInvateImage = ivInvateImage;
    this.ivLeft = ivLeft;
    this.ivRecordTitle = ivRecordTitle;
    this.ivRight = ivRight;
    this.ivRule = ivRule;
    this.ivRuleTitle = ivRuleTitle;
    this.ivTitle = ivTitle;
    this.stvFanli = stvFanli;
    this.stvRecords = stvRecords;
    this.stvRule = stvRule;
    this.tvFanliRate = tvFanliRate;
    this.tvFirst = tvFirst;
    this.tvInvateCode = tvInvateCode;
    this.tvShareImg = tvShareImg;
    this.tvShareWeb = tvShareWeb;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvTotalPerson = tvTotalPerson;
    this.tvTotalPersonTitle = tvTotalPersonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActviityInvateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attaching: the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActviityInvateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets parent supply only layout params for the root. Attaching is done by the
    // addView below and only when the flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.actviity_invate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the cast in the final call checks; that cast is
   * reached only after all twenty-three lookups succeed.
   */
  @NonNull
  public static ActviityInvateShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Example: the first eight views are found and iv_rule_title is not, so id equals
      // R.id.iv_rule_title when the block is left. The last fourteen lookups never run, and the
      // message names iv_rule_title.
      id = R.id.invate_code_view;
      // findChildViewById returns null rather than throwing when no child of rootView has the id,
      // which is why every result is tested.
      SuperTextView invateCodeView = ViewBindings.findChildViewById(rootView, id);
      if (invateCodeView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invate_fanli;
      ImageView ivInvateFanli = ViewBindings.findChildViewById(rootView, id);
      if (ivInvateFanli == null) {
        break missingId;
      }

      id = R.id.iv_invate_image;
      ImageView ivInvateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInvateImage == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_record_title;
      ImageView ivRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_rule_title;
      ImageView ivRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.stv_fanli;
      SuperTextView stvFanli = ViewBindings.findChildViewById(rootView, id);
      if (stvFanli == null) {
        break missingId;
      }

      id = R.id.stv_records;
      SuperTextView stvRecords = ViewBindings.findChildViewById(rootView, id);
      if (stvRecords == null) {
        break missingId;
      }

      id = R.id.stv_rule;
      SuperTextView stvRule = ViewBindings.findChildViewById(rootView, id);
      if (stvRule == null) {
        break missingId;
      }

      id = R.id.tv_fanli_rate;
      SuperTextView tvFanliRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFanliRate == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_invate_code;
      TextView tvInvateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvateCode == null) {
        break missingId;
      }

      id = R.id.tv_share_img;
      SuperTextView tvShareImg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImg == null) {
        break missingId;
      }

      id = R.id.tv_share_web;
      SuperTextView tvShareWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_title;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_person;
      TextView tvTotalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPerson == null) {
        break missingId;
      }

      id = R.id.tv_total_person_title;
      TextView tvTotalPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPersonTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no argument here can be null.
      return new ActviityInvateShareBinding((ConstraintLayout) rootView, invateCodeView, ivBack,
          ivInvateFanli, ivInvateImage, ivLeft, ivRecordTitle, ivRight, ivRule, ivRuleTitle,
          ivTitle, stvFanli, stvRecords, stvRule, tvFanliRate, tvFirst, tvInvateCode, tvShareImg,
          tvShareWeb, tvTitle, tvTotalAmount, tvTotalAmountTitle, tvTotalPerson, tvTotalPersonTitle
         );
    }
    // getResourceName yields the package:type/name form of the id left by the failed lookup, so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never get a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
