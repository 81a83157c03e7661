/*
 * Holds typed references to the views of the activity_free layout, so callers read fields instead
 * of looking views up themselves. Both inflate overloads create the layout and pass its root to
 * bind. Bind looks up each of the 25 required child views by id, stops at the first one that is
 * absent and throws with that view's resource name. On success the private constructor stores the
 * root and every view it found in final fields. The class keeps no other state, so an instance
 * stays tied to the single view tree it was bound to.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ansen.shape.AnsenLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

public final class ActivityFreeBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. Bind casts it to ConstraintLayout, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout freeNumView;

  @NonNull
  public final AnsenLinearLayout invateRules;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivFifth;

  @NonNull
  public final ImageFilterView ivFirst;

  @NonNull
  public final ImageFilterView ivForth;

  @NonNull
  public final ImageFilterView ivSecond;

  @NonNull
  public final ImageFilterView ivThird;

  @NonNull
  public final ImageFilterView line1;

  @NonNull
  public final ImageFilterView line2;

  @NonNull
  public final ImageFilterView line3;

  @NonNull
  public final ImageFilterView line4;

  @NonNull
  public final AnsenLinearLayout mineFreeOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  /**
   * Declared and looked up as an ImageView, not a TextView, so TextView methods are not available
   * on it without a cast.
   */
  @NonNull
  public final ImageView tvInfo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null; the constructor just stores them.
   */
  private ActivityFreeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout freeNumView, @NonNull AnsenLinearLayout invateRules,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivFifth,
      @NonNull ImageFilterView ivFirst, @NonNull ImageFilterView ivForth,
      @NonNull ImageFilterView ivSecond, @NonNull ImageFilterView ivThird,
      @NonNull ImageFilterView line1, @NonNull ImageFilterView line2,
      @NonNull ImageFilterView line3, @NonNull ImageFilterView line4,
      @NonNull AnsenLinearLayout mineFreeOrder, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout smartRefresh, @NonNull View topView, @NonNull TextView tvFifth,
      @NonNull TextView tvFirst, @NonNull TextView tvForth, @NonNull ImageView tvInfo,
      @NonNull TextView tvNum, @NonNull TextView tvNumTitle, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.freeNumView = freeNumView;
    this.invateRules = invateRules;
    this.ivBack = ivBack;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivForth = ivForth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.mineFreeOrder = mineFreeOrder;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.topView = topView;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvInfo = tvInfo;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching is done by hand below so that bind still receives the root.
    View root = inflater.inflate(R.layout.activity_free, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // it just tried, and only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView, so an id carried by the root itself
      // is not matched here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.free_num_view;
      ConstraintLayout freeNumView = ViewBindings.findChildViewById(rootView, id);
      if (freeNumView == null) {
        break missingId;
      }

      id = R.id.invate_rules;
      AnsenLinearLayout invateRules = ViewBindings.findChildViewById(rootView, id);
      if (invateRules == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fifth;
      ImageFilterView ivFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivFifth == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageFilterView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_forth;
      ImageFilterView ivForth = ViewBindings.findChildViewById(rootView, id);
      if (ivForth == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageFilterView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageFilterView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageFilterView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageFilterView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageFilterView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageFilterView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.mine_free_order;
      AnsenLinearLayout mineFreeOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineFreeOrder == null) {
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

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_forth;
      TextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ImageView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView tvNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; the order of the arguments must match the
      // constructor's parameter list.
      return new ActivityFreeBinding((ConstraintLayout) rootView, appBar, freeNumView, invateRules,
          ivBack, ivFifth, ivFirst, ivForth, ivSecond, ivThird, line1, line2, line3, line4,
          mineFreeOrder, recyclerView, smartRefresh, topView, tvFifth, tvFirst, tvForth, tvInfo,
          tvNum, tvNumTitle, tvSecond, tvThird);
    }
    // Only the first missing view is reported. For example, if tv_num alone is absent, every check
    // up to tv_info passes and the message ends with a resource name of the form
    // package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
