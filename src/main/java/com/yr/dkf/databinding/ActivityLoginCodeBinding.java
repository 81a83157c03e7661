/*
 * Turns an inflated layout into typed view fields. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up ten required views by id in a fixed order and either returns a
 * binding holding them or throws, naming the first one not found. getRoot returns the same
 * ConstraintLayout that was given to bind. The labeled block lets all ten lookups share one
 * failure path.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

/**
 * Holds the views of R.layout.activity_login_code. Every public field is set once and is never
 * null, because only bind builds an instance and it throws first if any view is absent.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final RadioButton rbAgree;

  @NonNull
  public final SuperTextView stvLogin;

  @NonNull
  public final SuperTextView stvLoginPwd;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvPermissRule;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserRule;

  /**
   * Private, so bind is the only way to build one; the views are stored as given, without checks.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull RadioButton rbAgree, @NonNull SuperTextView stvLogin,
      @NonNull SuperTextView stvLoginPwd, @NonNull TextView tvLoginQq,
      @NonNull TextView tvLoginWechat, @NonNull TextView tvPermissRule, @NonNull TextView tvSend,
      @NonNull TextView tvUserRule) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.rbAgree = rbAgree;
    this.stvLogin = stvLogin;
    this.stvLoginPwd = stvLoginPwd;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginWechat = tvLoginWechat;
    this.tvPermissRule = tvPermissRule;
    this.tvSend = tvSend;
    this.tvUserRule = tvUserRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout attributes are resolved against
    // it, and the root is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so an inflated layout lacking any of the views throws.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The lookup order decides which id is reported: if both edt_phone and tv_send are absent, the
    // error names edt_phone.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.rb_agree;
      RadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.stv_login;
      SuperTextView stvLogin = ViewBindings.findChildViewById(rootView, id);
      if (stvLogin == null) {
        break missingId;
      }

      id = R.id.stv_login_pwd;
      SuperTextView stvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (stvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_permiss_rule;
      TextView tvPermissRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissRule == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_user_rule;
      TextView tvUserRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRule == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, edtCode, edtPhone, rbAgree,
          stvLogin, stvLoginPwd, tvLoginQq, tvLoginWechat, tvPermissRule, tvSend, tvUserRule);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
