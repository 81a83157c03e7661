/*
 * Binds the views of the activity_change_tel layout to typed final fields: a verification code
 * input, a toolbar, three text views and a confirm button. It exposes the same six field names and
 * types as the bind-tel-check and check-tel bindings, but inflates its own layout. inflate builds
 * the tree and passes its root to bind, which finds each child and calls the private constructor.
 * bind can also run on its own with an existing tree.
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

public final class ActivityChangeTelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind supplies it after casting, so the layout must have a
   * ConstraintLayout at the top.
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
   * Reached only from bind, once all six lookups have succeeded.
   */
  private ActivityChangeTelBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the returned root free to be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, never inside it, so bind always receives the layout root.
    // A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_change_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTelBinding bind(@NonNull View rootView) {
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

      return new ActivityChangeTelBinding((ConstraintLayout) rootView, edtCode, toolbar,
          tvBindDesc, tvBindTitle, tvConfirm, tvTime);
    }
    // If edt_code is missing, the search stops at the first check, and the message names edt_code
    // whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
