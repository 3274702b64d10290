/*
 * Shows the feed screen: a toolbar, a badge, and a tabbed view pager whose tabs come from a JSON
 * list stored in preferences. The list is parsed once per fragment instance, filtered to known tab
 * types, reversed, and passed to PagesTagPagerAdapter. Each tab then gets a custom view with its
 * title and an icon. The toolbar buttons pop the back stack, open search, or open feed
 * notifications, which also hides the badge.
 */
package org.sollador.android.ui.fragment.feed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.adapter.navigateSafe
import app.adapter.setVisibilityState
import app.content.ui.PagesTagPagerAdapter
import app.databinding.MainToolbarBinding
import app.feed.hilt.FeedDirections
import app.feed.hilt.HiltFeedFragmentBase
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.PagesTagItem
import org.sollador.android.model.PagesTagList
import org.sollador.android.model.response.SettingsItem

class FragmentFeed : HiltFeedFragmentBase<MainToolbarBinding>() {

    private val viewModelLazy by viewModels<FragmentFeedViewModel>()
    
    /**
     * Parsed on first access and cached for the fragment's life; a missing key parses the default
     * "{}", which leaves feedTagList empty or null, so no tabs are built.
     */
    private val pagesTagListLazy = lazy {
        Gson().fromJson(
            viewModelLazy.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.PAGES_TAG_ID.key, "{}"
            ),
            PagesTagList::class.java
        )
    }
    private val pagesTagList by pagesTagListLazy


    /**
     * Kept across view recreations, so setupTabItems clears it first to avoid duplicate tabs.
     */
    private val tabItems = ArrayList<PagesTagItem>()


    private var pagerAdapter: PagesTagPagerAdapter? = null


    /**
     * One icon per tab position; setupViewPager indexes it by tab, so it relies on at most three
     * tabs.
     */
    private val tabIcons = arrayOf(
        R.drawable.ic_gish_pop_corn,
        R.drawable.ic_gishe_film,
        R.drawable.ic_gishe_camera,
    )

    override val layoutId: Int = R.layout.fragment_feed


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The badge starts from a stored flag, default false; opening notifications hides it only
        // on screen, and the flag is not written here.
        setFeedBadgeVisible(
            viewModelLazy.dataManager.preferencesManager.getBoolean(
                R.string.has_content_follow_notification, false
            )
        )
        // Setup runs for every view; isLoading lives in the view model, so the flags below are
        // reset only for its first view.
        setupTabItems()
        setupViewPager()
        setClickListeners()
        if (viewModelLazy.isLoading) return

        viewModelLazy.isLoading = true
        // viewedLiveData is reset to null only on the first view of a view model instance.
        viewModelLazy.viewedLiveData.value = null
    }


    private fun setupTabItems() {
        tabItems.clear()
        pagesTagList.feedTagList?.filter {
            // An item with a null tabType throws here instead of being filtered out.
            PagesTagList.EnumPagesTabType.isValueIn(it.tabType!!)
        }?.map(tabItems::add)
        // Reversed so that, with currentItem set to the last tab, the pager opens on the first
        // stored tab; stored [A, B, C] shows as C, B, A and starts on A.
        tabItems.reverse()

    }

    private fun setClickListeners(){
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnMenu.setOnClickListener { onSearchClick(it) }
        binding.imgBackground.setOnClickListener { onSectionClick(it) }
    }




    private fun setupViewPager() {

        pagerAdapter = PagesTagPagerAdapter(
            childFragmentManager,
            1,
            tabItems
        )
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = binding.tabLayout.tabCount - 1
        // Relies on tab i matching tabItems[i] and tabIcons[i], since setupWithViewPager creates
        // tabs in adapter order.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabView =
                LayoutInflater.from(requireContext()).inflate(R.layout.feed_custom_tab, null)
            val textView = tabView.findViewById<View>(R.id.tabTitle) as TextView

            textView.text = tabItems[i].tabName!!
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, tabIcons[i], 0)
            binding.tabLayout.getTabAt(i)?.customView = tabView
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onSearchClick(view: View) {
        navigateSafe(
            FeedDirections.showSearch()
        )
    }

    private fun onSectionClick(view: View) {
        navigateSafe(
            FeedDirections.showFeedNotification()
        )
        setFeedBadgeVisible(false)
    }

    private fun setFeedBadgeVisible(visibility: Boolean) {
        binding.ivFeedBadge.setVisibilityState(visibility)
    }


}
