/*
 * Holds typed references to the views of the fragment_main_personal layout so callers can use them
 * without repeated id lookups. Instances come only from bind, reached directly or through either
 * inflate overload. inflate builds the view tree from the layout resource, then bind finds each
 * required child by id in a fixed order and hands them all to the private constructor. A missing
 * child stops bind with a NullPointerException naming the first absent id, so any instance that
 * exists has every field set. The root passed to bind must be a ConstraintLayout, since it is cast
 * to one and returned by getRoot.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

public final class FragmentMainPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface asks; it is the
   * same object bind received, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and filled once by the constructor; because bind builds an
   * instance only after every lookup succeeded, the NonNull marks hold for any instance a caller
   * can get.
   */
  @NonNull
  public final ConstraintLayout allOrderView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout finishOrderView;

  @NonNull
  public final ImageView ivAllOrder;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivOrderFinish;

  @NonNull
  public final ImageView ivOrderPay;

  @NonNull
  public final ImageView ivOrderWait;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTitleSetting;

  @NonNull
  public final ImageView ivTotop;

  @NonNull
  public final ConstraintLayout mineOrderView;

  @NonNull
  public final ConstraintLayout payedOrderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the project's own RefreshLayout class; if the view carrying this id is some other
   * type, the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final SuperTextView stvHeader;

  @NonNull
  public final SuperTextView stvPhoneBill;

  @NonNull
  public final SuperTextView stvWaitNum;

  @NonNull
  public final SuperTextView stvWithdraw;

  @NonNull
  public final ConstraintLayout systemView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final SuperTextView topBg;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAllOrderTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvMineOrderTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderFinishTitle;

  @NonNull
  public final TextView tvOrderPayTitle;

  @NonNull
  public final TextView tvOrderWaitTitle;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvToWait;

  /**
   * Declared as SuperTextView, unlike the other tv-prefixed fields, which are plain TextView;
   * changing the view type in the layout means changing this field, the constructor parameter and
   * the local in bind together.
   */
  @NonNull
  public final SuperTextView tvWarning;

  @NonNull
  public final ConstraintLayout uploadingOrderView;

  /**
   * Private, so bind is the only way in; it stores the arguments as given and does no checking of
   * its own. Adding a view means adding a field, a parameter here, an assignment, a lookup in bind
   * and the argument in bind's final call, all kept in the same position.
   */
  private FragmentMainPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allOrderView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout finishOrderView, @NonNull ImageView ivAllOrder,
      @NonNull ImageView ivLeft, @NonNull ImageView ivOrderFinish, @NonNull ImageView ivOrderPay,
      @NonNull ImageView ivOrderWait, @NonNull ImageView ivRight, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTitleSetting, @NonNull ImageView ivTotop,
      @NonNull ConstraintLayout mineOrderView, @NonNull ConstraintLayout payedOrderView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout smartRefresh,
      @NonNull SuperTextView stvHeader, @NonNull SuperTextView stvPhoneBill,
      @NonNull SuperTextView stvWaitNum, @NonNull SuperTextView stvWithdraw,
      @NonNull ConstraintLayout systemView, @NonNull ConstraintLayout toolbar,
      @NonNull SuperTextView topBg, @NonNull ConstraintLayout topView, @NonNull TextView tvAbout,
      @NonNull TextView tvAllOrderTitle, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvDesc, @NonNull TextView tvHelp,
      @NonNull TextView tvKefu, @NonNull TextView tvListTitle, @NonNull TextView tvMineOrderTitle,
      @NonNull TextView tvName, @NonNull TextView tvOrderFinishTitle,
      @NonNull TextView tvOrderPayTitle, @NonNull TextView tvOrderWaitTitle,
      @NonNull TextView tvSetting, @NonNull TextView tvTitleName, @NonNull TextView tvToWait,
      @NonNull SuperTextView tvWarning, @NonNull ConstraintLayout uploadingOrderView) {
    this.rootView = rootView;
    this.allOrderView = allOrderView;
    this.appBar = appBar;
    this.finishOrderView = finishOrderView;
    this.ivAllOrder = ivAllOrder;
    this.ivLeft = ivLeft;
    this.ivOrderFinish = ivOrderFinish;
    this.ivOrderPay = ivOrderPay;
    this.ivOrderWait = ivOrderWait;
    this.ivRight = ivRight;
    this.ivSetting = ivSetting;
    this.ivTitleSetting = ivTitleSetting;
    this.ivTotop = ivTotop;
    this.mineOrderView = mineOrderView;
    this.payedOrderView = payedOrderView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stvHeader = stvHeader;
    this.stvPhoneBill = stvPhoneBill;
    this.stvWaitNum = stvWaitNum;
    this.stvWithdraw = stvWithdraw;
    this.systemView = systemView;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.topView = topView;
    this.tvAbout = tvAbout;
    this.tvAllOrderTitle = tvAllOrderTitle;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDesc = tvDesc;
    this.tvHelp = tvHelp;
    this.tvKefu = tvKefu;
    this.tvListTitle = tvListTitle;
    this.tvMineOrderTitle = tvMineOrderTitle;
    this.tvName = tvName;
    this.tvOrderFinishTitle = tvOrderFinishTitle;
    this.tvOrderPayTitle = tvOrderPayTitle;
    this.tvOrderWaitTitle = tvOrderWaitTitle;
    this.tvSetting = tvSetting;
    this.tvTitleName = tvTitleName;
    this.tvToWait = tvToWait;
    this.tvWarning = tvWarning;
    this.uploadingOrderView = uploadingOrderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, already cast to ConstraintLayout, so a caller gets the top
    // of the tree rather than one of the children held in the fields.
    return rootView;
  }

  /**
   * Shortcut with no parent: the tree is built detached, so the root gets no layout params from a
   * parent and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentMainPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly; with attachToParent true and a null parent the call fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMainPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it, while the
    // parent is still passed so LayoutInflater can build layout params suited to it; attaching is
    // done by hand below, so root is the layout's own top view rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_main_personal, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup fails the inflated view is already in the parent
      // when the exception leaves this method.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose ids match, not only one inflated here; the ids are looked up
   * under rootView, and rootView itself must be a ConstraintLayout or the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentMainPersonalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break jumps to just past its closing brace, skipping the return, so leaving
    // the block that way always means a lookup came back null. The label shares its name with the
    // String declared after the block, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // id is set before each lookup, never after, so at any break it still holds the id that
      // failed; moving an assignment below its lookup would make the error name the previous view.
      id = R.id.all_order_view;
      // The lookup is generic, so the returned view is cast to the local's type on assignment; a
      // view with this id but of another class fails here with a ClassCastException.
      ConstraintLayout allOrderView = ViewBindings.findChildViewById(rootView, id);
      if (allOrderView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.finish_order_view;
      ConstraintLayout finishOrderView = ViewBindings.findChildViewById(rootView, id);
      if (finishOrderView == null) {
        break missingId;
      }

      id = R.id.iv_all_order;
      ImageView ivAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAllOrder == null) {
        break missingId;
      }

      // Worked case: if the layout lacks iv_left, the lookups for all_order_view through
      // iv_all_order succeed, id now holds R.id.iv_left, this test breaks, and the exception text
      // ends with the resource name for iv_left; later views are never checked, so only the first
      // missing one is reported.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_order_finish;
      ImageView ivOrderFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderFinish == null) {
        break missingId;
      }

      id = R.id.iv_order_pay;
      ImageView ivOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPay == null) {
        break missingId;
      }

      id = R.id.iv_order_wait;
      ImageView ivOrderWait = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderWait == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_title_setting;
      ImageView ivTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSetting == null) {
        break missingId;
      }

      // This id, like recyclerView and smartRefresh, is written in camel case, unlike the snake
      // case ids around it; the spelling here must match the layout exactly, while the field name
      // comes out the same in either style.
      id = R.id.ivTotop;
      ImageView ivTotop = ViewBindings.findChildViewById(rootView, id);
      if (ivTotop == null) {
        break missingId;
      }

      id = R.id.mine_order_view;
      ConstraintLayout mineOrderView = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderView == null) {
        break missingId;
      }

      id = R.id.payed_order_view;
      ConstraintLayout payedOrderView = ViewBindings.findChildViewById(rootView, id);
      if (payedOrderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stv_header;
      SuperTextView stvHeader = ViewBindings.findChildViewById(rootView, id);
      if (stvHeader == null) {
        break missingId;
      }

      id = R.id.stv_phone_bill;
      SuperTextView stvPhoneBill = ViewBindings.findChildViewById(rootView, id);
      if (stvPhoneBill == null) {
        break missingId;
      }

      id = R.id.stv_wait_num;
      SuperTextView stvWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (stvWaitNum == null) {
        break missingId;
      }

      id = R.id.stv_withdraw;
      SuperTextView stvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (stvWithdraw == null) {
        break missingId;
      }

      id = R.id.system_view;
      ConstraintLayout systemView = ViewBindings.findChildViewById(rootView, id);
      if (systemView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      SuperTextView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_all_order_title;
      TextView tvAllOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrderTitle == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_order_title;
      TextView tvMineOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_finish_title;
      TextView tvOrderFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_title;
      TextView tvOrderPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_title;
      TextView tvOrderWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWaitTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_to_wait;
      TextView tvToWait = ViewBindings.findChildViewById(rootView, id);
      if (tvToWait == null) {
        break missingId;
      }

      // The lookups follow the field order; that order only decides which id is reported when
      // several are missing, not whether bind succeeds.
      id = R.id.tv_warning;
      SuperTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.uploading_order_view;
      ConstraintLayout uploadingOrderView = ViewBindings.findChildViewById(rootView, id);
      if (uploadingOrderView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null. The
      // arguments must line up with the constructor's parameters position by position; several
      // neighbours share a type, such as mineOrderView and payedOrderView, so a swap would still
      // compile.
      return new FragmentMainPersonalBinding((ConstraintLayout) rootView, allOrderView, appBar,
          finishOrderView, ivAllOrder, ivLeft, ivOrderFinish, ivOrderPay, ivOrderWait, ivRight,
          ivSetting, ivTitleSetting, ivTotop, mineOrderView, payedOrderView, recyclerView,
          smartRefresh, stvHeader, stvPhoneBill, stvWaitNum, stvWithdraw, systemView, toolbar,
          topBg, topView, tvAbout, tvAllOrderTitle, tvBalance, tvBalanceTitle, tvDesc, tvHelp,
          tvKefu, tvListTitle, tvMineOrderTitle, tvName, tvOrderFinishTitle, tvOrderPayTitle,
          tvOrderWaitTitle, tvSetting, tvTitleName, tvToWait, tvWarning, uploadingOrderView);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, which makes the message point at the layout entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
