/*
 * Drives paged loading of followed content. nextPage emits page numbers into a shared flow, and
 * getFollowedContent starts the coroutine that collects them through FollowedContentCollector.
 * That collector fills followedContentResponse. getFollowedContent must already be collecting when
 * nextPage is called.
 */
package org.sollador.android.ui.fragment.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import di.component.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.sollador.android.model.response.feed.FollowedContent
import org.sollador.android.model.response.feed.FollowedContentResponse
import app.query.PageQuery

class FragmentFeedNotificationViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {
    val followedContentResponse = MutableLiveData<FollowedContentResponse>()
    /**
     * With replay 0 and no buffer, emit waits for an active collector, and a page emitted with
     * none is lost.
     */
    private val pageFlow = MutableSharedFlow<Int>(0)
    internal val pageLoader = PageQuery(10, 0)
    val followedContents: ArrayList<FollowedContent> = ArrayList()
    private var followedJob: Job? = null


    /**
     * Launching here lets callers stay non-suspending while emit waits for the collector.
     */
    fun nextPage(page: Int) {
        viewModelScope.launch {
            pageFlow.emit(page)
        }
    }

    fun getFollowedContent(callback: ApiCallback?) {
        // A view made again replaces the collector, so each page is loaded once.
        followedJob?.cancel()
        // Collection ends when the view model's scope is cleared or when the next call cancels
        // this job.
        followedJob = viewModelScope.launch {
            pageFlow.collect(FollowedContentCollector(this@FragmentFeedNotificationViewModel,callback))
        }
    }





}
