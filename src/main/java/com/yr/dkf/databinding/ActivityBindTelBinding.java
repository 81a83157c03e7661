/*
 * Wraps a layout whose ConstraintLayout root holds an EditText, two SuperTextViews, a ToolbarView
 * and two TextViews, with a final field for each. The inflate methods inflate the layout and
 * delegate to bind. bind resolves the six children in a fixed order and returns an instance only
 * when all six are present; otherwise it throws naming the first id missing.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

public final class ActivityBindTelBinding implements ViewBinding {
  /**
   * Root passed into bind, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final EditText edtTel;

  /**
   * Both this field and tvConfirm use SuperTextView, so the views under tel_view and tv_confirm
   * must be of that class.
   */
  public final SuperTextView telView;

  public final ToolbarView toolbar;

  public final TextView tvBindDesc;

  public final TextView tvBindTitle;

  public final SuperTextView tvConfirm;

  private ActivityBindTelBinding(ConstraintLayout rootView, EditText edtTel, SuperTextView telView,
      ToolbarView toolbar, TextView tvBindDesc, TextView tvBindTitle, SuperTextView tvConfirm) {
    this.rootView = rootView;
    this.edtTel = edtTel;
    this.telView = telView;
    this.toolbar = toolbar;
    this.tvBindDesc = tvBindDesc;
    this.tvBindTitle = tvBindTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true it is attached below, and
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_bind_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the message after the block reflects the view that
    // failed.
    int id;
    missingId: {
      id = R.id.edt_tel;
      EditText edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      id = R.id.tel_view;
      SuperTextView telView = ViewBindings.findChildViewById(rootView, id);
      if (telView == null) {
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

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityBindTelBinding((ConstraintLayout) rootView, edtTel, telView, toolbar,
          tvBindDesc, tvBindTitle, tvConfirm);
    }
    // For example, if edt_tel is missing, the search stops at the first lookup, and the message
    // names package:id/edt_tel even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
