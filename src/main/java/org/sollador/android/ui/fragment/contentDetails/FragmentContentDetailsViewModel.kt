/*
 * Backs a content details screen: it loads one content item, its comments, replies, related items
 * and collection pages, banners and the user's like, favorite and follow state, and drives that
 * content's downloads. Every network call goes through the private request helper, which runs the
 * call on the IO dispatcher, brackets it with the callback's onStart and onFinish, and turns
 * failures into an error handler call and a null result. Paged lists are driven by
 * MutableStateFlow page numbers: a getX method starts a collector on one flow, and the matching
 * nextXPage method emits new page numbers into it. Results reach the fragment only through the
 * LiveData and SingleLiveEvent fields it observes.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResponse
import app.banner.BannerDispatcher.Companion.BannerPlacement
import app.ui.base.BaseViewModel
import callback.ApiCallback
import di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.logging.Logger
import org.sollador.android.core.model.User
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.GetRelatedContentsResponse
import org.sollador.android.model.response.LikeResponse
import org.sollador.android.model.response.ReportSpoilCommentResponse
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.collectionResponse.CollectionMainContent
import org.sollador.android.model.response.collectionResponse.ContentCollection
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import app.query.PageQuery
import app.dialog.SettingsApplier.saveTrafficInfo as applyTrafficInfo

/**
 * The constructor argument goes to BaseViewModel, and the dataManager used below (database,
 * preferences, account and download managers) is reached through that base class.
 */
open class FragmentContentDetailsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {
    /**
     * The lists here are returned by reference from their getters, so every holder of a list sees
     * later changes to it.
     */
    private val commentsList = ArrayList<CommentResponse>()
    private val contentList = ArrayList<Content>()
    private val attachmentList = ArrayList<AttachmentListItem>()
    private val bannerLiveData = MutableLiveData<BannerV3>()
    /**
     * Pairs the loaded content with an optional action from getContent, so the observer can run
     * that action once the content has arrived.
     */
    private val contentLiveData = MutableLiveData<Pair<Content?, (() -> Unit)?>>()
    private val contentCollectionList = ArrayList<ContentCollection>()
    /**
     * SingleLiveEvent fields carry one-shot results such as like, favorite and comment outcomes,
     * while MutableLiveData fields keep their last value for new observers.
     */
    private val likeContentEvent = SingleLiveEvent<LikeResponse?>()
    private val addToFavoritesEvent = SingleLiveEvent<Boolean>()
    private val disLikeContentEvent = SingleLiveEvent<LikeResponse?>()
    private val relatedContentsLiveData = MutableLiveData<GetRelatedContentsResponse>()
    private val addCommentEvent = SingleLiveEvent<String?>()
    private val updateUsernameEvent = SingleLiveEvent<Unit>()
    /**
     * The View in the Triple is the row that was tapped, so the observer can update that row with
     * the new like counts.
     */
    private val disLikeCommentViewLiveData =
        MutableLiveData<Triple<View, CommentResponse?, LikeResponse>>()
    private val likeCommentViewLiveData =
        MutableLiveData<Triple<View, CommentResponse?, LikeResponse>>()
    private val replyCommentsLiveData =
        MutableLiveData<Triple<Int, Int, ArrayList<CommentResponse>>>()
    private val commentsPageEvent =
        SingleLiveEvent<Triple<Int, Int, ArrayList<CommentResponse>>>()
    private val contentTitleLiveData = MutableLiveData<String>()
    private val titleCountLiveData = MutableLiveData<Int>()
    private val videoPreRollBannerLiveData = MutableLiveData<BannerV3>()
    /**
     * Public one-shot channel for an error code.
     */
    val errorCode = SingleLiveEvent<Int>()

    /**
     * Each page flow starts at 0, so a collector receives page 0 as soon as it starts. Being a
     * StateFlow, it ignores an emit equal to its current value.
     */
    private val contentPageFlow = MutableStateFlow(0)
    private var commentPageFlow = MutableStateFlow(0)
    /**
     * Internal, so it is visible to module code beyond this class.
     */
    internal val pageQuery = PageQuery(10, 0)

    private val contentCollectionMainLiveData = MutableLiveData<CollectionMainContent>()
    private var replyPageFlow = MutableStateFlow(0)
    /**
     * Holds the collector started by getReplyComments, so a later call can cancel it before it
     * starts a new one.
     */
    private var replyJob: Job? = null
    private val reportSpoilLiveData = MutableLiveData<ReportSpoilCommentResponse>()

    internal val contentCollectionQuery = PageQuery(20, 0)
    private var relatedPageFlow = MutableStateFlow(0)

    val getReportLiveData: MutableLiveData<ReportSpoilCommentResponse>
        get() = reportSpoilLiveData

    /**
     * On success the response message becomes the content title. Passing onError replaces the
     * default handleError path for failures.
     */
    fun activeFreePackage(callback: ApiCallback?, onError: ((Exception) -> Unit)? = null) {
        viewModelScope.launch {
            request(callback, onError) {
                ActiveFreePackageSafeCall(this@FragmentContentDetailsViewModel)()
            }?.let {
                getContentTitleLiveData().postValue(it.message!!)
            }
        }
    }

    /**
     * The dialog is dismissed only after a successful response, so on failure it stays open with
     * the text the user typed.
     */
    fun addComment(
        alertDialog: Dialog?,
        templateId: Int?,
        comment: String,
        commentId: Int?,
        checked: Int?,
        callback: ApiCallback
    ) {
        viewModelScope.launch {
            request(callback) {
                AddCommentSafeCall(this@FragmentContentDetailsViewModel, comment, templateId, commentId, checked)()
            }?.let {
                alertDialog?.dismiss()
                addCommentEvent.postValue(it.message)
            }
        }
    }

    /**
     * Same as addComment, but sends no checked flag and has no dialog to dismiss.
     */
    fun addCommentWithOutTemplateId(
        templateId: Int?,
        comment: String,
        commentId: Int?,
        callback: ApiCallback
    ) {

        viewModelScope.launch {
            request(callback) {
                AddCommentWithoutTemplateIdSafeCall(this@FragmentContentDetailsViewModel, comment, templateId, commentId)()
            }?.let {
                "success it.message ${it.message}"
                addCommentEvent.postValue(it.message)
            }
        }
    }

    fun addToFavorites(contentId: Int?) {
        viewModelScope.launch {
            request(null) {
                AddToFavoritesContinuation(this@FragmentContentDetailsViewModel, contentId)
            }?.let {
                // This is posted only when the request succeeded, because it is inside the
                // ?.let.
                addToFavoritesEvent.postValue(true)
            }
        }
    }

    /**
     * The row is updated only when statusCode is 1 and data is present. The value is set directly
     * because the code after request runs back on the view model scope's main dispatcher.
     */
    fun disLikeComment(itemView: View, commentResponse: CommentResponse?, dislike: Boolean?) {
        viewModelScope.launch {
            request(null) {
                DisLikeCommentContinuation(this@FragmentContentDetailsViewModel, commentResponse, dislike)
            }?.let {
                if (it.statusCode == 1) {
                    it.data?.let { disLikeCommentViewLiveData.value = Triple(itemView, commentResponse, it) }
                }
            }

        }
    }

    /**
     * A response without data posts nothing, so observers see no event in that case.
     */
    fun disLikeContent(contentId: Int?, like: Boolean?) {
        viewModelScope.launch {
            request(null) {
                DisLikeContentContinuation(this@FragmentContentDetailsViewModel, contentId, like)
            }?.let {
                it.data?.let { disLikeContentEvent.postValue(it) }
            }
        }
    }

    /**
     * Without a contentId, the first stored row found for the user is returned. With one, the
     * episode matching user, version and contentId is looked up. Either lookup runs on the calling
     * thread.
     */
    fun findDownloadedContent(userId: Int, version: Int? = null, contentId: Int? = null): DownloadEntity? {
        return if (contentId == null) {
            dataManager.databaseManager.downloadDao()
                .getByContentId(userId).firstOrNull()
        } else {
            dataManager.databaseManager.downloadDao()
                .getEpisode(userId, version, contentId)
        }

    }

    /**
     * Turns the lookup into a download id, for example 0 when user 5 has no stored row, or that
     * row's contentDownloadId when one exists.
     */
    fun findValue(userId: Int, version: Int?, contentId: Int?): Int {
        return findDownloadedContent(userId, version, contentId)?.contentDownloadId ?: 0
    }

    fun followContent(contentId: Int?) {
        viewModelScope.launch {
            request(null) {
                FollowContentRequest(this@FragmentContentDetailsViewModel, contentId)()
            }?.let {
                followEvent.postValue(true)
            }
        }
    }

    /**
     * Only the first banner in the response is used, and null is posted when the list is empty.
     * Placement ids other than the two checked here are fetched but dropped.
     */
    fun getBanner(bannerType: Int) {
        viewModelScope.launch {
            request(null) {
                GetBannerRequest(this@FragmentContentDetailsViewModel, bannerType)()
            }?.let { response ->
                if (bannerType == BannerPlacement.CONTENT_DETAILS.id) {
                    bannerLiveData.postValue(
                        response.data?.BannerListV3?.firstOrNull()
                    )

                } else if (bannerType == BannerPlacement.VIDEO_PRE_ROLL.id) {
                    videoPreRollBannerLiveData.postValue(
                        response.data?.BannerListV3?.firstOrNull()
                    )
                }
            }

        }
    }

    fun getCollectionMain(): MutableLiveData<CollectionMainContent> = contentCollectionMainLiveData

    /**
     * A failure goes to ContentErrorHandler instead of handleError. Traffic info is saved to
     * preferences before the content is published, so observers of the content already see the
     * saved settings.
     */
    fun getContent(contentId: Int?, collectionId: Int?, callback: ApiCallback?, action: (() -> Unit)?) {
        viewModelScope.launch {
            val response = request(callback, {
                ContentErrorHandler(callback, this@FragmentContentDetailsViewModel, it, this@FragmentContentDetailsViewModel).handle()
            }) {
                ContentFetcher(this@FragmentContentDetailsViewModel, contentId, collectionId).fetch()
            }
            if (response?.data != null) {
                val content = response.data
                applyTrafficInfo(
                    dataManager.preferencesManager,
                    content?.trafficInfo
                )
                contentLiveData.value = Pair(response.data, action)
            }
        }
    }

    /**
     * Collecting a StateFlow never completes, so this coroutine runs until the view model scope
     * ends, and each call adds one more collector to the same page flow.
     */
    fun getContentCollection(callback: ApiCallback, contentCollectionId: Int?) {
        viewModelScope.launch {
            contentPageFlow.collect(
                ContentCollectionCollector(this@FragmentContentDetailsViewModel, callback, contentCollectionId)
            )
        }
    }

    fun getContentCollectionList(): ArrayList<ContentCollection> = contentCollectionList

    fun getContentLiveData(): MutableLiveData<Pair<Content?, (() -> Unit)?>> = contentLiveData

    fun getContentList(): ArrayList<Content> = contentList

    fun getAttachmentList(): ArrayList<AttachmentListItem> = attachmentList


    fun getDisLikeContentEvent(): SingleLiveEvent<LikeResponse?> = disLikeContentEvent

    fun getFavoriteEvent(): SingleLiveEvent<Boolean> = addToFavoritesEvent

    fun getCommentsList(): ArrayList<CommentResponse> = commentsList

    /**
     * Starts a long-lived collector on the comment page flow. It handles page 0 at once, and
     * nextCommentsPage triggers each later page.
     */
    fun getComments(callback: ApiCallback, id: Int?, version: Int?, contentId: Int?) {

        viewModelScope.launch {
            commentPageFlow.collect(
                CommentsCollector(this@FragmentContentDetailsViewModel, callback, id, version, contentId)
            )

        }
    }

    fun getCommentsPageEvent(): SingleLiveEvent<Triple<Int, Int, ArrayList<CommentResponse>>> {
        return commentsPageEvent
    }

    fun getContentTitleLiveData(): MutableLiveData<String> = contentTitleLiveData

    /**
     * A page number equal to the current one is ignored. For example, emitting 0 before any other
     * page causes no new load.
     */
    fun nextCommentsPage(pageNo: Int) {
        viewModelScope.launch {
            commentPageFlow.emit(pageNo)
        }
    }

    /**
     * Feeds the collector started by getContentCollection. If no collector is running yet, the
     * number is kept and read once collection starts.
     */
    fun nextContentCollectionPage(pageNo: Int) {
        viewModelScope.launch {
            contentPageFlow.emit(pageNo)
        }
    }

    /**
     * Feeds the collector started by getRelatedContents, with the same rule for repeated numbers.
     */
    fun nextRelatedContentsPage(pageNo: Int) {
        viewModelScope.launch {
            relatedPageFlow.emit(pageNo)
        }
    }

    /**
     * Feeds the collector started by getReplyComments.
     */
    fun nextReplyCommentsPage(pageNo: Int) {
        viewModelScope.launch {
            replyPageFlow.emit(pageNo)
        }
    }

    fun removeFromFavorites(contentId: Int?) {
        viewModelScope.launch {
            request(null) {
                RemoveFromFavoritesRequest(this@FragmentContentDetailsViewModel, contentId)()
            }?.let {
                // Posts false on success, so observers of this event can tell adding from
                // removing.
                addToFavoritesEvent.postValue(false)
            }

        }
    }

    /**
     * Only a response carrying data updates the report LiveData.
     */
    fun reportSpoilComment(contentId: Int?) {
        viewModelScope.launch {
            request(null) {
                ReportSpoilCommentCall(this@FragmentContentDetailsViewModel, contentId)()
            }?.let {
                it.data?.let { reportSpoilLiveData.postValue(it) }
            }

        }
    }

    /**
     * Set to true after a successful follow and false after an unfollow, and exposed through
     * hiddenFlag.
     */
    private var followEvent = SingleLiveEvent<Boolean>()



    fun unfollowContent(contentId: Int?) {
        viewModelScope.launch {
            request(null) {
                UnfollowContentCall(this@FragmentContentDetailsViewModel, contentId)()
            }?.let {
                followEvent.postValue(false)
            }
        }
    }

    fun getRelatedContents(callback: ApiCallback, contentId: Int?) {
        viewModelScope.launch {
            relatedPageFlow.collect(
                RelatedContentsCollector(this@FragmentContentDetailsViewModel, callback, contentId)
            )
        }
    }

    fun getRelatedContentsLiveData(): MutableLiveData<GetRelatedContentsResponse> {
        return relatedContentsLiveData
    }

    /**
     * The page flow is not reset here, so the new collector first receives the last emitted page.
     * If page 3 was the last one emitted, the new comment's replies start at 3.
     */
    fun getReplyComments(callback: ApiCallback, contentId: Int?, commentId: Int?, version: Int?) {

        replyJob?.cancel()
        replyJob = viewModelScope.launch {
            replyPageFlow.collect(
                ReplyCommentsCollector(
                    this@FragmentContentDetailsViewModel,
                    callback,
                    contentId,
                    commentId,
                    version
                )
            )
        }
    }

    fun getReplyCommentsLiveData(): MutableLiveData<Triple<Int, Int, ArrayList<CommentResponse>>> {
        return replyCommentsLiveData
    }

    /**
     * Carries the server message posted after addComment or addCommentWithOutTemplateId succeeds.
     */
    fun getUsernameEvent(): SingleLiveEvent<String?> {
        return addCommentEvent
    }

    val getUpdateEvent: SingleLiveEvent<Unit>
        get() = updateUsernameEvent

    /**
     * Exposes the follow state event: true after followContent, false after unfollowContent.
     */
    fun hiddenFlag(): SingleLiveEvent<Boolean> {
        return followEvent
    }

    /**
     * Unlike disLikeComment, this posts any response that has data, without checking its
     * statusCode.
     */
    fun likeComment(itemView: View, commentResponse: CommentResponse?, like: Boolean?) {
        viewModelScope.launch {
            request(null) {
                LikeCommentRequest(this@FragmentContentDetailsViewModel, commentResponse, like)()
            }?.let {
                it.data?.let { likeCommentViewLiveData.postValue(Triple(itemView, commentResponse, it)) }
            }
        }
    }

    fun likeContent(contentId: Int?, like: Boolean?) {
        viewModelScope.launch {
            request(null) {
                LikeContentRequest(this@FragmentContentDetailsViewModel, contentId, like)()
            }?.let {
                it.data?.let { likeContentEvent.postValue(it) }
            }
        }
    }

    /**
     * A null username is sent as an empty string. If no user is stored, a new User is created and
     * saved with the returned first name, or an empty one when the response lacks it.
     */
    fun updateUsername(username: String?) {
        viewModelScope.launch {
            request(null) {
                UpdateUsernameCall(this@FragmentContentDetailsViewModel, username.orEmpty())()
            }?.let {
                val user = dataManager.accountManager.user ?: User()
                user.firstName = it.data?.firstName ?: ""
                dataManager.accountManager.setUser(user)
                updateUsernameEvent.postValue(Unit)
            }
        }
    }

    // The download operations below act on the id of the matching stored download (0 when none is found).
    fun cancelDownload(userId: Int, version: Int?, contentId: Int?) {
        dataManager.downloadManager.cancel(findValue(userId, version, contentId))
    }

    /**
     * Unlike the other download operations, this takes the download id directly.
     */
    fun deleteDownload(downloadId: Int) {
        dataManager.downloadManager.delete(downloadId)
    }

    fun pauseDownload(userId: Int, version: Int?, contentId: Int?) {
        dataManager.downloadManager.pause(findValue(userId, version, contentId))
    }

    fun resumeDownload(userId: Int, version: Int?, contentId: Int?) {
        dataManager.downloadManager.resume(findValue(userId, version, contentId))
    }

    fun retryDownload(userId: Int, version: Int?, contentId: Int?) {
        dataManager.downloadManager.retry(findValue(userId, version, contentId))
    }

    fun startDownload(entity: DownloadEntity) {
        dataManager.downloadManager.enqueue(entity)
    }

    /**
     * Returns null until a getContent call succeeds, because only a success sets contentLiveData.
     */
    fun currentContent(): Content? = contentLiveData.value?.first

    /** The content on screen, as the details page reads it. */
    fun getContent(): Content? = currentContent()

    /** The content on screen, as the shared details base reads it. */
    @get:JvmName("content")
    val content: Content? get() = currentContent()

    fun getBannerLiveData(): MutableLiveData<BannerV3> = bannerLiveData

    fun getVideoPreRollBannerLiveData(): MutableLiveData<BannerV3> = videoPreRollBannerLiveData

    fun getDisLikeCommentViewLiveData(): MutableLiveData<Triple<View, CommentResponse?, LikeResponse>> =
        disLikeCommentViewLiveData

    fun getLikeCommentViewLiveData(): MutableLiveData<Triple<View, CommentResponse?, LikeResponse>> =
        likeCommentViewLiveData

    fun getLikeContentEvent(): SingleLiveEvent<LikeResponse?> = likeContentEvent

    fun getTitleCount(): MutableLiveData<Int> = titleCountLiveData

    /**
     * Runs [call] on the IO dispatcher between the progress start and finish of [callback].
     * An unsuccessful [ApiResponse] is logged and raised as a [ServerException]; any failure is
     * handed to the error handler on the main thread and yields null.
     */
    private suspend inline fun <T> request(
        callback: ApiCallback?,
        noinline onError: ((Exception) -> Unit)? = null,
        crossinline call: suspend () -> T
    ): T? {
        return try {
            callback?.onStart()
            // withContext returns to the caller's dispatcher, so the code after the call and the
            // ?.let blocks in callers run on the main dispatcher.
            val result = withContext(Dispatchers.IO) { call() }
            // Only ApiResponse results are checked for success. Any other type is returned as it
            // is.
            if (result is ApiResponse<*> && !result.isSuccessful) {
                Logger.d(result.message)
                // The throw is caught by the catch below, so onFinish on the next line is skipped
                // and the error path finishes the progress instead.
                throw ServerException(result.statusCode, result.message)
            }
            callback?.onFinish()
            result
        } catch (e: Exception) {
            // When onError is given, its invoke returns Unit, so handleError is skipped and the
            // callback's onFinish is not called here. When onError is null, the Elvis operator
            // falls through to handleError.
            withContext(Dispatchers.Main) { onError?.invoke(e) ?: handleError(callback, e) }
            null
        }
    }

    /**
     * Ends the callback's progress, publishes the exception to the error LiveData inherited from
     * the base class, and logs it.
     */
    private fun handleError(callback: ApiCallback?, exception: Exception) {
        callback?.onFinish()
        errorLiveData.postValue(exception)
        Logger.d(exception)
    }
}
