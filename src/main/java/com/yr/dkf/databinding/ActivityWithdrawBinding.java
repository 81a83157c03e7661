/*
 * Gives typed access to the fifteen named views of the activity_withdraw layout and to its root.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks each view up by
 * id in a fixed order, then passes all of them, with the root cast to ConstraintLayout, to the
 * private constructor. A returned instance therefore has every field set and non-null, and one
 * absent view makes bind throw instead of returning a partial object.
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

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, since
   * the cast does not copy it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final SuperTextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final SuperTextView tvConfirm;

  @NonNull
  public final TextView tvEdtDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind after every view was checked. Several parameters
   * share a type, so two swapped TextView arguments in the call from bind would compile and
   * silently mix up the fields.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull EditText edtAmount,
      @NonNull ToolbarView toolbar, @NonNull ConstraintLayout topView, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull SuperTextView tvAll, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull SuperTextView tvConfirm,
      @NonNull TextView tvEdtDesc, @NonNull TextView tvHelp, @NonNull TextView tvRecord,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.edtAmount = edtAmount;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvConfirm = tvConfirm;
    this.tvEdtDesc = tvEdtDesc;
    this.tvHelp = tvHelp;
    this.tvRecord = tvRecord;
    this.tvTypeTitle = tvTypeTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means parent serves only to give the root layout params that fit it; attaching
    // happens in the addView below, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast that would throw ClassCastException is reached
   * only after all fifteen lookups succeed.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Example: bottom_view is found but edt_amount is not, so the block is left with id equal to
      // R.id.edt_amount, the other thirteen views are never searched, and the message names
      // edt_amount.
      id = R.id.bottom_view;
      // findChildViewById searches the children of rootView and returns null rather than throwing
      // when no view has the id, which is why each result is checked.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      SuperTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edt_desc;
      TextView tvEdtDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtDesc == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((ConstraintLayout) rootView, bottomView, edtAmount,
          toolbar, topView, tvAccount, tvAccountTitle, tvAll, tvBalance, tvBalanceTitle, tvConfirm,
          tvEdtDesc, tvHelp, tvRecord, tvTypeTitle, tvUser);
    }
    // The label above and this local can share the name missingId, because Java keeps labels apart
    // from variables. getResourceName gives the package:type/name form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
