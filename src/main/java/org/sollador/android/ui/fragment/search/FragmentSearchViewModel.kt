/*
 * Drives a search screen by combining a query flow and a page-index flow, debouncing them by 300
 * ms, and running one search per settled pair. An empty query with no filter lists popular
 * content; anything else runs an advanced search with the current filter. Each page's results are
 * appended to the shared contents list, which is cleared when the page index is 0, and the
 * response is posted to searchResult. On failure, the exception is posted to errorLiveData and
 * observers receive a SearchResponse with totalPages -2.
 */
package org.sollador.android.ui.fragment.search

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import di.component.AppComponent as DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import app.logging.Logger
import app.adapter.EndlessScrollListener
import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.FilterSearch
import org.sollador.android.model.request.ContentListRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.SearchResponse
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException
import app.query.PageQuery
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentSearchViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    /**
     * Holds results across pages and is cleared only when a search runs with skip 0.
     */
    val contents = ArrayList<Content>()
    val searchResult = MutableLiveData<SearchResponse>()
    /**
     * When non-null, even an empty query goes to advanceSearch instead of popularSearch.
     */
    var filter: FilterSearch? = null
    /**
     * StateFlow drops an emission equal to its current value, so re-emitting the same page index
     * starts no new search.
     */
    val pageIndexFlow = MutableStateFlow(0)
    val queryFlow = MutableStateFlow("")
    /**
     * Forwards each page the scroll listener asks for into pageIndexFlow through nextPageSearch.
     */
    val pageListener = object : EndlessScrollListener() {
        override fun onLoadMore(page: Int) {
            nextPageSearch(page)
        }
    }

    /**
     * Collection must start at construction so that page and query emissions are seen from the
     * first one.
     */
    init {
        observeQueryChanges()
    }

    /**
     * Lists popular content, 15 items per page ordered by view count descending, passing skip
     * straight through as the page index.
     */
    suspend fun popularSearch(skip: Int) {
        val searchResponse = try {
            callback?.onStart()
            withContext(Dispatchers.IO) {
                dataManager.networkManager.contentApi.getContentList(
                    Request(
                        ContentListRequest(
                            requestType = 2,
                            ageRangeId = getAppVariant()
                        ).apply {
                            order = "desc"
                            orderBy = "viewcount"
                            pageSize = 15
                            pageIndex = skip
                        }
                    )
                )
            }.also {
                // Throwing here sends the failure to the catch block, which reports it and returns
                // before contents is touched.
                if (!it.isSuccessful) {
                    Logger.d(it.message)
                    throw (ServerException(it.statusCode, it.message))
                }
            }.also {
                callback?.onFinish()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onSearchFailure(e)
            }
            return
        }
        // A skip of 0 means a fresh first page, so earlier results are dropped before appending.
        if (skip == 0) {
            contents.clear()
        }
        val contentList = searchResponse.data?.getContentList
        if (contentList != null) {
            contents.addAll(contentList)
        }
        // A total page count of Int.MAX_VALUE leaves the popular listing with no known last page.
        searchResult.postValue(
            SearchResponse(
                contentList,
                totalPages = Int.MAX_VALUE.toLong()
            )
        )
    }

    /**
     * Returns the smaller of the filter's selected age and the app variant's limit. With an age of
     * 12 and a variant of 9 it returns 9; with 7 and 9 it returns 7. A null variant yields the
     * selected age, and no filter or age yields the variant.
     */
    fun getSelectedAgeLimit(): Int? {
        return filter?.selectedAge?.let { age ->
            val ageLimit = getAppVariant()
            ageLimit?.let {
                if (age > it) it
                else age
            } ?: age
        } ?: getAppVariant()
    }

    /**
     * Sends the query and every filter field, 15 results per page, with skip as the page index.
     */
    suspend fun advanceSearch(query: String?, skip: Int) {
        val searchResponse = try {
            callback?.onStart()
            withContext(Dispatchers.IO) {
                dataManager.networkManager.contentApi.advancedSearchContent(
                    title = query,
                    ageRangeId = getSelectedAgeLimit(),
                    isSubtitle = filter?.isSubtitle,
                    isDubbed = filter?.isDubbed,
                    fromImdbRate = filter?.fromImdb,
                    toImdbRate = filter?.toImdb,
                    categoryId = filter?.selectedGenres,
                    country = filter?.selectedCountries,
                    zoneId = filter?.selectedZone,
                    fromYear = filter?.fromYear?.toInt(),
                    toYear = filter?.toYear?.toInt(),
                    queryMap = PageQuery(15, skip)
                )
            }.also {
                (it as? ApiResponse<*>)?.let { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        // The status check runs only when the result is an ApiResponse; other
                        // result types skip it.
                        Logger.d(apiResponse.message)
                        throw (ServerException(apiResponse.statusCode, apiResponse.message))
                    }
                }
            }.also {
                callback?.onFinish()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onSearchFailure(e)
            }
            return
        }
        searchResponse?.also { response ->
            if (skip == 0) {
                contents.clear()
                // On the first page, matched persons become Content rows with itemViewType 2,
                // placed ahead of the content results.
                response.persons?.forEach { person ->
                    contents.add(
                        Content(
                            contentId = person.id,
                            avatarUrl = person.avatarUrl,
                            englishName = person.englishName,
                            persianName = person.persianName,
                            itemViewType = 2
                        )
                    )
                }
            }
            response.contents?.let {
                contents.addAll(it)
            }
            searchResult.postValue(response)
        }
    }

    /**
     * Stops the progress callback and publishes the exception, then maps it to an ErrorResponse.
     * SocketTimeoutException is an IOException, so its branch must come first to get TIMEOUT. An
     * HTTP error body that fails to parse falls back to UNKNOWN with the HTTP code.
     */
    private fun onSearchFailure(e: Exception) {
        callback?.onFinish()
        errorLiveData.postValue(e)
        e.printStackTrace()
        Logger.d(e)
        val error = when (e) {
            is HttpException -> {
                try {
                    val errorObject = Gson().fromJson(
                        e.response()?.errorBody()?.string(),
                        ErrorResponse::class.java
                    )
                    errorObject.errorType = ErrorType.NETWORK
                    errorObject
                } catch (parseException: Exception) {
                    ErrorResponse(
                        message = e.localizedMessage,
                        errorType = ErrorType.UNKNOWN, code = e.response()?.code()
                    )
                }
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(errorType = ErrorType.NETWORK, message = e.message, code = e.statusCode)
            else -> ErrorResponse(errorType = ErrorType.UNKNOWN, message = e.localizedMessage)
        }
        searchResult.postValue(
            SearchResponse(
                totalPages = -2L
            )
        )
    }

    fun nextPageSearch(pageIndex: Int) {
        viewModelScope.launch {
            pageIndexFlow.emit(pageIndex)
        }
    }

    @OptIn(FlowPreview::class)
    fun observeQueryChanges() {
        viewModelScope.launch {
            // The pair is re-emitted when either flow changes, and debounce keeps only the last
            // pair of a 300 ms burst. Because collect runs each search to completion before taking
            // the next pair, searches never overlap.
            combine(queryFlow, pageIndexFlow) { query, page ->
                Pair(query, page)
            }.debounce(300)
                .collect { pair ->
                    if (pair.first.isNullOrEmpty() && filter == null) {
                        popularSearch(pair.second)
                    } else {
                        advanceSearch(pair.first, pair.second)
                    }
                }
        }
    }

    // Emits the query; observeQueryChanges debounces it before searching
    fun submitQuery(query: String) {
        viewModelScope.launch {
            // The page index is reset before the query is emitted, so both changes fall in one
            // debounce window and yield a single search with the new query and page 0.
            pageIndexFlow.emit(0)
            queryFlow.emit(query)
        }
    }
}
