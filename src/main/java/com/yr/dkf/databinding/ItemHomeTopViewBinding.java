/*
 * Holds typed references to the views of the item_home_top_view layout, so callers read them as
 * fields instead of looking each one up. Both inflate overloads build the layout and pass its root
 * to bind. bind resolves all eight required child ids in a fixed order and creates the holder.
 * Callers that already have an inflated root can call bind directly, and getRoot returns that same
 * root.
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
import com.tmall.ultraviewpager.UltraViewPager;
import com.yr.dkf.R;

public final class ItemHomeTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgBtns;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final SuperTextView stvNotice;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvInvation;

  @NonNull
  public final UltraViewPager uvpSlide;

  private ItemHomeTopViewBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView bgBtns,
      @NonNull ImageView ivAd, @NonNull SuperTextView stvNotice, @NonNull TextView tvActive,
      @NonNull TextView tvFree, @NonNull TextView tvHot, @NonNull TextView tvInvation,
      @NonNull UltraViewPager uvpSlide) {
    this.rootView = rootView;
    this.bgBtns = bgBtns;
    this.ivAd = ivAd;
    this.stvNotice = stvNotice;
    this.tvActive = tvActive;
    this.tvFree = tvFree;
    this.tvHot = tvHot;
    this.tvInvation = tvInvation;
    this.uvpSlide = uvpSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, so a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // block, id still holds that view's id, and any views after it are not checked.
    missingId: {
      id = R.id.bg_btns;
      SuperTextView bgBtns = ViewBindings.findChildViewById(rootView, id);
      if (bgBtns == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.stv_notice;
      SuperTextView stvNotice = ViewBindings.findChildViewById(rootView, id);
      if (stvNotice == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_invation;
      TextView tvInvation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvation == null) {
        break missingId;
      }

      id = R.id.uvp_slide;
      UltraViewPager uvpSlide = ViewBindings.findChildViewById(rootView, id);
      if (uvpSlide == null) {
        break missingId;
      }

      return new ItemHomeTopViewBinding((ConstraintLayout) rootView, bgBtns, ivAd, stvNotice,
          tvActive, tvFree, tvHot, tvInvation, uvpSlide);
    }
    // Turns the numeric id into a readable resource name for the message. For example, if bg_btns
    // is found but iv_ad is not, id is R.id.iv_ad and the message ends with a name such as
    // com.yr.dkf:id/iv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
