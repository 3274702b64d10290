/*
 * Drives paged feed loading. A StateFlow of page indices is collected by one page collector at a
 * time. That collector fetches the page and publishes it to feedList. Each load call cancels the
 * previous collection job first, so only one collector reacts to nextPage.
 */
package org.sollador.android.ui.fragment.feed.feedDetails.tagged

import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import di.component.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import org.sollador.android.model.response.feed.FeedListResponse
import org.sollador.android.ui.fragment.feed.FragmentFeedViewModel
import app.query.PageQuery

class FragmentTaggedFeedDetailsViewModel(dataManager: AppComponent) :
    FragmentFeedViewModel(dataManager) {

    val feedList = SingleLiveEvent<FeedListResponse?>()
    /**
     * This starts at 0. StateFlow hands its current value to each new collector, so a load call
     * fetches the last requested page at once: after paging to 3, switching loaders fetches page
     * 3.
     */
    private val pageIndex = MutableStateFlow(0)

    private var collectJob: Job? = null

    fun getTaggedContent(callback: ApiCallback?, tagId:Int?) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // StateFlow collection never completes, so the collector lives until the next load call
            // or until viewModelScope is cancelled.
            pageIndex.collect(TaggedPageCollector(this@FragmentTaggedFeedDetailsViewModel, callback, tagId))
        }
    }

    fun getUserSpecialContent(callback: ApiCallback?) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            pageIndex.collect(UserPageCollector(this@FragmentTaggedFeedDetailsViewModel, callback))
        }
    }

    /**
     * StateFlow drops a value equal to its current one, so repeating the same index triggers no
     * new fetch.
     */
    fun nextPage(pageIndex: Int) {
        viewModelScope.launch {
            this@FragmentTaggedFeedDetailsViewModel.pageIndex.emit(pageIndex)
        }
    }
}
