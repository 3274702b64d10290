/*
 * Supplies one page fragment per tag tab, created on demand by FragmentStatePagerAdapter through
 * getItem; the list's size is the page count, and the kind of each fragment depends only on the
 * tab's type and tag id.
 */
package app.content.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.sollador.android.model.PagesTagItem
import org.sollador.android.model.PagesTagList
import app.feed.FeedFragment
import app.feed.tagged.TaggedFeedDetailsFragment

class PagesTagPagerAdapter(fm: FragmentManager, behavior: Int, val tabList: List<PagesTagItem>) :
    FragmentStatePagerAdapter(fm, behavior) {


    override fun getCount(): Int = tabList.size


    override fun getItem(position: Int): Fragment {
        // Both values are forced non-null, so a tab lacking either one throws when its page is
        // created.
        val tabType = tabList[position].tabType!!
        val tabTagId = tabList[position].tabTagId!!

        return createTabFragment(tabType, tabTagId)

    }

    fun createTabFragment(tabType: Int, tabTagId: Int): Fragment {
        return when (tabType) {
            PagesTagList.EnumPagesTabType.TAB_TYPE_USER_SPECIAL_CONTENT.tabType -> TaggedFeedDetailsFragment().newInstance(
                tabTagId,tabType
            )


            else -> if (tabTagId == 0) FeedFragment() else TaggedFeedDetailsFragment().newInstance(
                tabTagId,tabType
            )
        }

    }
}
