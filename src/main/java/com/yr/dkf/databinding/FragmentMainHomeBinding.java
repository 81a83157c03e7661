/*
 * Wraps the fragment_main_home layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind, and both paths end in bind. bind resolves
 * all twelve child views by id and only then builds the object through the private constructor. A
 * returned binding therefore has every field non-null for its whole life, while any absent view
 * stops construction with an exception naming that view's id.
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
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator magicIndicator;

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

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument arriving here is null.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout smartRefresh, @NonNull SuperTextView stvFirst,
      @NonNull SuperTextView stvInfo, @NonNull SuperTextView stvSearch,
      @NonNull SuperTextView stvSecond, @NonNull SuperTextView stvThird, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stvFirst = stvFirst;
    this.stvInfo = stvInfo;
    this.stvSearch = stvSearch;
    this.stvSecond = stvSecond;
    this.stvThird = stvThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent; passing parent still lets the root take layout params from it, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one absent; once a lookup fails, the
   * views after it are not searched.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // twelve children were found.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, ivMore, magicIndicator,
          recyclerView, smartRefresh, stvFirst, stvInfo, stvSearch, stvSecond, stvThird, tvFirst,
          tvSecond, tvThird);
    }
    // For example, if iv_more is found but magicIndicator is not, id still holds
    // R.id.magicIndicator here, and getResourceName gives a full name of the form
    // <package>:id/magicIndicator for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
