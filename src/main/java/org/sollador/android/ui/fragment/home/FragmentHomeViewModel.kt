/*
 * Backs the home screen. Each load method launches a coroutine in viewModelScope and runs one
 * request on Dispatchers.IO. A response whose isSuccessful is false is turned into a
 * ServerException inside the same try, so it and any other exception go to a matching error
 * handler on the main thread, and that attempt yields null. Non-null results are posted to the
 * SingleLiveEvent fields. Construction starts the message-count load, the category load and the
 * collector of sectionPageFlow, so page numbers sent through emitSectionPage reach
 * FirstPageCollector. The lists, selections and firstPageModel are plain mutable state with no
 * locking.
 */
package org.sollador.android.ui.fragment.home

import app.adapter.PaginationScrollListener
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import callback.ApiCallback
import di.component.AppComponent
import ir.elbevan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import app.livedata.SingleLiveEvent
import app.logging.Logger
import network.ApiListResponse
import network.ApiResponse
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.FirstPageModel
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.FirstPageResponse
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.MessageResponse
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.appMessage.AppMessage
import org.sollador.android.model.response.banner.BannerResponse
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content
import app.query.PageQuery

class FragmentHomeViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    val favoriteLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries the loaded content together with the tabId and sectionId given to
     * loadContentAndBanner, so an observer can tell which tab and section the content belongs to.
     */
    val contentLiveData = SingleLiveEvent<Triple<Content, Int, Int?>>()
    val categoryListLiveData = SingleLiveEvent<Pair<List<CategoryListItem>, List<CategoryListItem>>>()
    val firstPageLiveData = SingleLiveEvent<FirstPageResponse>()
    /**
     * The Int is the tabId passed to loadFirstPageByPlatformPaging, paired with the page of
     * content it returned.
     */
    val contentListLiveData = SingleLiveEvent<Pair<Int, List<Content>>>()
    var messageResponseLiveData = SingleLiveEvent<MessageResponse>()
    var appMessagesLiveData = SingleLiveEvent<List<AppMessage>>()
    val pagingState = PageQuery(4, 0)
    /**
     * The Int is the tabId passed to loadPersonContent.
     */
    val personLiveData = SingleLiveEvent<Pair<Int, GetPersonResponse>>()
    val sections: ArrayList<Sections> = ArrayList()
    var categoryItems: ArrayList<CategoryListItem> = ArrayList()
    val pagedCategories: ArrayList<CategoryListItem> = ArrayList()
    val favoriteCategories: ArrayList<CategoryListItem> = ArrayList()
    /**
     * Created with no replay and no buffer, so a page emitted while no collector is active is
     * dropped, and emit suspends until every active collector has taken the value.
     */
    private val sectionPageFlow = MutableSharedFlow<Int>()
    /**
     * Starts as the text form of Sections.SUPPORTED_SECTIONS with all spaces removed, and the init
     * block then trims it further.
     */
    internal var supportedSections: String =
        Sections.SUPPORTED_SECTIONS.toString().replace(" ", "")
    val messageLiveData = SingleLiveEvent<String>()
    var banner: BannerV3? = null
    var isRefreshing: Boolean = false

    init {
        // Runs after the initializer above because Kotlin runs property initializers and init
        // blocks in declaration order. It drops the first and last character, so text printed as
        // "[1, 2]" becomes "[1,2]" and then "1,2". The text needs at least two characters, or
        // substring throws.
        supportedSections = supportedSections.substring(1, supportedSections.length - 1)

        if (messageResponseLiveData.value == null) loadCurrentMessageCount()
        loadCategoryList()
        // The collector has to be started here, before any emitSectionPage call, because the
        // shared flow keeps no replay and would drop earlier pages.
        collectFirstPage()
    }

    /**
     * Declared after the init block, so it is assigned only after init has launched its
     * coroutines. It stays a default FirstPageModel until updateFirstPage replaces it.
     */
    internal var firstPageModel: FirstPageModel = FirstPageModel()

    /**
     * Backed by preferences under the contactUsMessageSize key, and reads 0 when nothing has been
     * stored.
     */
    var contactUsMessageSize: Int
        get() = dataManager.preferencesManager.getInt(R.string.contactUsMessageSize, 0)
        set(value) = dataManager.preferencesManager.putInt(R.string.contactUsMessageSize, value)

    /**
     * The age range the user chose (stored by the ages screen), or null when none was chosen.
     */
    val ageRangeId: Int?
        get() = dataManager.preferencesManager.getInt(R.string.ageRangeID, -2).takeIf { it != -2 }

    /**
     * The filter picked from the second category list; null while the home shows no filter.
     */
    var selectedFilter: CategoryListItem? = null

    /**
     * The app variant is read on the calling thread before the coroutine starts. Null lists from
     * the request become empty lists and null items are dropped. A pair is posted only when no
     * exception occurred.
     */
    fun loadCategoryList() {
        val variant = getAppVariant()
        viewModelScope.launch {
            val result: Pair<List<CategoryListItem>, List<CategoryListItem>>? =
                try {
                    val response = withContext(Dispatchers.IO) { CategoryListRequest(this@FragmentHomeViewModel, variant)() }
                        .let { Pair(it.first.orEmpty().filterNotNull(), it.second.orEmpty().filterNotNull()) }
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { CategoryListErrorHandler(null, this@FragmentHomeViewModel, e)() }
                    null
                }
            result?.let { categoryListLiveData.postValue(result) }
        }
    }

    /**
     * The request's result is not inspected after the catch, so favoriteLiveData receives true
     * once the call finishes, whether it succeeded or went to AddToFavoritesErrorHandler.
     */
    fun addToFavorites(id: Int?) {
        viewModelScope.launch {
            val result: ApiResponse<*>? =
                try {
                    val response = withContext(Dispatchers.IO){AddToFavoritesRequest2(this@FragmentHomeViewModel, id)()}
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        AddToFavoritesErrorHandler(null, this@FragmentHomeViewModel, e)()
                    }
                    null
                }

            favoriteLiveData.postValue(true)
        }
    }

    companion object

    /**
     * Each call adds another collector to sectionPageFlow. Because init already calls it once, a
     * second call would make every emitted page go to two FirstPageCollector instances.
     */
    fun collectFirstPage() {
        viewModelScope.launch {
            sectionPageFlow.collect(FirstPageCollector(this@FragmentHomeViewModel))
        }
    }

    fun loadAppMessageOffer() {
        viewModelScope.launch {
            val result: ApiListResponse<AppMessage?>? =
                try {
                    val response = withContext(Dispatchers.IO) {
                        AppMessageOfferRequest(this@FragmentHomeViewModel)()
                    }
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        AppMessageOfferErrorHandler(
                            null,
                            this@FragmentHomeViewModel,
                            e
                        )()
                    }
                    null
                }

            // Posts only when the response carries data, with null messages removed.
            result?.data?.let { appMessagesLiveData.postValue(it.filterNotNull()) }
        }
    }


    /**
     * Loads content and then the pre-roll banner one after the other in the same coroutine. The
     * banner request still runs when the content request failed, because that failure only yields
     * null.
     */
    fun loadContentAndBanner(
        mainId: Int?,
        tabId: Int,
        sectionId: Int?,
        doOnError: () -> Unit
    ) {
        viewModelScope.launch {
             val content: ApiResponse<Content?>? =
                try {
                    val response = withContext(Dispatchers.IO){ContentRequest2(this@FragmentHomeViewModel, mainId, null)()}
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // doOnError is handed only to the content error path, so the caller hears
                        // about content failures and not about banner failures.
                        handleContentAndBannerError(
                            null,
                            this@FragmentHomeViewModel,
                            e,
                            doOnError
                        )
                    }
                    null
                }
            content?.data?.let { contentLiveData.postValue(Triple(it, tabId, sectionId)) }

            val response: ApiResponse<BannerResponse>? =
                try {
                    val bannerResponse = withContext(Dispatchers.IO){fetchVideoPreRollBanner()}
                    // a response that reports failure goes to the error handler
                    val failed = bannerResponse as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    bannerResponse
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Banner failures go to a handler that gets no doOnError callback.
                        handleContentAndBannerErrorWithoutFailure(null, this@FragmentHomeViewModel, e)
                    }
                    null
                }

            // banner becomes the first entry of BannerListV3, or null when the data or the list is
            // missing or empty. When the banner request failed, banner keeps its previous value.
            response?.let { itsSelf ->
                banner =
                    itsSelf.data?.BannerListV3?.firstOrNull()
            }
        }
    }

    fun loadCurrentMessageCount() {
        viewModelScope.launch {
            // The base class callback is read once, so onStart, onFinish and the error handler all
            // get the same instance even if the field changes during the request.
            val cb1 = callback
            val result: ApiResponse<MessageResponse>? =
                try {
                    cb1?.onStart()
                    val result =
                        withContext(Dispatchers.IO){fetchCurrentMessageCount()}
                    // a response that reports failure goes to the error handler
                    val failed = result as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    // Reached only on the success path. On failure, cb1 is handed to
                    // handleMessageCountError instead.
                    cb1?.onFinish()
                    result
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        handleMessageCountError(
                            cb1,
                            this@FragmentHomeViewModel,
                            e
                        )
                    }
                    null
                }

            result?.data?.let { messageResponseLiveData.postValue(it) }
        }
    }

    /**
     * callback brackets the request with onStart and onFinish, and onError is passed to
     * handleFirstPageError on failure. tabId is not sent to the server; it only labels the result.
     */
    fun loadFirstPageByPlatformPaging(
        callback: ApiCallback?,
        onError: ((Throwable) -> Unit)?,
        tabId: Int,
        mainId: Int?,
        sectionId: Int?,
        pageSize: Int?,
        pageIndex: Int?,
        filter: Int?,
        sort: Int?
    ) {
        viewModelScope.launch {
            val result: ApiListResponse<Content>? =
                try {
                    callback?.onStart()
                    // The arguments are passed in a different order from this method's parameters:
                    // pageSize comes first, then mainId, sectionId, pageIndex, filter and sort.
                    val result = withContext(Dispatchers.IO){fetchFirstPageByPlatform(pageSize,mainId,sectionId,pageIndex,filter,sort)
                    }
                    // a response that reports failure goes to the error handler
                    val failed = result as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    callback?.onFinish()
                    result
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        handleFirstPageError(
                            callback,
                            this@FragmentHomeViewModel,
                            e,
                            onError
                        )
                    }
                    null
                }
            // Posts nothing when data is null, so observers of contentListLiveData see no update
            // for an empty response body.
            result?.data?.let { contentListLiveData.postValue(Pair(tabId, it)) }
        }
    }

    fun loadPersonContent(mainId: Int?, tabId: Int, sectionId: Int?) {
        viewModelScope.launch {
            val result: ApiResponse<GetPersonResponse?>? =
                try {
                    val response = withContext(Dispatchers.IO){GetPersonCall(this@FragmentHomeViewModel,mainId,sectionId).invoke()}
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // This handler is run through handle() rather than by invoking it.
                        GetPersonErrorHandler(null, this@FragmentHomeViewModel, e).handle()
                    }
                    null
                }
            result?.data?.let { personLiveData.postValue(Pair(tabId, it)) }
        }
    }

    /**
     * Emitting inside a launched coroutine keeps the caller from suspending while the collector is
     * still handling an earlier page.
     */
    fun emitSectionPage(page: Int) {
        viewModelScope.launch { sectionPageFlow.emit(page) }
    }

    var currentPage = -1

    var job: PaginationScrollListener? = null

    fun removeFromFavorites(id: Int?) {
        viewModelScope.launch {

            val result: ApiResponse<*>? =
                try {
                    val response = withContext(Dispatchers.IO){RemoveFromFavoritesCall(this@FragmentHomeViewModel,id).invoke()}
                    // a response that reports failure goes to the error handler
                    val failed = response as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    response
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        RemoveFromFavoritesErrorHandler(
                            null,
                            this@FragmentHomeViewModel,
                            e
                        ).handle()
                    }
                    null
                }

            // As in addToFavorites, true is posted after every attempt, including one that reached
            // RemoveFromFavoritesErrorHandler.
            favoriteLiveData.postValue(true)
        }
    }

    var selectedCategory: CategoryListItem? = null

    /**
     * Replaces the whole model at once, so any argument left out becomes null rather than keeping
     * the value from the previous call.
     */
    fun updateFirstPage(
        callback: ApiCallback?,
        onError: ((Throwable) -> Unit)? = null,
        mainId: Int? = null,
        sectionId: Int? = null,
        pageSize: Int? = null,
        pageIndex: Int? = null,
        filter: Int? = null,
        sort: Int? = null
    ) {
        firstPageModel =
            FirstPageModel(callback,onError,mainId,sectionId,pageSize,pageIndex,filter,sort)
    }

    fun activateFreePackage(callback: ApiCallback?) {
        viewModelScope.launch {
            val result: ApiResponse<*>? =
                try {
                    // onStart runs before the request. onFinish runs only when the response
                    // reports success, and on failure the callback goes to
                    // ActiveFreePackageErrorHandler.
                    callback?.onStart()
                    val result =
                        withContext(Dispatchers.IO){ActiveFreePackageRequest(this@FragmentHomeViewModel)()}
                    // a response that reports failure goes to the error handler
                    val failed = result as? ApiResponse<*>
                    if (failed != null && !failed.isSuccessful) {
                        Logger.d(failed.message)
                        throw ServerException(failed.statusCode, failed.message)
                    }
                    callback?.onFinish()
                    result
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ActiveFreePackageErrorHandler(
                            callback,
                            this@FragmentHomeViewModel,
                            e
                        )()
                    }
                    null
                }

            // Posts the server's message text only when the request succeeded and the message is
            // not null.
            result?.message?.let { messageLiveData.postValue(it) }
        }
    }

}
