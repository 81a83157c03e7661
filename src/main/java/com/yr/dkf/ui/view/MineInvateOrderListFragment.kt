/*
 * Shows invitation group-order figures for one time range, held in `type`: totals, a list that
 * does not scroll by itself, and a daily line chart. `initView` reads `type`, wires
 * pull-to-refresh and sets up the list and chart. `onResume` starts the first load. `getData` asks
 * the presenter, which answers through one of two callbacks. Success feeds `updateView`; failure
 * only ends the loading states. `type` must be assigned before the lazy adapter is first touched,
 * and `initView` does this.
 */
package com.yr.dkf.ui.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.module.module_lib_kotlin.domain.BaseResponse
import com.module.module_lib_kotlin.mvp.BaseMvpFragment
import com.module.module_lib_kotlin.utils.MoneyUtil
import com.yr.dkf.R
import com.yr.dkf.databinding.FragmentMineInvateBinding
import com.yr.dkf.domain.GroupOrderBean
import com.yr.dkf.ui.adapter.MineInvateGroupOrderListAdapter
import com.yr.dkf.ui.contract.IMineInvateOrderListContract
import com.yr.dkf.ui.presenter.MineInvateOrderListPresenter
import java.util.ArrayList

class MineInvateOrderListFragment : BaseMvpFragment<FragmentMineInvateBinding, IMineInvateOrderListContract.Presenter>(), IMineInvateOrderListContract.View {

    companion object {
        /**
         * The type is stored under the key "type", which `initView` reads back; a fragment created
         * without this key falls back to "today".
         */
        fun getInstance(type: String): Fragment {
            val bundle = Bundle()
            bundle.putString("type", type)

            val fragment = MineInvateOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in `initView`; both the lazy adapter and `getData` read it, so neither may run
     * before `initView`.
     */
    private lateinit var type: String
    override var mPresenter: IMineInvateOrderListContract.Presenter = MineInvateOrderListPresenter()

    /**
     * Lazy so the adapter is built inside `initRecyclerview`, after `type` is set; touching it
     * earlier would throw on the uninitialized lateinit.
     */
    private val mAdapter: MineInvateGroupOrderListAdapter by lazy { MineInvateGroupOrderListAdapter(type) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMineInvateBinding.inflate(inflater, container, false)

    override fun initView(view: View) {
        type = arguments?.getString("type") ?: "today"
        binding.smartRefresh.setOnRefreshListener { getData() }

        initRecyclerview()
        initLineChart()
    }

    private fun initRecyclerview() {
        // Vertical scrolling is switched off and nested scrolling disabled, so the list never
        // scrolls on its own.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isFocusable = false

        binding.recyclerView.adapter = mAdapter
    }

    private fun initLineChart() {
        binding.lineChart.let {
            it.description.isEnabled = false
            it.setBackgroundResource(R.color.white)
            it.setDrawGridBackground(false)
            it.setDrawBorders(false)

            // Dragging is off while touch stays on, so touch input still reaches the chart but the
            // view cannot be panned.
            it.isDragEnabled = false
            it.setTouchEnabled(true)

            it.animateY(2500)
            it.animateX(1500)

            val xAxis = it.xAxis
            val leftAxis = it.axisLeft
            var rightAxis = it.axisRight
            rightAxis.isEnabled = false

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The x axis starts at 0, matching the first entry's index. Granularity 1 keeps labels
            // on whole indexes, which `IndexAxisValueFormatter` maps to entries in `xzhou`.
            xAxis.axisMinimum = 0f
            xAxis.granularity = 1f

            leftAxis.axisMinimum = 0f
            rightAxis.axisMinimum = 0f

            leftAxis.enableGridDashedLine(10f, 10f, 0f)

            val l = it.legend
            l.isEnabled = false
            l.form = Legend.LegendForm.LINE
            l.textSize = 11f
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
        }
    }

    /**
     * Styles one series in the given colour: a 3px line with filled area, no values and no
     * circles. A null mode falls back to cubic Bezier.
     */
    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode?) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 3f
        lineDataSet.circleRadius = 1.5f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f
        lineDataSet.valueTextColor = color
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f
        if (mode == null) {
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        } else {
            lineDataSet.mode = mode
        }
    }

    override fun onResume() {
        super.onResume()
        // `isFirstVisible` comes from the base class; clearing it means only the first resume
        // loads. Later loads come from pull-to-refresh.
        if (isFirstVisible) {
            isFirstVisible = false
            getData()
        }
    }

    private fun getData() {
        // Both presenter callbacks call `closeLoading`, so each `showLoading` here is paired with
        // one close.
        showLoading()
        mPresenter.invateGroupOrderList(type)
    }

    private fun updateView(data: GroupOrderBean?) {
        // With null data the counts show "0". Money fields go through `MoneyUtil` with 2 as the
        // scale.
        binding.tvOrder.text = data?.orderAll ?: "0"
        binding.tvOrderEffective.text = data?.orderValid ?: "0"
        binding.tvFanli.text = MoneyUtil.floatScaleRemoveFormat(data?.rebateAll, 2)
        binding.tvFanliEffective.text = MoneyUtil.floatScaleRemoveFormat(data?.rebateValid, 2)
        binding.tvIncome.text = MoneyUtil.floatScaleRemoveFormat(data?.incomeAll, 2)
        binding.tvIncomeEffective.text = MoneyUtil.floatScaleRemoveFormat(data?.incomeValid, 2)
        mAdapter.setNewInstance(data?.data)

        // With no date list, the method returns before touching the chart, so the chart keeps
        // whatever it showed before.
        val dates = data?.date ?: return

        val xAxis = binding.lineChart.xAxis
        val xzhou = mutableListOf<String>()
        // Ten-character dates drop their first five characters for the axis label
        for (date in dates) {
            // Null entries and strings of any other length are kept unchanged as labels.
            xzhou.add(if (date == null || date.length != 10) date else date.substring(5))
        }

        xAxis.valueFormatter = IndexAxisValueFormatter(xzhou)
        val yVals1 = ArrayList<Entry>()
        // One point per date, with x set to its index. y comes from `orderValue` at the same
        // index, else 0. For example, 7 dates and 5 values give 0 at x=5 and x=6. Values beyond
        // the last date are dropped.
        dates.forEachIndexed { index, _ ->
            if (index < (data?.orderValue?.size ?: 0)) {
                yVals1.add(Entry(index.toFloat(), data?.orderValue?.get(index)?.toFloat() ?: 0f))
            } else {
                yVals1.add(Entry(index.toFloat(), 0f))
            }
        }

        // The label would only appear in the legend, which is disabled.
        val set1 = LineDataSet(yVals1, "Label")

        initLineDataSet(set1, Color.parseColor("#E82026"), null)

        // A new `LineData` replaces the previous series; `invalidate` forces the redraw.
        binding.lineChart.data = LineData(set1)
        binding.lineChart.invalidate()
    }

    override fun invateGroupOrderListSuccess(response: BaseResponse<GroupOrderBean>) {
        // Loading and refresh end before rendering. A null `response.data` still reaches
        // `updateView`, which shows zero totals and leaves the chart unchanged.
        closeLoading()
        binding.smartRefresh.finishRefresh()
        updateView(response.data)
    }

    /**
     * On failure the previously shown totals, list and chart stay as they were; the refresh ends.
     */
    override fun invateGroupOrderListFailed(errorCode: String?, errorMsg: String?) {
        closeLoading()
        binding.smartRefresh.finishRefresh()
        showMsg(errorMsg)
    }
}
