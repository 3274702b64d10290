/*
 * Holds the state for a downloads screen: local download rows, commands for the download manager,
 * and download suggestions fetched page by page from the server. Row lookups go straight to the
 * download DAO, and the LiveData queries let the screen observe changes. Pause, resume, delete and
 * open first resolve a manager id through findDownload. The three network methods share one
 * pattern: callback start, an IO-dispatched call, an unsuccessful body turned into
 * ServerException, then either a published result or handleError on Main.
 */
package org.sollador.android.ui.fragment.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import callback.ApiCallback
import app.logging.Logger
import app.query.PageQuery
import com.google.gson.Gson
import di.component.AppComponent
import com.tonyodev.fetch2.Status as DownloadStatus
import ir.elbevan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.PageTagsModel
import org.sollador.android.model.request.ContentRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.SearchResponse
import org.sollador.android.model.response.Sections
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentDownloadsViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Starts with one header item (id -1, itemViewType 1); each successful suggestion page is
     * appended after it and nothing here ever removes items.
     */
    var suggestedContents = arrayListOf(Content(-1, title = "پیشنهاد برای دانلود", itemViewType = 1))

     /**
      * One paginator is shared by every getSuggestionList call; its page index is set just before
      * the request reads it.
      */
     val paginator= PageQuery(10,0)

    /**
     * Guards paginator so that setting the page index and the request that reads it run as one
     * step, and concurrent page loads cannot swap indexes.
     */
    private val pageMutex = Mutex()

     /**
      * Strips spaces and the first and last characters of the printed collection, so a list
      * printing as [1, 2] becomes 1,2.
      */
     var  supportedSections = Sections.SUPPORTED_SECTIONS.toString()
    .replace(" ", "")
    .let { it.substring(1, it.length - 1) } // حذف براکت‌ها
    /**
     * Written with value on the main thread by getSuggestionList; errorMessage is set the same way
     * by enqueueDownload.
     */
    val suggestionResponse = MutableLiveData<SearchResponse>()
    val errorMessage = MutableLiveData<String>()
    val contentMovie = SingleLiveEvent<Content>()
    val freePackageMessage = MutableLiveData<String>()

    // تابع برای گرفتن لیست دانلودهای کامل
    fun getCompletedDownloads(): LiveData<List<DownloadEntity>> {
        return dataManager.databaseManager.downloadDao()
            .getAllByStatusLive(DownloadStatus.COMPLETED.value)
    }

    /**
     * Same as getCompletedDownloads but also filtered by the given value through the DAO's
     * content-and-status query; the cast only adjusts the declared type.
     */
    fun getCompletedDownloadsByType(type: Int): LiveData<List<DownloadEntity>> {
        return dataManager.databaseManager.downloadDao()
            .getByContentAndStatusLive(type, DownloadStatus.COMPLETED.value) as LiveData<List<DownloadEntity>>
    }

    // تابع برای گرفتن تمام دانلودها
    fun getAllDownloads(): LiveData<List<DownloadEntity>> {
        return dataManager.databaseManager.downloadDao().getAllLive() as LiveData<List<DownloadEntity>>
    }

    // تابع برای گرفتن دانلودها بر اساس نوع خاص
    fun getDownloadsByType(type: Int): LiveData<List<DownloadEntity>> {
        // The given value is passed to the content-id query, not to a separate type column.
        return dataManager.databaseManager.downloadDao()
            .getByContentIdLive(type) as LiveData<List<DownloadEntity>>
    }

    // تابع برای پیدا کردن یک دانلود خاص بر اساس id و نوع آن
    fun findDownload(id: Int, typeId: Int?, contentIndex: Int?): DownloadEntity? {
        // Without contentIndex, any row for the content id is taken (the first one returned); with
        // it, the DAO looks up the single episode row.
        return if (contentIndex == null) {
            dataManager.databaseManager.downloadDao().getByContentId(id).firstOrNull()
        } else {
            dataManager.databaseManager.downloadDao().getEpisode(id, typeId, contentIndex)
        }
    }

    // تابع برای حذف یک دانلود
    fun deleteDownload(id: Int, typeId: Int?, contentIndex: Int?) {
        // The delete, pause, resume and open commands act on the id from getDownloadId, so a
        // missing row sends id 0 to the manager.
        dataManager.downloadManager.delete(getDownloadId(id, typeId, contentIndex))
    }

    // تابع برای توقف یک دانلود
    fun pauseDownload(id: Int, typeId: Int?, contentIndex: Int?) {
        dataManager.downloadManager.pause(getDownloadId(id, typeId, contentIndex))
    }

    // تابع برای ازسرگیری یک دانلود
    fun resumeDownload(id: Int, typeId: Int?, contentIndex: Int?) {
        dataManager.downloadManager.resume(getDownloadId(id, typeId, contentIndex))
    }

    // تابع برای باز کردن یک دانلود
    fun openDownload(id: Int, typeId: Int?, contentIndex: Int?) {
        dataManager.downloadManager.open(getDownloadId(id, typeId, contentIndex))
    }

    // تابع برای پیدا کردن شناسه یک دانلود
    fun getDownloadId(id: Int, typeId: Int?, contentIndex: Int?): Int {
        // Maps a content id to the download manager's id stored in the row, or 0 when no row
        // matches.
        return findDownload(id, typeId, contentIndex)?.contentDownloadId ?: 0
    }

    // تابع برای لغو یک دانلود با استفاده از شناسه
    fun cancelDownloadById(id: Int) {
        dataManager.downloadManager.cancel(id)
    }

    // تابع برای قرار دادن یک دانلود در صف
    fun enqueueDownload(entity: DownloadEntity) {
        // A null contentId is looked up as 0.
        val downloads = dataManager.databaseManager.downloadDao().getByContentId(entity.contentId ?: 0)
        // A duplicate is a row with equal season and episode numbers; two nulls count as equal, so
        // for content without episodes any existing row blocks a new enqueue.
        if (downloads.none { it?.seasonNo == entity.seasonNo && it?.episodeNo == entity.episodeNo }) {
            dataManager.downloadManager.enqueue(entity)
        } else {
            // Set with value, so enqueueDownload must be called on the main thread.
            errorMessage.value = "محتوا در صف دانلود است"
        }
    }


    // تابع برای به روز رسانی وضعیت یک دانلود
    fun updateDownloadProgress(id: Int, downloaded: Long, total: Long, progress: Int, time: Long) {
        dataManager.databaseManager.downloadDao()
            .updateProgress(id, downloaded, total, progress, time)
    }

    fun getSuggestionList(
        callback: ApiCallback?,
        apiCallbackError: ((Throwable) -> Unit)? = null,
        index: Int,
        contentIds: List<Int>
        ) {


        // The stored age range uses -2 as a sentinel for none. For example, a stored 3 is sent as
        // 3, while a missing key yields -2 and sends null.
        val ageRangeId = if (dataManager.preferencesManager
                .getInt(R.string.ageRangeID, -2) == -2
        ) null // -2 means no age range found
        else dataManager.preferencesManager.getInt(R.string.ageRangeID, -2)

        // Settings come from a JSON preference that defaults to an empty object; the first
        // download entry's tabId becomes the tag, otherwise 0.
        val setting = Gson().fromJson(
            dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.PAGES_TAG_ID.key,
                "{}"
            ), PageTagsModel::class.java
        )
        var tags =
            setting?.download?.getOrNull(0)?.tabId ?: 0


        // viewModelScope runs on the main dispatcher, so the value assignment at the end happens
        // on Main.
        viewModelScope.launch {
        val response = try {
            callback?.onStart()

            // The lock covers only setPageIndex and the request, so the page index read by this
            // call cannot change while the request is built.
            val response = pageMutex.withLock {
            paginator.setPageIndex(index)
            withContext(Dispatchers.IO) {
                dataManager.networkManager.contentApi
                    .getDownloadCandidates(

                        tags,
                        ageRangeId,
                        contentIds,
                        paginator


                    )
            }
            }

            // A null response passes this check, reaches onFinish and is then ignored below, so
            // nothing is published.
            if (response?.isSuccessful == false) {
                Logger.d(response.message)
                throw ServerException(response.statusCode, response.message)
            }
            callback?.onFinish()
            response
        } catch (e: Exception) {
            // Errors are reported on Main so callback methods and logging run there.
            withContext(Dispatchers.Main) {
                handleError(callback, e)
            }
            null
        }
        // Contents are added to suggestedContents before the LiveData fires, so observers see the
        // updated list.
        if (response != null) {
            response.data?.contents?.let { suggestedContents.addAll(it) }
            suggestionResponse.value = response.data
        }
    }
}

/**
 * Ends the callback's loading state first, then sends the raw exception to errorLiveData through
 * postValue, which works from any thread, and logs it.
 */
private fun handleError(callback: ApiCallback?, e: Exception) {
    callback?.onFinish()
    errorLiveData.postValue(e)
    // the message text is built but not logged
    "Exception ${e.message}"
    e.printStackTrace()
    Logger.d(e)
    val errorResponse = when (e) {
        is HttpException -> {
            // fall back when the error body can't be parsed
            try {
                Gson().fromJson(
                    e.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                ).apply { errorType = ErrorType.NETWORK }
            } catch (exception: Exception) {
                ErrorResponse(
                    e.localizedMessage,
                    code = e.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        }
        is SocketTimeoutException ->
            ErrorResponse(errorType = ErrorType.TIMEOUT)
        is IOException ->
            ErrorResponse(errorType = ErrorType.NETWORK)
        is ServerException -> ErrorResponse(
            e.message,
            code = e.statusCode,
            errorType = ErrorType.NETWORK
        )
        else ->
            ErrorResponse(e.localizedMessage, errorType = ErrorType.UNKNOWN)
    }
}

     /**
      * Same request pattern as getSuggestionList, but it asks for one content by section id and
      * index and needs no page lock.
      */
     fun fetchContentMovie(sectionId: Int?, index: Int?) {
     viewModelScope.launch {
         // Uses the callback held by the view model itself rather than a parameter.
         val callback = this@FragmentDownloadsViewModel.callback
        val response = try {
            callback?.onStart()
            val response = withContext(Dispatchers.IO) {
                dataManager.networkManager.contentApi
                    .getContent(Request(ContentRequest(sectionId, index)))
            }
            // Like the suggestion request, a null response skips both the error path and the post
            // below.
            if (response?.isSuccessful == false) {
                Logger.d(response.message)
                throw ServerException(response.statusCode, response.message)
            }
            callback?.onFinish()
            response
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                handleError(callback, e)
            }
            null
        }
        // The data is posted to contentMovie only when the request returned a response.
        response?.let {
            contentMovie.postValue(it.data)
        }
    }
    }

    /**
     * Asks the account API to subscribe the free package and, on success, publishes the server's
     * message text.
     */
    fun activeFreePackage(callback: ApiCallback?){
        viewModelScope.launch {
        val response = try {
            callback?.onStart()
            val response = withContext(Dispatchers.IO) {
                dataManager.networkManager
                    .accountApi
                    .subscribeFreePackage()
            }
            if (response?.isSuccessful == false) {
                Logger.d(response.message)
                throw ServerException(response.statusCode, response.message)
            }
            callback?.onFinish()
            response
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                handleError(callback, e)
            }
            null
        }
        response?.let {
            // The message is delivered through postValue into freePackageMessage for the screen to
            // show.
            freePackageMessage.postValue(it.message!!)
        }
    }
    }



}
