/*
 * A state-saving pager adapter that gets pages from getFragment, with the count set at
 * construction or through setTotal. Only the current page is resumed. Pages that leave the pager's
 * range are destroyed and their state is saved.
 */
package com.module.module_lib_kotlin.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentStatePageResumeAdapter(fm: FragmentManager, total: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var totalFragment: Int

    init {
        this.totalFragment = total
    }

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getCount(): Int {
        return totalFragment
    }

    fun setTotal(totalFragment: Int) {
        this.totalFragment = totalFragment
        // The pager re-reads getCount, and positions beyond the new total are no longer requested
        // from getFragment.
        notifyDataSetChanged()
    }

    abstract fun getFragment(position: Int): Fragment
}
