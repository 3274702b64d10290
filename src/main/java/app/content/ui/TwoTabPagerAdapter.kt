/*
 * Offers exactly two pages of PlayListTabItemFragment, the first created with true and the second
 * with false; page 0 gets the first fixed title and any other position gets the second.
 */
package app.content.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.playlist.PlayListTabItemFragment

class TwoTabPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount(): Int =
        2


    override fun getItem(position: Int): Fragment =
        PlayListTabItemFragment.newInstance(position == 0)


    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "پلی لیست من"
            else -> "همه پلی لیست ها"
        }

    }
}
