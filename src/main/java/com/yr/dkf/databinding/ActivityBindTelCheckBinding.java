/*
 * Binds the views of the activity_bind_tel_check layout to typed final fields, so callers can
 * reach a verification code input, a toolbar, three text views and a confirm button without their
 * own ID lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child and passes it, with the root, to the private constructor. bind can
 * also be called on its own for a tree inflated elsewhere. After construction the references never
 * change, and getRoot returns the top ConstraintLayout.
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

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.module.module_lib_kotlin.widget.VerificationCodeView;
import com.yr.dkf.R;

public final class ActivityBindTelCheckBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to ConstraintLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerificationCodeView edtCode;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvBindDesc;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final SuperTextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private ActivityBindTelCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerificationCodeView edtCode, @NonNull ToolbarView toolbar,
      @NonNull TextView tvBindDesc, @NonNull TextView tvBindTitle, @NonNull SuperTextView tvConfirm,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.toolbar = toolbar;
    this.tvBindDesc = tvBindDesc;
    this.tvBindTitle = tvBindTitle;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned root is the layout's
    // own top view rather than parent; parent still supplies the layout params. If attachToParent
    // is true, parent must be non-null or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_tel_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.edt_code;
      VerificationCodeView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_desc;
      TextView tvBindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDesc == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityBindTelCheckBinding((ConstraintLayout) rootView, edtCode, toolbar,
          tvBindDesc, tvBindTitle, tvConfirm, tvTime);
    }
    // Turns the numeric ID into its resource name for the message. If tv_bind_title and tv_time
    // were both absent, only tv_bind_title is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
