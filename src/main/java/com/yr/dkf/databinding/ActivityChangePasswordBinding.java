/*
 * Binds the views of the activity_change_password layout to typed final fields: three EditTexts
 * for old, new and confirm input, three SuperTextViews, a toolbar and a confirm button. inflate
 * builds the tree and hands its root to bind. bind looks up the eight required children in the
 * order the fields are declared, then calls the private constructor. bind can also be applied
 * directly to a tree that is already inflated.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top view, which must be a ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView confirmView;

  @NonNull
  public final EditText edtConfirm;

  @NonNull
  public final EditText edtNew;

  @NonNull
  public final EditText edtOld;

  @NonNull
  public final SuperTextView newView;

  @NonNull
  public final SuperTextView oldView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SuperTextView tvConfirm;

  /**
   * Takes each view already found by bind. It is never called with null, so all fields stay
   * non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView confirmView, @NonNull EditText edtConfirm, @NonNull EditText edtNew,
      @NonNull EditText edtOld, @NonNull SuperTextView newView, @NonNull SuperTextView oldView,
      @NonNull ToolbarView toolbar, @NonNull SuperTextView tvConfirm) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.edtConfirm = edtConfirm;
    this.edtNew = edtNew;
    this.edtOld = edtOld;
    this.newView = newView;
    this.oldView = oldView;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root; parent, if given, only shapes its
    // layout params. attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // id tracks the lookup in progress, so when a break exits the block it still holds the ID that
    // was missing.
    missingId: {
      id = R.id.confirm_view;
      SuperTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.edt_confirm;
      EditText edtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirm == null) {
        break missingId;
      }

      id = R.id.edt_new;
      EditText edtNew = ViewBindings.findChildViewById(rootView, id);
      if (edtNew == null) {
        break missingId;
      }

      id = R.id.edt_old;
      EditText edtOld = ViewBindings.findChildViewById(rootView, id);
      if (edtOld == null) {
        break missingId;
      }

      id = R.id.new_view;
      SuperTextView newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.old_view;
      SuperTextView oldView = ViewBindings.findChildViewById(rootView, id);
      if (oldView == null) {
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

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, confirmView, edtConfirm,
          edtNew, edtOld, newView, oldView, toolbar, tvConfirm);
    }
    // The ID is shown by its resource name. If edt_new and edt_old are both missing, only edt_new
    // is reported, because it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
