/*
 * Gives typed, final access to the views of the fragment_mine_invate layout, whose root is a
 * RefreshLayout. Both inflate overloads end in bind, which looks up each required child id beneath
 * the root in a fixed order. It either builds the binding or throws, naming the first id it could
 * not find. The root is reachable both through getRoot and through smartRefresh, and the two hold
 * the same object. Fields are set once in the private constructor, so an instance can only come
 * from inflate or bind.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

public final class FragmentMineInvateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for smartRefresh.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout listTitleView;

  @NonNull
  public final LinearLayout llFanli;

  @NonNull
  public final LinearLayout llFanliEffective;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llIncomeEffective;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderEffective;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same
   * RefreshLayout that getRoot returns.
   */
  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final SuperTextView stvMiddle;

  @NonNull
  public final SuperTextView stvTopBg;

  @NonNull
  public final TextView tvFanli;

  @NonNull
  public final TextView tvFanliEffective;

  @NonNull
  public final TextView tvFanliTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeEffective;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderEffective;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so every instance comes from bind after all twenty-one id lookups have returned
   * non-null. It only stores references and checks nothing itself.
   */
  private FragmentMineInvateBinding(@NonNull RefreshLayout rootView, @NonNull LineChart lineChart,
      @NonNull ConstraintLayout listTitleView, @NonNull LinearLayout llFanli,
      @NonNull LinearLayout llFanliEffective, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llIncomeEffective, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderEffective, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout smartRefresh, @NonNull SuperTextView stvMiddle,
      @NonNull SuperTextView stvTopBg, @NonNull TextView tvFanli, @NonNull TextView tvFanliEffective,
      @NonNull TextView tvFanliTitle, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeEffective, @NonNull TextView tvIncomeTitle,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderEffective,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.listTitleView = listTitleView;
    this.llFanli = llFanli;
    this.llFanliEffective = llFanliEffective;
    this.llIncome = llIncome;
    this.llIncomeEffective = llIncomeEffective;
    this.llOrder = llOrder;
    this.llOrderEffective = llOrderEffective;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stvMiddle = stvMiddle;
    this.stvTopBg = stvTopBg;
    this.tvFanli = tvFanli;
    this.tvFanliEffective = tvFanliEffective;
    this.tvFanliTitle = tvFanliTitle;
    this.tvIncome = tvIncome;
    this.tvIncomeEffective = tvIncomeEffective;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvOrder = tvOrder;
    this.tvOrderEffective = tvOrderEffective;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    // Returns the root typed as RefreshLayout rather than the plain View the interface declares,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineInvateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root's layout attributes are not resolved against any
    // container, and the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineInvateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_mine_invate, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineInvateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, with id
    // still holding that lookup's id. The block otherwise always ends in the return, so the throw
    // runs only on a miss.
    missingId: {
      // The lookup order decides which id is reported when several views are absent, because only
      // the first miss is ever seen.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.list_title_view;
      ConstraintLayout listTitleView = ViewBindings.findChildViewById(rootView, id);
      if (listTitleView == null) {
        break missingId;
      }

      id = R.id.ll_fanli;
      LinearLayout llFanli = ViewBindings.findChildViewById(rootView, id);
      if (llFanli == null) {
        break missingId;
      }

      id = R.id.ll_fanli_effective;
      LinearLayout llFanliEffective = ViewBindings.findChildViewById(rootView, id);
      if (llFanliEffective == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_income_effective;
      LinearLayout llIncomeEffective = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeEffective == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_effective;
      LinearLayout llOrderEffective = ViewBindings.findChildViewById(rootView, id);
      if (llOrderEffective == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of searched for. A root of
      // another type throws ClassCastException here, before the lookups from stv_middle onward
      // run.
      RefreshLayout smartRefresh = (RefreshLayout) rootView;

      id = R.id.stv_middle;
      SuperTextView stvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (stvMiddle == null) {
        break missingId;
      }

      id = R.id.stv_top_bg;
      SuperTextView stvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (stvTopBg == null) {
        break missingId;
      }

      id = R.id.tv_fanli;
      TextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.tv_fanli_effective;
      TextView tvFanliEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvFanliEffective == null) {
        break missingId;
      }

      id = R.id.tv_fanli_title;
      TextView tvFanliTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFanliTitle == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_effective;
      TextView tvIncomeEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeEffective == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_effective;
      TextView tvOrderEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEffective == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // private rootView field.
      return new FragmentMineInvateBinding((RefreshLayout) rootView, lineChart, listTitleView,
          llFanli, llFanliEffective, llIncome, llIncomeEffective, llOrder, llOrderEffective,
          recyclerView, smartRefresh, stvMiddle, stvTopBg, tvFanli, tvFanliEffective, tvFanliTitle,
          tvIncome, tvIncomeEffective, tvIncomeTitle, tvOrder, tvOrderEffective, tvOrderTitle,
          tvTimeTitle);
    }
    // getResourceName turns the numeric id back into package:type/entry form. For example, if only
    // tv_order is absent, every earlier check passes, id holds R.id.tv_order, and the message ends
    // in id/tv_order.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; views checked after it are never
    // looked at.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
