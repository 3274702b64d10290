/*
 * Backs the playlist screen: each public method starts a coroutine in viewModelScope, runs one
 * request object on Dispatchers.IO, and converts an ApiResponse whose isSuccessful is false into a
 * ServerException so that it joins the same catch path as network errors. Callers that pass an
 * ApiCallback get onStart before the request, then onFinish on success or onError / onTimeOut on
 * failure. Results reach the UI only through the LiveData fields, which are written after the
 * catch, so a failed call leaves them untouched except for favoritesLiveData, which always
 * receives true or false.
 */
package org.sollador.android.ui.fragment.playList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiResponse
import app.ui.base.BaseViewModel
import callback.ApiCallback
import di.component.AppComponent
import ir.elbevan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.logging.Logger
import org.sollador.android.core.model.User
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.SpinnerModel
import org.sollador.android.model.response.playList.PlayListItem
import org.sollador.android.model.response.playList.PlayListResponse
import java.net.SocketTimeoutException

/**
 * dataManager is handed to BaseViewModel and is read back here for its context and passed, via
 * this, to every request object.
 */
open class FragmentPlayListViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    /**
     * Set only when getPlayList produces a non-null data payload; failures do not write to it.
     */
    val playListLiveData = SingleLiveEvent<PlayListResponse>()
    /**
     * Holds the ids returned for one content id by getPlayListIdsContainSpecialContent.
     */
    val playListIdsLiveData = SingleLiveEvent<List<Int>>()
    /**
     * Receives the caller's own PlayListItem after a successful edit, or null after a failed one.
     */
    val editPlayListLiveData = SingleLiveEvent<PlayListItem>()
    val userLiveData = MutableLiveData<User>()
    val createPlayListLiveData = SingleLiveEvent<PlayListItem>()
    /**
     * First is the resultFlag the caller passed to addItemToPlayList, and second is the response
     * status code.
     */
    val addItemResultLiveData = SingleLiveEvent<Pair<Boolean, Int>>()
    /**
     * Shared by addToFavorites and removeFromFavorites, so an observer sees true or false without
     * knowing which of the two operations produced it.
     */
    val favoritesLiveData = MutableLiveData<Boolean>()

    var isLoaded: Boolean = true
    /**
     * Built on first access from string resources, so dataManager.context must be usable by then;
     * index 0 is the general entry and index 1 the personal entry, and adapters indexing by
     * position depend on that order.
     */
    val spinnerItems: ArrayList<SpinnerModel> by lazy {
        val itemList = arrayListOf<SpinnerModel>()
        itemList.add(
            SpinnerModel(
                this.dataManager.context.getString(R.string.general),
                R.drawable.ic_worldwide
            )
        )
        itemList.add(
            SpinnerModel(
                this.dataManager.context.getString(R.string.personal),
                R.drawable.img_lock_icon
            )
        )
        itemList
    }

    /**
     * Defaults ask for page 0 sorted by CreateDate descending without a refresh; all five values
     * are passed straight to GetPlayListSuspend.
     */
    fun getPlayList(
        callback: ApiCallback?,
        sortProperty: String = "CreateDate",
        sortDirection: String = "desc",
        hasRefresh: Boolean = false, page: Int = 0
    ) {
        viewModelScope.launch {
            // The try expression yields the response on success and null on any caught exception,
            // so the assignment after it needs only a null check.
            val result = try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    // The request object is built and then invoked as a function inside the IO
                    // context, so it runs off the main thread.
                    GetPlayListSuspend(this@FragmentPlayListViewModel, page, sortProperty, sortDirection, hasRefresh)()
                }
                // A response that is not an ApiResponse skips this check and is treated as
                // successful.
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                // onFinish is reached only when no exception was thrown, so a caller gets either
                // onFinish or one of the error callbacks, never both.
                callback?.onFinish()
                response
            } catch (t: Exception) {
                // Error callbacks are dispatched on Main so they can touch views.
                withContext(Dispatchers.Main) {
                    try {
                        when (t) {
                            is ServerException -> callback?.onError()
                            is SocketTimeoutException -> callback?.onTimeOut()
                            else -> {
                                callback?.onError()
                            }
                        }
                    } catch (e: Exception) {
                        // If onTimeOut or the first onError throws, onError is called again here,
                        // so a callback can receive onError twice.
                        callback?.onError()
                    }
                }
                null
            }
            // A successful response with null data publishes nothing.
            result?.data?.let {
                playListLiveData.value = it
            }
        }
    }

    /**
     * Takes no callback; a failure ends with no emission, and the observer of playListIdsLiveData
     * keeps its previous value.
     */
    fun getPlayListIdsContainSpecialContent(contentId: Int?) {
        viewModelScope.launch {
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    GetPlayListIdsContainSpecialContentSuspend(this@FragmentPlayListViewModel, contentId)()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                response
            } catch (th: Exception) {
                withContext(Dispatchers.Main) {
                        when (th) {
                            is ServerException -> dataManager.context.getString(R.string.error)
                            is SocketTimeoutException -> dataManager.context.getString(R.string.error)
                            else -> {
                                dataManager.context.getString(R.string.error)
                            }
                        }
                }
                null
            }
            // Only a non-null data list is published, so an empty list is still delivered while a
            // missing one is not.
            result?.data?.let {
                playListIdsLiveData.value = it
            }
        }

    }

    /**
     * Reports its outcome only through favoritesLiveData.
     */
    fun removeFromFavorites(contentId: Int?) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RemoveFromFavoritesSuspend(this@FragmentPlayListViewModel, contentId)()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
            } catch (th: Exception) {
                withContext(Dispatchers.Main) {
                    when (th) {
                        is ServerException -> dataManager.context.getString(R.string.error)
                        is SocketTimeoutException -> dataManager.context.getString(R.string.error)
                        else -> { dataManager.context.getString(R.string.error)}
                    }
                }
                // Any exception, including a non-successful ApiResponse turned into
                // ServerException, posts false, and the return skips the true below.
                favoritesLiveData.postValue(false)
                return@launch
            }
            // postValue queues the update for the main thread, so an observer sees it after the
            // current frame rather than synchronously.
            favoritesLiveData.postValue(true)
        }
    }

    /**
     * Publishes no LiveData; the caller learns the outcome only through the callback, and with a
     * null callback a failure is silent.
     */
    fun removeItemFromPlayList(callback: ApiCallback?, playListId: Int?, id: Int?) {
        viewModelScope.launch {
            try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    // This request is a plain function call that takes the view model, unlike the
                    // request objects the other methods construct.
                    removeItemFromPlayListRequest(
                        this@FragmentPlayListViewModel, playListId, id
                    )
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                callback?.onFinish()
            } catch (t: Exception) {
                withContext(Dispatchers.Main) {
                    when (t) {
                        is ServerException -> callback?.onError()
                        is SocketTimeoutException -> callback?.onTimeOut()
                        else -> callback?.onError()
                    }
                }
            }
        }
    }

    /**
     * resultFlag is not sent to the server; it is echoed back in addItemResultLiveData so the
     * observer can tell which kind of add triggered the result.
     */
    fun addItemToPlayList(
        callback: ApiCallback?,
        playListId: String,
        id: String,
        resultFlag: Boolean,
    ) {
        viewModelScope.launch {
            val result = try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    AddItemToPlayListFetch(
                        this@FragmentPlayListViewModel, playListId, id
                    ).fetch()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                callback?.onFinish()
                response
            } catch (t: Exception) {
                withContext(Dispatchers.Main) {
                    when (t) {
                        is ServerException -> callback?.onError()
                        is SocketTimeoutException -> callback?.onTimeOut()
                        else -> callback?.onError()
                    }
                }
                null
            }
            // A null statusCode becomes 0, so a successful response without a code emits
            // Pair(resultFlag, 0); a failed call emits nothing.
            result?.let { addItemResultLiveData.value = Pair(resultFlag, it.statusCode ?: 0) }
        }
    }

    /**
     * Mirror of removeFromFavorites with the same true/false reporting on favoritesLiveData.
     */
    fun addToFavorites(contentId: Int?) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    AddToFavoritesFetch(this@FragmentPlayListViewModel, contentId).fetch()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
            } catch (th: Exception) {
                withContext(Dispatchers.Main) {
                    when (th) {
                        is ServerException -> dataManager.context.getString(R.string.error)
                        is SocketTimeoutException -> dataManager.context.getString(R.string.error)
                        else -> { dataManager.context.getString(R.string.error)}
                    }
                }
                favoritesLiveData.postValue(false)
                return@launch
            }
            favoritesLiveData.postValue(true)
        }
    }

    /**
     * isVisible is forwarded to the server unchanged together with the title.
     */
    fun createPlayList(callback: ApiCallback?, title: String, isVisible: Boolean) {
        viewModelScope.launch {
            val result = try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    CreatePlayListFetch(this@FragmentPlayListViewModel, title, isVisible).fetch()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                callback?.onFinish()
                response
            } catch (t: Exception) {
                withContext(Dispatchers.Main) {
                    when (t) {
                        is ServerException -> callback?.onError()
                        is SocketTimeoutException -> callback?.onTimeOut()
                        else -> {
                            callback?.onError()
                        }
                    }
                }
                null
            }
            result?.let {
                // Even a successful response emits null here when data or its item is missing, so
                // observers must handle a null PlayListItem.
                createPlayListLiveData.value = it.data?.item
            }
        }
    }

    /**
     * The server's reply body is not used; on success the locally passed playList is republished
     * as the edited value.
     */
    fun editPlayList(callback: ApiCallback?, playList: PlayListItem) {
        viewModelScope.launch {
            val result = try {
                callback?.onStart()
                val response = withContext(Dispatchers.IO) {
                    EditPlayListFetch(this@FragmentPlayListViewModel, playList).fetch()
                }
                if (response is ApiResponse<*> && !response.isSuccessful) {
                    Logger.d(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
                callback?.onFinish()
                response
            } catch (t: Exception) {
                withContext(Dispatchers.Main) {
                    when (t) {
                        is ServerException -> callback?.onError()
                        is SocketTimeoutException -> callback?.onTimeOut()
                        else -> {
                            callback?.onError()
                        }
                    }
                }
                null
            }
            // Always assigned, so failure is signalled as null: a caught exception leaves result
            // null, and null?.isSuccessful == true is false.
            editPlayListLiveData.value =
                if (result?.isSuccessful == true) playList else null
        }
    }

    companion object
}
