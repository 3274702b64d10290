/*
 * Loads news pages on request. loadNewsList starts a single coroutine that collects pageIndex with
 * a NewsPageCollector, and loadNextPage pushes page numbers into that flow. A StateFlow keeps only
 * the latest value, so pages pushed during a load collapse to the last one.
 */
package org.sollador.android.ui.fragment.news.list

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import callback.ApiCallback
import di.component.AppComponent as DataManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.sollador.android.model.request.ContentListRequest
import org.sollador.android.model.response.content.Content

class FragmentNewsListViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    /** Each page once: a view made again shows the pages its fragment keeps. */
    val newsData: MutableLiveData<Pair<Long, List<Content>>> = SingleLiveEvent()
    /**
     * A StateFlow hands its value to a new collector at once, so the first load asks for page 0
     * and overwrites the 1 set on request. Re-emitting the current page starts no new load.
     */
    private val pageIndex = MutableStateFlow(0)
    val request = ContentListRequest().apply { pageIndex = 1 }

    init {
        request.pageSize = 20
        request.orderBy = "createdate"
        request.order = "desc"
    }

    private var loader: Job? = null

    fun loadNewsList(callback: ApiCallback?) {
        // The collector never returns, so one loads every page for every later view.
        if (loader != null) return
        loader = viewModelScope.launch {
            pageIndex.collect(NewsPageCollector(this@FragmentNewsListViewModel, callback))
        }
    }

    fun loadNextPage(page: Int) {
        viewModelScope.launch {
            pageIndex.emit(page)
        }
    }
}
