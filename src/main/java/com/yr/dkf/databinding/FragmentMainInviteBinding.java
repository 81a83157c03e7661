/*
 * Connects the fragment_main_invite layout to code. inflate builds the tree and hands its root to
 * bind, and bind can also take a root inflated elsewhere. bind looks up twenty-five views by id in
 * a fixed order: the app bar, list, refresh layout, several containers and a run of text and image
 * views. Only when every one is found does it wrap them, with the root, in an instance whose
 * fields are final. The first absent id ends the search and is reported by its resource name in a
 * NullPointerException.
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

/**
 * Holds the views of R.layout.fragment_main_invite. Every public field is set once and is never
 * null, because only bind builds an instance and it throws first if any view is absent.
 */
public final class FragmentMainInviteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; it is the same view that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SuperTextView invateFriends;

  @NonNull
  public final TextView invateRules;

  @NonNull
  public final ImageView ivTotop;

  @NonNull
  public final ImageView ivGuize;

  @NonNull
  public final ImageView ivInvateFriends;

  @NonNull
  public final ConstraintLayout middleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final SuperTextView stvHeader;

  /**
   * Typed as a plain ConstraintLayout rather than a ToolbarView, so only ConstraintLayout methods
   * are available through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final SuperTextView tvIncomeAmount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final SuperTextView tvState;

  @NonNull
  public final SuperTextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTody;

  @NonNull
  public final TextView tvYestody;

  /**
   * Takes the views in the same order bind finds them. Only bind calls it, after every lookup has
   * returned non-null.
   */
  private FragmentMainInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SuperTextView invateFriends,
      @NonNull TextView invateRules, @NonNull ImageView ivTotop, @NonNull ImageView ivGuize,
      @NonNull ImageView ivInvateFriends, @NonNull ConstraintLayout middleView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout smartRefresh,
      @NonNull SuperTextView stvHeader, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout topBg, @NonNull TextView tvDesc, @NonNull TextView tvFanli,
      @NonNull TextView tvGroup, @NonNull TextView tvIncome, @NonNull SuperTextView tvIncomeAmount,
      @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull SuperTextView tvState, @NonNull SuperTextView tvTime, @NonNull TextView tvTitleName,
      @NonNull TextView tvTody, @NonNull TextView tvYestody) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.invateFriends = invateFriends;
    this.invateRules = invateRules;
    this.ivTotop = ivTotop;
    this.ivGuize = ivGuize;
    this.ivInvateFriends = ivInvateFriends;
    this.middleView = middleView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stvHeader = stvHeader;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvDesc = tvDesc;
    this.tvFanli = tvFanli;
    this.tvGroup = tvGroup;
    this.tvIncome = tvIncome;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.tvTody = tvTody;
    this.tvYestody = tvYestody;
  }

  /**
   * Returns the view given to bind, which is the freshly inflated layout root when the instance
   * came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to read the root's layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_main_invite, parent, false);
    // The single-argument inflate passes null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInviteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The block ends in a return, so the code after it is reached only through a break.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup is cast to AppBarLayout on assignment. A view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.invate_friends;
      SuperTextView invateFriends = ViewBindings.findChildViewById(rootView, id);
      if (invateFriends == null) {
        break missingId;
      }

      id = R.id.invate_rules;
      TextView invateRules = ViewBindings.findChildViewById(rootView, id);
      if (invateRules == null) {
        break missingId;
      }

      id = R.id.ivTotop;
      ImageView ivTotop = ViewBindings.findChildViewById(rootView, id);
      if (ivTotop == null) {
        break missingId;
      }

      id = R.id.iv_guize;
      ImageView ivGuize = ViewBindings.findChildViewById(rootView, id);
      if (ivGuize == null) {
        break missingId;
      }

      id = R.id.iv_invate_friends;
      ImageView ivInvateFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivInvateFriends == null) {
        break missingId;
      }

      id = R.id.middle_view;
      ConstraintLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // bind only finds this view; it sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // The field type is RefreshLayout, so the view with id smartRefresh must be that class or a
      // subclass of it.
      RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stv_header;
      SuperTextView stvHeader = ViewBindings.findChildViewById(rootView, id);
      if (stvHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ConstraintLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_amount;
      SuperTextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_state;
      // tv_state, tv_time and tv_income_amount are looked up as SuperTextView, a TextView subclass
      // from the coorchice library. Plain TextViews with these ids would fail the cast.
      SuperTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SuperTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_tody;
      TextView tvTody = ViewBindings.findChildViewById(rootView, id);
      if (tvTody == null) {
        break missingId;
      }

      id = R.id.tv_yestody;
      TextView tvYestody = ViewBindings.findChildViewById(rootView, id);
      if (tvYestody == null) {
        break missingId;
      }

      // The root itself is cast, so fragment_main_invite must have a ConstraintLayout as its root
      // element; every other view was matched by id below it.
      return new FragmentMainInviteBinding((ConstraintLayout) rootView, appBar, invateFriends,
          invateRules, ivTotop, ivGuize, ivInvateFriends, middleView, recyclerView, smartRefresh,
          stvHeader, toolbar, topBg, tvDesc, tvFanli, tvGroup, tvIncome, tvIncomeAmount, tvMonth,
          tvName, tvOrder, tvState, tvTime, tvTitleName, tvTody, tvYestody);
    }
    // Because lookups stop at the first null, several absent views still yield one message. With
    // tv_month and tv_name both missing, it names tv_month, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
