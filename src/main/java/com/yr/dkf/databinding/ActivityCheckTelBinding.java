/*
 * Binds the views of the activity_check_tel layout to typed final fields: a verification code
 * input, a toolbar, three text views and a confirm button. These match the field set of the
 * bind-tel-check and change-tel bindings. inflate creates the tree and gives its root to bind,
 * which resolves every required child and passes them to the private constructor. bind also works
 * on a tree inflated elsewhere, and getRoot returns the top ConstraintLayout.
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

public final class ActivityCheckTelBinding implements ViewBinding {
  /**
   * Set once from the root passed to bind. A root that is not a ConstraintLayout fails the cast in
   * bind.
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
   * Private, so a partly bound instance cannot exist: bind calls this only after every view has
   * been found.
   */
  private ActivityCheckTelBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCheckTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and passing false keeps root as the layout's top view
    // for bind. The later addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckTelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Leaving this block by a break skips the return and lands on the throw, with id set to the
    // failed lookup.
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

      return new ActivityCheckTelBinding((ConstraintLayout) rootView, edtCode, toolbar, tvBindDesc,
          tvBindTitle, tvConfirm, tvTime);
    }
    // If tv_confirm and tv_time are both absent, tv_confirm is reported, because the lookups stop
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
