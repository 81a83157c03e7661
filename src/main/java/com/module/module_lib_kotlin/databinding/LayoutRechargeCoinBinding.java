/*
 * Binds the views of the layout_recharge_coin layout to typed public fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated view to bind, and both routes end in bind. bind looks up
 * eighteen child views by id and passes them to the private constructor. The root must be a
 * RechargeCoinSelectionLayout and every one of the eighteen ids must be found, or bind throws
 * before any instance exists. Once built, the instance holds only final references and never
 * changes.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.module.module_lib_kotlin.widget.RechargeCoinSelectionLayout;

/**
 * Implementing ViewBinding with a narrower return type lets getRoot hand back the root as a
 * RechargeCoinSelectionLayout instead of a plain View.
 */
public final class LayoutRechargeCoinBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, unlike the child fields below.
   */
  @NonNull
  private final RechargeCoinSelectionLayout rootView;

  /**
   * The suffixes 198, 298, 50, 518, 6 and 98 each appear in exactly one LinearLayout field, one
   * tvCoin field and one tvMoney field, and each field is filled from the id with the matching
   * suffix.
   */
  @NonNull
  public final LinearLayout llMoney198;

  @NonNull
  public final LinearLayout llMoney298;

  @NonNull
  public final LinearLayout llMoney50;

  @NonNull
  public final LinearLayout llMoney518;

  @NonNull
  public final LinearLayout llMoney6;

  @NonNull
  public final LinearLayout llMoney98;

  @NonNull
  public final TextView tvCoin198;

  @NonNull
  public final TextView tvCoin298;

  @NonNull
  public final TextView tvCoin50;

  @NonNull
  public final TextView tvCoin518;

  @NonNull
  public final TextView tvCoin6;

  @NonNull
  public final TextView tvCoin98;

  @NonNull
  public final TextView tvMoney198;

  @NonNull
  public final TextView tvMoney298;

  @NonNull
  public final TextView tvMoney50;

  @NonNull
  public final TextView tvMoney518;

  @NonNull
  public final TextView tvMoney6;

  @NonNull
  public final TextView tvMoney98;

  private LayoutRechargeCoinBinding(@NonNull RechargeCoinSelectionLayout rootView,
      @NonNull LinearLayout llMoney198, @NonNull LinearLayout llMoney298,
      @NonNull LinearLayout llMoney50, @NonNull LinearLayout llMoney518,
      @NonNull LinearLayout llMoney6, @NonNull LinearLayout llMoney98,
      @NonNull TextView tvCoin198, @NonNull TextView tvCoin298, @NonNull TextView tvCoin50,
      @NonNull TextView tvCoin518, @NonNull TextView tvCoin6, @NonNull TextView tvCoin98,
      @NonNull TextView tvMoney198, @NonNull TextView tvMoney298, @NonNull TextView tvMoney50,
      @NonNull TextView tvMoney518, @NonNull TextView tvMoney6, @NonNull TextView tvMoney98) {
    this.rootView = rootView;
    this.llMoney198 = llMoney198;
    this.llMoney298 = llMoney298;
    this.llMoney50 = llMoney50;
    this.llMoney518 = llMoney518;
    this.llMoney6 = llMoney6;
    this.llMoney98 = llMoney98;
    this.tvCoin198 = tvCoin198;
    this.tvCoin298 = tvCoin298;
    this.tvCoin50 = tvCoin50;
    this.tvCoin518 = tvCoin518;
    this.tvCoin6 = tvCoin6;
    this.tvCoin98 = tvCoin98;
    this.tvMoney198 = tvMoney198;
    this.tvMoney298 = tvMoney298;
    this.tvMoney50 = tvMoney50;
    this.tvMoney518 = tvMoney518;
    this.tvMoney6 = tvMoney6;
    this.tvMoney98 = tvMoney98;
  }

  @Override
  @NonNull
  public RechargeCoinSelectionLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to parent while leaving the attaching to the next step, so the returned view is the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.layout_recharge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The lookups run in field order and stop at the first id that is not found, so only that one id
   * is reported even when several views are missing.
   */
  @NonNull
  public static LayoutRechargeCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId leaves this labeled block and skips the return, so the code after the block
    // runs only when a lookup came back null, with id still holding that lookup's id.
    missingId: {
      id = R.id.ll_money198;
      LinearLayout llMoney198 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney198 == null) {
        break missingId;
      }

      id = R.id.ll_money298;
      LinearLayout llMoney298 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney298 == null) {
        break missingId;
      }

      id = R.id.ll_money50;
      LinearLayout llMoney50 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney50 == null) {
        break missingId;
      }

      id = R.id.ll_money518;
      LinearLayout llMoney518 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney518 == null) {
        break missingId;
      }

      id = R.id.ll_money6;
      LinearLayout llMoney6 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney6 == null) {
        break missingId;
      }

      id = R.id.ll_money98;
      LinearLayout llMoney98 = ViewBindings.findChildViewById(rootView, id);
      if (llMoney98 == null) {
        break missingId;
      }

      id = R.id.tvCoin198;
      TextView tvCoin198 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin198 == null) {
        break missingId;
      }

      id = R.id.tvCoin298;
      TextView tvCoin298 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin298 == null) {
        break missingId;
      }

      id = R.id.tvCoin50;
      TextView tvCoin50 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin50 == null) {
        break missingId;
      }

      id = R.id.tvCoin518;
      TextView tvCoin518 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin518 == null) {
        break missingId;
      }

      id = R.id.tvCoin6;
      TextView tvCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin6 == null) {
        break missingId;
      }

      id = R.id.tvCoin98;
      TextView tvCoin98 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin98 == null) {
        break missingId;
      }

      id = R.id.tvMoney198;
      TextView tvMoney198 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney198 == null) {
        break missingId;
      }

      id = R.id.tvMoney298;
      TextView tvMoney298 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney298 == null) {
        break missingId;
      }

      id = R.id.tvMoney50;
      TextView tvMoney50 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney50 == null) {
        break missingId;
      }

      id = R.id.tvMoney518;
      TextView tvMoney518 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney518 == null) {
        break missingId;
      }

      id = R.id.tvMoney6;
      TextView tvMoney6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney6 == null) {
        break missingId;
      }

      id = R.id.tvMoney98;
      TextView tvMoney98 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney98 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RechargeCoinSelectionLayout, and
      // it is reached only after all eighteen lookups succeed.
      return new LayoutRechargeCoinBinding((RechargeCoinSelectionLayout) rootView, llMoney198,
          llMoney298, llMoney50, llMoney518, llMoney6, llMoney98, tvCoin198, tvCoin298, tvCoin50,
          tvCoin518, tvCoin6, tvCoin98, tvMoney198, tvMoney298, tvMoney50, tvMoney518, tvMoney6,
          tvMoney98);
    }
    // Example: if no view with id ll_money298 exists, the second lookup breaks out with id set to
    // R.id.ll_money298, and getResourceName turns it into a full name of the form
    // package:id/ll_money298. getResourceName itself throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means every binding that bind or inflate returns
    // carries all of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
