/*
 * A LinearLayout that turns six inflated child rows into a single-choice picker of recharge
 * amounts and exposes the chosen amount through currentAmounts. After inflation, each row is
 * recorded in list in a fixed order, together with its coin and money text views, its amount and
 * its view id, and the layout listens for clicks on every row. Each click, and one first pass
 * right after inflation, goes through setCurrentState. That method walks list once, stores the
 * amount of the matching row and repaints every row as either highlighted or plain. The rows must
 * be recorded before the first call to setCurrentState, since it only visits what list holds.
 */
package com.module.module_lib_kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.module.module_lib_kotlin.R

class RechargeCoinSelectionLayout : LinearLayout, View.OnClickListener {

    /**
     * Row records in the order they are added in onFinishInflate; setCurrentState repaints them in
     * this order.
     */
    private val list = ArrayList<RechargeAmountsState>(6)

    /**
     * Amount of the last highlighted row; it starts at 6 to match the row flagged as selected at
     * inflation, and only setCurrentState changes it.
     */
    var currentAmounts = 6
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs once the child views exist; all eighteen ids must be present among the children,
     * because the platform-typed results are used without null checks and a missing one ends in a
     * NullPointerException, either at setOnClickListener or at the !! in setAmountsState.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val llMoney6 = findViewById<LinearLayout>(R.id.ll_money6)
        val llMoney50 = findViewById<LinearLayout>(R.id.ll_money50)
        val llMoney98 = findViewById<LinearLayout>(R.id.ll_money98)
        val llMoney198 = findViewById<LinearLayout>(R.id.ll_money198)
        val llMoney298 = findViewById<LinearLayout>(R.id.ll_money298)
        val llMoney518 = findViewById<LinearLayout>(R.id.ll_money518)

        val tvCoin6 = findViewById<TextView>(R.id.tvCoin6)
        val tvCoin50 = findViewById<TextView>(R.id.tvCoin50)
        val tvCoin98 = findViewById<TextView>(R.id.tvCoin98)
        val tvCoin198 = findViewById<TextView>(R.id.tvCoin198)
        val tvCoin298 = findViewById<TextView>(R.id.tvCoin298)
        val tvCoin518 = findViewById<TextView>(R.id.tvCoin518)

        val tvMoney6 = findViewById<TextView>(R.id.tvMoney6)
        val tvMoney50 = findViewById<TextView>(R.id.tvMoney50)
        val tvMoney98 = findViewById<TextView>(R.id.tvMoney98)
        val tvMoney198 = findViewById<TextView>(R.id.tvMoney198)
        val tvMoney298 = findViewById<TextView>(R.id.tvMoney298)
        val tvMoney518 = findViewById<TextView>(R.id.tvMoney518)

        llMoney6.setOnClickListener(this)
        llMoney50.setOnClickListener(this)
        llMoney98.setOnClickListener(this)
        llMoney198.setOnClickListener(this)
        llMoney298.setOnClickListener(this)
        llMoney518.setOnClickListener(this)

        // Only the 6 row starts flagged, so it is the initial selection; these records must exist
        // before setCurrentState runs below.
        changeViewState(llMoney6, tvCoin6, tvMoney6, true, 6, R.id.ll_money6)
        changeViewState(llMoney50, tvCoin50, tvMoney50, false, 50, R.id.ll_money50)
        changeViewState(llMoney98, tvCoin98, tvMoney98, false, 98, R.id.ll_money98)
        changeViewState(llMoney198, tvCoin198, tvMoney198, false, 198, R.id.ll_money198)
        changeViewState(llMoney298, tvCoin298, tvMoney298, false, 298, R.id.ll_money298)
        changeViewState(llMoney518, tvCoin518, tvMoney518, false, 518, R.id.ll_money518)
        // -1 matches no id, so only the entry initially flagged as selected gets highlighted
        setCurrentState(-1)
    }

    /**
     * Ids outside the six rows fall through the when and change nothing; for example, a tap on
     * ll_money198 sets currentAmounts to 198 and highlights only that row.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_money6 -> setCurrentState(R.id.ll_money6)
            R.id.ll_money50 -> setCurrentState(R.id.ll_money50)
            R.id.ll_money98 -> setCurrentState(R.id.ll_money98)
            R.id.ll_money198 -> setCurrentState(R.id.ll_money198)
            R.id.ll_money298 -> setCurrentState(R.id.ll_money298)
            R.id.ll_money518 -> setCurrentState(R.id.ll_money518)
        }
    }

    /**
     * Builds a state record for one row and appends it to list; it does not touch the views, which
     * are painted later by setCurrentState.
     */
    private fun changeViewState(
            linearLayout: LinearLayout,
            tvCoin: TextView,
            tvMoney: TextView,
            isSelect: Boolean,
            amounts: Int,
            amountsId: Int
    ) {
        val rechargeAmountsState = RechargeAmountsState()
        rechargeAmountsState.linearLayout = linearLayout
        rechargeAmountsState.tvCoin = tvCoin
        rechargeAmountsState.tvMoney = tvMoney
        rechargeAmountsState.amounts = amounts
        rechargeAmountsState.amountsId = amountsId
        rechargeAmountsState.isSelect = isSelect
        list.add(rechargeAmountsState)
    }

    /**
     * A row is highlighted when its id equals resId or its isSelect flag is still set; the flag is
     * cleared once used, so after the first pass only the id decides. Example: resId =
     * R.id.ll_money50 makes currentAmounts 50 and gives that row the ffaa00 background with 666666
     * money text, while the other five get the f7f7f7 background with 999999 money text; the coin
     * color is FFAA00 in both cases.
     */
    private fun setCurrentState(resId: Int) {
        for (amountsState in list) {
            if (resId == amountsState.amountsId || amountsState.isSelect) {
                this.currentAmounts = amountsState.amounts
                amountsState.isSelect = false
                setAmountsState(
                        amountsState,
                        R.color.color_FFAA00,
                        R.color.color_666666,
                        R.drawable.shape_rectangle_ffaa00_10
                )
            } else {
                setAmountsState(
                        amountsState,
                        R.color.color_FFAA00,
                        R.color.color_999999,
                        R.drawable.shape_rectangle_f7f7f7_10
                )
            }
        }
    }

    /**
     * Resolves the color resources against the view's context; the !! relies on changeViewState
     * having stored non-null views in the record.
     */
    private fun setAmountsState(
            rechargeAmountsState: RechargeAmountsState,
            coinColorResId: Int,
            moneyColorResId: Int,
            backgroundResId: Int
    ) {
        rechargeAmountsState.tvCoin!!.setTextColor(ContextCompat.getColor(context, coinColorResId))
        rechargeAmountsState.tvMoney!!.setTextColor(ContextCompat.getColor(context, moneyColorResId))
        rechargeAmountsState.linearLayout!!.setBackgroundResource(backgroundResId)
    }

    /**
     * Mutable per-row record: amountsId is the view id matched against clicks, amounts is the
     * value copied into currentAmounts, and isSelect is a one-shot flag for the initial highlight.
     */
    private inner class RechargeAmountsState {

        var amounts: Int = 0

        var amountsId: Int = 0

        var isSelect: Boolean = false

        var linearLayout: LinearLayout? = null

        var tvCoin: TextView? = null

        var tvMoney: TextView? = null

    }

}
