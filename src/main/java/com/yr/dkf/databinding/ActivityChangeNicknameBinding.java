/*
 * Binds the views of the activity_change_nickname layout to typed final fields: a nickname
 * EditText, a toolbar and two SuperTextViews. inflate creates the tree and passes its root to
 * bind, which finds the four required children and builds the object through the private
 * constructor. bind may also be used on a tree inflated elsewhere. getRoot returns the top
 * ConstraintLayout.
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

public final class ActivityChangeNicknameBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SuperTextView topView;

  @NonNull
  public final SuperTextView tvConfirm;

  private ActivityChangeNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtNickname, @NonNull ToolbarView toolbar, @NonNull SuperTextView topView,
      @NonNull SuperTextView tvConfirm) {
    this.rootView = rootView;
    this.edtNickname = edtNickname;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides the layout params. The root is attached by hand when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Falling out through a break is the only way to reach the throw below, and id then holds the
    // ID that was not found.
    missingId: {
      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      SuperTextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityChangeNicknameBinding((ConstraintLayout) rootView, edtNickname, toolbar,
          topView, tvConfirm);
    }
    // A layout missing top_view stops at that lookup and never checks tv_confirm, so the message
    // names top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
