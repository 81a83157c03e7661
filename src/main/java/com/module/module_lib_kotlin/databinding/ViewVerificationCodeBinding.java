/*
 * Wraps a layout whose RelativeLayout root holds one EditText and six TextViews, and exposes each
 * of them as a typed final field. Both inflate methods inflate the layout and then pass the root
 * to bind. Callers that already have an inflated root can call bind directly. bind looks up the
 * seven children in a fixed order and builds an instance only when every one is found; otherwise
 * it throws and names the first id that is missing.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;

public final class ViewVerificationCodeBinding implements ViewBinding {
  /**
   * Holds the root given to bind, narrowed to RelativeLayout; getRoot returns it unchanged.
   */
  private final RelativeLayout rootView;

  public final EditText etVerification;

  public final TextView tvVerification1;

  public final TextView tvVerification2;

  public final TextView tvVerification3;

  public final TextView tvVerification4;

  public final TextView tvVerification5;

  public final TextView tvVerification6;

  private ViewVerificationCodeBinding(RelativeLayout rootView, EditText etVerification,
      TextView tvVerification1, TextView tvVerification2, TextView tvVerification3,
      TextView tvVerification4, TextView tvVerification5, TextView tvVerification6) {
    this.rootView = rootView;
    this.etVerification = etVerification;
    this.tvVerification1 = tvVerification1;
    this.tvVerification2 = tvVerification2;
    this.tvVerification3 = tvVerification3;
    this.tvVerification4 = tvVerification4;
    this.tvVerification5 = tvVerification5;
    this.tvVerification6 = tvVerification6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens below when requested, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
    // After a break, id still holds the view being looked up when the search stopped, which is the
    // first missing one.
    int id;
    missingId: {
      id = R.id.etVerification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.tvVerification1;
      TextView tvVerification1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification1 == null) {
        break missingId;
      }

      id = R.id.tvVerification2;
      TextView tvVerification2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification2 == null) {
        break missingId;
      }

      id = R.id.tvVerification3;
      TextView tvVerification3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification3 == null) {
        break missingId;
      }

      id = R.id.tvVerification4;
      TextView tvVerification4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification4 == null) {
        break missingId;
      }

      id = R.id.tvVerification5;
      TextView tvVerification5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification5 == null) {
        break missingId;
      }

      id = R.id.tvVerification6;
      TextView tvVerification6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewVerificationCodeBinding((RelativeLayout) rootView, etVerification,
          tvVerification1, tvVerification2, tvVerification3, tvVerification4, tvVerification5,
          tvVerification6);
    }
    // For example, if tvVerification3 is absent, id is R.id.tvVerification3, and the message ends
    // with that id's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
