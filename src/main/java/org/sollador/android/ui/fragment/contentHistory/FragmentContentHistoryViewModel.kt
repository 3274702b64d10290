package org.sollador.android.ui.fragment.contentHistory

import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import di.component.AppComponent as DataManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.sollador.android.model.response.ContentHistoryResponse
import org.sollador.android.model.response.content.Content

/** view  model content history fragment */
class FragmentContentHistoryViewModel(
    dataManager: DataManager
) : BaseViewModel(dataManager) {

    val historyResponse: SingleLiveEvent<ContentHistoryResponse> = SingleLiveEvent()
    /**
     * Starts at 0, so the first collection loads page 0 at once; emitting the page already held is
     * ignored and loads nothing.
     */
    private val pageState = MutableStateFlow(0)

    private var historyJob: Job? = null

    val contents: ArrayList<Content> = arrayListOf()

    /** get content history list */
    fun getContentHistoryList() {
        // This collection never ends on its own, so each call replaces the previous collector,
        // which loads the current page again.
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            pageState.collect(ContentCollector(this@FragmentContentHistoryViewModel))
        }
    }

    /** emit the requested page, which triggers loading it */
    fun nextPage(page: Int) {
        viewModelScope.launch {
            pageState.emit(page)
        }
    }

}
