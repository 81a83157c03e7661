/*
 * Turns the activity_hot layout into a typed holder of its views. inflate builds the view tree
 * from that layout resource, then bind looks up 28 child views by resource id and hands them, with
 * the root, to the private constructor. Each reference is final and set once, so callers read the
 * public fields instead of searching the tree themselves. bind can also be called alone on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout and every id is present. If any
 * lookup finds nothing, no binding is made and a NullPointerException names the first missing id
 * in lookup order.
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

import com.ansen.shape.AnsenFrameLayout;
import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

public final class ActivityHotBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; it is the one view
     * a caller needs to place the whole layout on screen.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first, second and third groups mirror each other. Each has an image, a container, a
     * title, a sale number, a fanli text, and price, price title and price tokit texts. Only the
     * container type differs: AnsenFrameLayout here, ConstraintLayout for the other two.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final AnsenFrameLayout firstView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ConstraintLayout secondView;

    /**
     * RefreshLayout comes from the project's own module library, not from AndroidX, yet bind looks
     * it up by the smartRefresh id like any other view.
     */
    @NonNull
    public final RefreshLayout smartRefresh;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout thirdView;

    @NonNull
    public final TextView tvFanliFirst;

    @NonNull
    public final TextView tvFanliSecond;

    @NonNull
    public final TextView tvFanliThird;

    /**
     * Sale numbers use SuperTextView while titles and prices are plain TextViews. The generic
     * lookup in bind takes its type from the variable it is assigned to. So if the layout puts a
     * view of another class under this id, bind fails with ClassCastException at the assignment,
     * not with the missing-view error.
     */
    @NonNull
    public final SuperTextView tvFirstSaleNum;

    @NonNull
    public final TextView tvFirstTitle;

    @NonNull
    public final TextView tvPriceFirst;

    @NonNull
    public final TextView tvPriceSecond;

    @NonNull
    public final TextView tvPriceThird;

    @NonNull
    public final TextView tvPriceTitleFirst;

    @NonNull
    public final TextView tvPriceTitleSecond;

    @NonNull
    public final TextView tvPriceTitleThird;

    @NonNull
    public final TextView tvPriceTokitFirst;

    @NonNull
    public final TextView tvPriceTokitSecond;

    @NonNull
    public final TextView tvPriceTokitThird;

    @NonNull
    public final SuperTextView tvSecondSaleNum;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final SuperTextView tvThirdSaleNum;

    @NonNull
    public final TextView tvThirdTitle;

    /**
     * tvTime stands outside the three groups and is the last id bind checks.
     */
    @NonNull
    public final TextView tvTime;

    private ActivityHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
            @NonNull AnsenFrameLayout firstView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
            @NonNull ImageView secondImage, @NonNull ConstraintLayout secondView,
            @NonNull RefreshLayout smartRefresh, @NonNull ImageView thirdImage,
            @NonNull ConstraintLayout thirdView, @NonNull TextView tvFanliFirst, @NonNull TextView tvFanliSecond,
            @NonNull TextView tvFanliThird, @NonNull SuperTextView tvFirstSaleNum, @NonNull TextView tvFirstTitle,
            @NonNull TextView tvPriceFirst, @NonNull TextView tvPriceSecond, @NonNull TextView tvPriceThird,
            @NonNull TextView tvPriceTitleFirst, @NonNull TextView tvPriceTitleSecond,
            @NonNull TextView tvPriceTitleThird, @NonNull TextView tvPriceTokitFirst,
            @NonNull TextView tvPriceTokitSecond, @NonNull TextView tvPriceTokitThird,
            @NonNull SuperTextView tvSecondSaleNum, @NonNull TextView tvSecondTitle,
            @NonNull SuperTextView tvThirdSaleNum, @NonNull TextView tvThirdTitle, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.firstView = firstView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.secondImage = secondImage;
        this.secondView = secondView;
        this.smartRefresh = smartRefresh;
        this.thirdImage = thirdImage;
        this.thirdView = thirdView;
        this.tvFanliFirst = tvFanliFirst;
        this.tvFanliSecond = tvFanliSecond;
        this.tvFanliThird = tvFanliThird;
        this.tvFirstSaleNum = tvFirstSaleNum;
        this.tvFirstTitle = tvFirstTitle;
        this.tvPriceFirst = tvPriceFirst;
        this.tvPriceSecond = tvPriceSecond;
        this.tvPriceThird = tvPriceThird;
        this.tvPriceTitleFirst = tvPriceTitleFirst;
        this.tvPriceTitleSecond = tvPriceTitleSecond;
        this.tvPriceTitleThird = tvPriceTitleThird;
        this.tvPriceTokitFirst = tvPriceTokitFirst;
        this.tvPriceTokitSecond = tvPriceTokitSecond;
        this.tvPriceTokitThird = tvPriceTokitThird;
        this.tvSecondSaleNum = tvSecondSaleNum;
        this.tvSecondTitle = tvSecondTitle;
        this.tvThirdSaleNum = tvThirdSaleNum;
        this.tvThirdTitle = tvThirdTitle;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same instance captured at construction on every call; the binding never creates
     * or replaces views afterwards.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. The root gets no layout params from a container
     * and stays detached until the caller places it, for example through setContentView.
     */
    @NonNull
    public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lends its LayoutParams to the root during inflation. Passing
     * attachToParent as true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static ActivityHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root itself rather
        // than the parent. That root is the view bind must receive, and attaching is done by hand
        // just below.
        View root = inflater.inflate(R.layout.activity_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, bind receives the freshly inflated root, so both paths go
        // through the same id checks.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere too. Every id must resolve beneath it, and the root itself
     * must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityHotBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the error
        // code after it. Only a full run of all 28 lookups reaches the return, and on the error
        // path id holds the lookup that just failed.
        missingId: {
            // Order decides the error. If first_image and tv_time were both absent, the break
            // happens here and the message names first_image; tv_time is never reached.
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.first_view;
            AnsenFrameLayout firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.second_view;
            ConstraintLayout secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.third_image;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.third_view;
            ConstraintLayout thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.tv_fanli_first;
            TextView tvFanliFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFanliFirst == null) {
                break missingId;
            }

            id = R.id.tv_fanli_second;
            TextView tvFanliSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvFanliSecond == null) {
                break missingId;
            }

            id = R.id.tv_fanli_third;
            TextView tvFanliThird = ViewBindings.findChildViewById(rootView, id);
            if (tvFanliThird == null) {
                break missingId;
            }

            id = R.id.tv_first_sale_num;
            SuperTextView tvFirstSaleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstSaleNum == null) {
                break missingId;
            }

            id = R.id.tv_first_title;
            TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstTitle == null) {
                break missingId;
            }

            id = R.id.tv_price_first;
            TextView tvPriceFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceFirst == null) {
                break missingId;
            }

            id = R.id.tv_price_second;
            TextView tvPriceSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSecond == null) {
                break missingId;
            }

            id = R.id.tv_price_third;
            TextView tvPriceThird = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceThird == null) {
                break missingId;
            }

            id = R.id.tv_price_title_first;
            TextView tvPriceTitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitleFirst == null) {
                break missingId;
            }

            id = R.id.tv_price_title_second;
            TextView tvPriceTitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitleSecond == null) {
                break missingId;
            }

            id = R.id.tv_price_title_third;
            TextView tvPriceTitleThird = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitleThird == null) {
                break missingId;
            }

            id = R.id.tv_price_tokit_first;
            TextView tvPriceTokitFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTokitFirst == null) {
                break missingId;
            }

            id = R.id.tv_price_tokit_second;
            TextView tvPriceTokitSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTokitSecond == null) {
                break missingId;
            }

            id = R.id.tv_price_tokit_third;
            TextView tvPriceTokitThird = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTokitThird == null) {
                break missingId;
            }

            id = R.id.tv_second_sale_num;
            SuperTextView tvSecondSaleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondSaleNum == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tv_third_sale_num;
            SuperTextView tvThirdSaleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdSaleNum == null) {
                break missingId;
            }

            id = R.id.tv_third_title;
            TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. A root of another class fails here
            // with ClassCastException even though all children were found.
            return new ActivityHotBinding((ConstraintLayout) rootView, firstImage, firstView, ivBack, recyclerView,
                    secondImage, secondView, smartRefresh, thirdImage, thirdView, tvFanliFirst, tvFanliSecond,
                    tvFanliThird, tvFirstSaleNum, tvFirstTitle, tvPriceFirst, tvPriceSecond, tvPriceThird,
                    tvPriceTitleFirst, tvPriceTitleSecond, tvPriceTitleThird, tvPriceTokitFirst, tvPriceTokitSecond,
                    tvPriceTokitThird, tvSecondSaleNum, tvSecondTitle, tvThirdSaleNum, tvThirdTitle, tvTime);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name, so a
        // missing tv_time would be reported with a name ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only on the break path, so the cast and constructor never see a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
