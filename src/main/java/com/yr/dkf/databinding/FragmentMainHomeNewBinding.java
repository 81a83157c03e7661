/*
 * Binds the fragment_main_home_new layout, exposing its root and twenty-five child views as typed
 * final fields. Both inflate overloads inflate the layout and hand the tree to bind. bind looks up
 * each view by id in a fixed order inside a labelled block, and the constructor runs only after
 * all of them are found, so a returned binding holds no null field. The first missing view breaks
 * out of the block, and its id is turned into a resource name for a NullPointerException. Several
 * ids, such as iv_more, magicIndicator and the stv_ and tv_ ones, also appear in
 * fragment_main_home, but each lookup is confined to the tree passed to bind, so the two bindings
 * read only their own views.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.yr.dkf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainHomeNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike noticeView and topView, which are also ConstraintLayouts,
   * this is the inflated tree itself, cast in bind rather than found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SuperTextView bgBtns;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivTotop;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A nested container found by id under the root, separate from the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout noticeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout smartRefresh;

  @NonNull
  public final SuperTextView stvFirst;

  @NonNull
  public final SuperTextView stvInfo;

  @NonNull
  public final SuperTextView stvSearch;

  @NonNull
  public final SuperTextView stvSecond;

  @NonNull
  public final SuperTextView stvThird;

  /**
   * Another nested container found by id; like noticeView, it is a required lookup, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvInvation;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final UltraViewPager uvpSlide;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, after all twenty-five lookups have succeeded. Argument order must match
   * the call in bind, because many parameters share a type (six SuperTextView, seven TextView,
   * four ImageView), so a swap would still compile but attach a field to the wrong view.
   */
  private FragmentMainHomeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SuperTextView bgBtns, @NonNull ImageView ivAd,
      @NonNull ImageView ivMore, @NonNull ImageView ivNotice, @NonNull ImageView ivTotop,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout noticeView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout smartRefresh,
      @NonNull SuperTextView stvFirst, @NonNull SuperTextView stvInfo,
      @NonNull SuperTextView stvSearch, @NonNull SuperTextView stvSecond,
      @NonNull SuperTextView stvThird, @NonNull ConstraintLayout topView, @NonNull TextView tvActive,
      @NonNull TextView tvFirst, @NonNull TextView tvFree, @NonNull TextView tvHot,
      @NonNull TextView tvInvation, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull UltraViewPager uvpSlide, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgBtns = bgBtns;
    this.ivAd = ivAd;
    this.ivMore = ivMore;
    this.ivNotice = ivNotice;
    this.ivTotop = ivTotop;
    this.magicIndicator = magicIndicator;
    this.noticeView = noticeView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stvFirst = stvFirst;
    this.stvInfo = stvInfo;
    this.stvSearch = stvSearch;
    this.stvSecond = stvSecond;
    this.stvThird = stvThird;
    this.topView = topView;
    this.tvActive = tvActive;
    this.tvFirst = tvFirst;
    this.tvFree = tvFree;
    this.tvHot = tvHot;
    this.tvInvation = tvInvation;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.uvpSlide = uvpSlide;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentMainHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root instead of the parent;
    // the parent is still passed for layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_main_home_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated instance of this layout, not only one made by inflate. All
   * twenty-five views are required, and the search stops at the first miss.
   */
  @NonNull
  public static FragmentMainHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path leaves through the return inside the block, so the code after the
    // block runs only when a lookup has failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_btns;
      SuperTextView bgBtns = ViewBindings.findChildViewById(rootView, id);
      if (bgBtns == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.ivTotop;
      ImageView ivTotop = ViewBindings.findChildViewById(rootView, id);
      if (ivTotop == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.notice_view;
      ConstraintLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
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

      id = R.id.stv_first;
      SuperTextView stvFirst = ViewBindings.findChildViewById(rootView, id);
      if (stvFirst == null) {
        break missingId;
      }

      id = R.id.stv_info;
      SuperTextView stvInfo = ViewBindings.findChildViewById(rootView, id);
      if (stvInfo == null) {
        break missingId;
      }

      id = R.id.stv_search;
      SuperTextView stvSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.stv_second;
      SuperTextView stvSecond = ViewBindings.findChildViewById(rootView, id);
      if (stvSecond == null) {
        break missingId;
      }

      id = R.id.stv_third;
      SuperTextView stvThird = ViewBindings.findChildViewById(rootView, id);
      if (stvThird == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_invation;
      TextView tvInvation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvation == null) {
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

      id = R.id.uvp_slide;
      UltraViewPager uvpSlide = ViewBindings.findChildViewById(rootView, id);
      if (uvpSlide == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentMainHomeNewBinding((ConstraintLayout) rootView, appBar, bgBtns, ivAd,
          ivMore, ivNotice, ivTotop, magicIndicator, noticeView, recyclerView, smartRefresh,
          stvFirst, stvInfo, stvSearch, stvSecond, stvThird, topView, tvActive, tvFirst, tvFree,
          tvHot, tvInvation, tvSecond, tvThird, uvpSlide, viewFlipper);
    }
    // For example, if app_bar through iv_notice are all found but ivTotop is not, id was last set
    // to R.id.ivTotop, and getResourceName gives a name of the form <package>:id/ivTotop for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
