/*
 * Pages a replaceable list of fragments. Returning POSITION_NONE makes the ViewPager drop and
 * rebuild every page whenever the list is swapped and the adapter notifies.
 */
package com.quaneno.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

open class FragmentPagerAdapter(private val fm: FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(fm) {
    private var fragments: ArrayList<Fragment>? = null

    constructor(fm: FragmentManager, fragments: ArrayList<Fragment>) : this(fm) {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        // The list must be set first, through the secondary constructor or setFragments, or the !!
        // throws here and in getItem.
        return fragments!!.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun setFragments(fragments: ArrayList<Fragment>?) {
        // The old fragments are removed and the removal is run at once, before the new list is
        // installed.
        if (this.fragments != null) {
            val ft = fm.beginTransaction()
            for (f in this.fragments!!) {
                ft.remove(f)
            }
            ft.commit()
            fm.executePendingTransactions()
        }

        // A null argument keeps the previous list but still notifies the pager.
        if (fragments != null) {
            this.fragments = fragments
        }
        notifyDataSetChanged()
    }

    /**
     * Removes every current fragment and leaves an empty list, so the count becomes 0.
     */
    fun clearFragment() {
        setFragments(ArrayList())
    }

}
