/*
 * Displays a two-tab pager under a tab layout, with a back button that pops the navigation stack
 * and a search button that navigates to search. Pager and listener setup run from onViewCreated
 * only while the view model's isLoaded flag is true.
 */
package org.sollador.android.ui.fragment.playList

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.content.ui.TwoTabPagerAdapter
import playlist.PlayListHiltBase as BaseFragment
import app.playlist.PlayListFragmentDirections
import app.databinding.MainTabBaseBinding
import app.adapter.navigateSafe
import ir.elbevan.app.R

class FragmentPlayList : BaseFragment<MainTabBaseBinding>() {

    val viewModel: FragmentPlayListViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_play_list


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared right after setup, so a later onViewCreated with the same view model
        // skips building the pager and wiring listeners.
        if (viewModel.isLoaded) {
            setupViewPager()
            viewModel.isLoaded = false
            setListeners()
        }
    }

    fun setListeners() {
        binding.run {
            backIcon.setOnClickListener {
                findNavController().popBackStack()
            }
            searchIcon.setOnClickListener {
                navigateSafe(PlayListFragmentDirections.actionSearch())
            }
        }
    }

    fun setupViewPager() {
        binding.viewPager.apply {
            adapter = TwoTabPagerAdapter(
                childFragmentManager,
                1
            )
        }
        // Runs after the adapter is assigned so the tab layout can build its tabs from the pager's
        // pages.
        binding.tabLayout.apply { setupWithViewPager(binding.viewPager) }
    }

    companion object
}
