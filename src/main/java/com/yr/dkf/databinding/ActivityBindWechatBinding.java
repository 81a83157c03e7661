/*
 * Binds the views of the activity_bind_wechat layout to typed final fields: a toolbar, two
 * ConstraintLayout sections, two images, three text views and two SuperTextView buttons. inflate
 * builds the tree and passes its root to bind, which resolves ten required children in the order
 * the fields are declared and gives them, with the root, to the private constructor. bind also
 * works on its own with an already inflated tree. Both bindedView and unbindView are required, so
 * the layout must contain both for binding to succeed.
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

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

public final class ActivityBindWechatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to ConstraintLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindedView;

  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SuperTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuperTextView tvUnbind;

  @NonNull
  public final ConstraintLayout unbindView;

  private ActivityBindWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindedView, @NonNull ImageFilterView ivImg,
      @NonNull ImageView ivUnbind, @NonNull ToolbarView toolbar, @NonNull SuperTextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull SuperTextView tvUnbind, @NonNull ConstraintLayout unbindView) {
    this.rootView = rootView;
    this.bindedView = bindedView;
    this.ivImg = ivImg;
    this.ivUnbind = ivUnbind;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnbind = tvUnbind;
    this.unbindView = unbindView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root-level layout attributes from the
    // XML have no container to produce params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching by hand afterwards keeps root equal to the layout's
    // own top view, which bind requires. With attachToParent true, parent has to be non-null for
    // addView to work.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Any break leaves this block with id set to the lookup that failed. Reaching the return means
    // all ten views were found.
    missingId: {
      id = R.id.binded_view;
      ConstraintLayout bindedView = ViewBindings.findChildViewById(rootView, id);
      if (bindedView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageFilterView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      SuperTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.unbind_view;
      ConstraintLayout unbindView = ViewBindings.findChildViewById(rootView, id);
      if (unbindView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all the lookups have passed.
      return new ActivityBindWechatBinding((ConstraintLayout) rootView, bindedView, ivImg, ivUnbind,
          toolbar, tvConfirm, tvDesc, tvName, tvTime, tvUnbind, unbindView);
    }
    // Reports the missing view by resource name, not number. If tv_name and unbind_view are both
    // missing, the message names only tv_name, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
