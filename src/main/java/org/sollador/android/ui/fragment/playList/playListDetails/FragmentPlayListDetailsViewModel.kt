/*
 * Runs the playlist detail screen's server calls: loading one page of a playlist, following and
 * unfollowing it, deleting it, and removing an item from it. Each public method launches a
 * coroutine in viewModelScope and runs the request on Dispatchers.IO. An unsuccessful wrapped
 * result is turned into a ServerException, so one catch block handles both server-reported
 * failures and transport failures. Failures go as the raw throwable to errorLiveData and leave the
 * success fields untouched; successes publish to one of the SingleLiveEvent fields the screen
 * observes. Methods taking an ApiCallback bracket the request with onStart and onFinish. The calls
 * are independent and may overlap, and nothing here orders them.
 */
package org.sollador.android.ui.fragment.playList.playListDetails

import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import app.livedata.SingleLiveEvent
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.DeleteFollowContentModel
import org.sollador.android.model.request.FollowContentModel
import org.sollador.android.model.response.playList.PlayListDetailResponse
import org.sollador.android.model.response.playList.PlayListDetails
import org.sollador.android.ui.fragment.playList.FragmentPlayListViewModel
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Takes the dataManager handle and passes it to FragmentPlayListViewModel; the networkManager APIs
 * and errorLiveData used below come through that parent, not from fields declared in this class.
 */
class FragmentPlayListDetailsViewModel(dataManager: AppComponent) :
    FragmentPlayListViewModel(dataManager) {

    /**
     * Receives only the data payload of a successful detail page. It is set with value rather than
     * postValue because the coroutine is back on the main thread once withContext returns.
     */
    val playListDetail: SingleLiveEvent<PlayListDetailResponse> = SingleLiveEvent()
    /**
     * Written only after removeItemFromPlayList succeeds; a failed removal never writes here and
     * reports through errorLiveData instead.
     */
    val removeItemStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Only ever set to true, so any emission means the delete succeeded and no false value is ever
     * published.
     */
    val deleteStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Shared by follow and unfollow: true after a successful follow, false after a successful
     * unfollow, so the observer reads the new state from the value alone. Being a var, replacing
     * the instance would leave observers attached to the old object.
     */
    var followStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()


    var playListItems: ArrayList<PlayListDetails> = ArrayList()


    /**
     * Fetches one page of a playlist's items. pageNumber and the nullable playListId pass through
     * unchanged; for example, pageNumber 3 asks the server for its third slice of 10, and whether
     * counting starts at 0 or 1 is the server's rule.
     */
    fun getPlayListDetails(apiCallback: ApiCallback?, playListId: Int?, pageNumber: Int) {
        viewModelScope.launch {
            val response = try {
                // onStart sits inside the try so that, even if it throws, the catch block still
                // calls onFinish.
                apiCallback?.onStart()

                // 10 items per page
                val result = withContext(Dispatchers.IO) {
                    // The argument order is page, page size, then playlist id.
                    dataManager.networkManager.playlistApi.getPlaylistDetail(pageNumber, 10, playListId)
                }
                // The wrapper reports server failure through a flag rather than an exception.
                // Throwing here routes that case into the same catch block as IO and HTTP errors,
                // so no success field is written for it.
                if (!result.isSuccessful) {
                    Logger.error(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                // Together with the call in the catch block, this makes onFinish follow onStart on
                // both the success path and the failure path, so a loading state opened by onStart
                // is closed either way.
                apiCallback?.onFinish()
                result
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    apiCallback?.onFinish()
                    // The observer receives the exception object itself, not a mapped error model.
                    // postValue delivers it asynchronously on the main thread.
                    errorLiveData.postValue(throwable)
                    throwable.printStackTrace()
                    Logger.error(throwable)
                    if (throwable is HttpException) {
                        try {
                            val body = throwable.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                body,
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                        } catch (exception: Exception) {
                            ErrorResponse(
                                throwable.localizedMessage,
                                null,
                                throwable.response()?.code(),
                                ErrorType.UNKNOWN
                            )
                        }
                    } else if (throwable is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (throwable is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (throwable is ServerException) {
                        ErrorResponse(
                            throwable.message,
                            null,
                            throwable.statusCode,
                            ErrorType.NETWORK
                        )
                    } else {
                        ErrorResponse(throwable.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                // null is the failure marker that the check after the try expression uses to skip
                // publishing.
                null
            }
            if (response != null) {
                // A successful response whose data is null publishes nothing, so the screen then
                // gets neither data nor an error.
                response.data?.let { playListDetail.value = it }
            }
        }

    }


    /**
     * Follows a playlist. It takes no ApiCallback, so no loading hooks run, and the nullable
     * contentId goes into the request body as given.
     */
    fun followContent(contentId: Int?) {
        viewModelScope.launch {
            val response = try {
                val result = withContext(Dispatchers.IO) {
                    // The entity type PLAY_LIST tells the server that contentId names a playlist.
                    dataManager.networkManager.contentApi.addFollow(
                        FollowContentModel(
                            contentId,
                            FollowContentModel.FollowEntityType.PLAY_LIST.value
                        )
                    )
                }
                if (!result.isSuccessful) {
                    Logger.error(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                result
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(throwable)
                    throwable.printStackTrace()
                    Logger.error(throwable)
                    if (throwable is HttpException) {
                        try {
                            val body = throwable.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                body,
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                        } catch (exception: Exception) {
                            ErrorResponse(
                                throwable.localizedMessage,
                                null,
                                throwable.response()?.code(),
                                ErrorType.UNKNOWN
                            )
                        }
                    } else if (throwable is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (throwable is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (throwable is ServerException) {
                        ErrorResponse(
                            throwable.message,
                            null,
                            throwable.statusCode,
                            ErrorType.NETWORK
                        )
                    } else {
                        ErrorResponse(throwable.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                null
            }
            if (response != null) {
                // Only a non-null result, meaning the request got past the isSuccessful check,
                // reaches here. The true value is posted asynchronously.
                followStatus.postValue(true)
            }
        }
    }

    /**
     * Mirrors followContent but calls deleteFollow with a DeleteFollowContentModel. It still takes
     * the entity type from FollowContentModel's enum, so follow and unfollow name the same type.
     */
    fun unfollowContent(contentId: Int?) {
        viewModelScope.launch {
            val response = try {
                val result = withContext(Dispatchers.IO) {
                    // The contentId and type pair sent here matches what followContent sends, so
                    // the same arguments undo a follow.
                    dataManager.networkManager.contentApi.deleteFollow(
                        DeleteFollowContentModel(
                            contentId,
                            FollowContentModel.FollowEntityType.PLAY_LIST.value
                        )
                    )
                }
                if (!result.isSuccessful) {
                    Logger.error(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                result
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    errorLiveData.postValue(throwable)
                    throwable.printStackTrace()
                    Logger.error(throwable)
                    if (throwable is HttpException) {
                        try {
                            val body = throwable.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                body,
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                        } catch (exception: Exception) {
                            ErrorResponse(
                                throwable.localizedMessage,
                                null,
                                throwable.response()?.code(),
                                ErrorType.UNKNOWN
                            )
                        }
                    } else if (throwable is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (throwable is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (throwable is ServerException) {
                        ErrorResponse(
                            throwable.message,
                            null,
                            throwable.statusCode,
                            ErrorType.NETWORK
                        )
                    } else {
                        ErrorResponse(throwable.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                null
            }
            if (response != null) {
                // Posts false on the same field followContent uses, so the last successful call
                // decides the value the observer sees.
                followStatus.postValue(false)
            }
        }
    }

    /**
     * Deletes a whole playlist by its nullable id, with the same onStart and onFinish bracketing
     * as getPlayListDetails.
     */
    fun deletePlayList(apiCallback: ApiCallback?, id: Int?) {
        viewModelScope.launch {
            val response = try {
                apiCallback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    // The id is sent unchanged; a null id is passed through to the API rather than
                    // rejected here.
                    dataManager.networkManager.playlistApi.deletePlaylist(id)
                }
                if (!result.isSuccessful) {
                    Logger.error(result.message)
                    // The server's own status code and message are carried in the ServerException,
                    // so the observer of errorLiveData can read them from the throwable.
                    throw ServerException(result.statusCode, result.message)
                }
                apiCallback?.onFinish()
                result
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    apiCallback?.onFinish()
                    errorLiveData.postValue(throwable)
                    throwable.printStackTrace()
                    Logger.error(throwable)
                    if (throwable is HttpException) {
                        try {
                            val body = throwable.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                body,
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                        } catch (exception: Exception) {
                            ErrorResponse(
                                throwable.localizedMessage,
                                null,
                                throwable.response()?.code(),
                                ErrorType.UNKNOWN
                            )
                        }
                    } else if (throwable is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (throwable is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (throwable is ServerException) {
                        ErrorResponse(
                            throwable.message,
                            null,
                            throwable.statusCode,
                            ErrorType.NETWORK
                        )
                    } else {
                        ErrorResponse(throwable.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                null
            }
            if (response != null) {
                // Set with value, so an observer on the main thread sees it at once. The field
                // stays unset after a failure.
                deleteStatus.value = true
            }
        }
    }

    /**
     * Removes an item through playlistApi.removeItemFromPlayList. The single nullable id is the
     * only identifier sent, so the caller must supply the id that endpoint expects.
     */
    fun removeItemFromPlayList(apiCallback: ApiCallback?, id: Int?) {
        viewModelScope.launch {
            val response = try {
                apiCallback?.onStart()
                val result = withContext(Dispatchers.IO) {
                    // Like the other calls, this runs on Dispatchers.IO so the main thread is not
                    // blocked while the request is in flight.
                    dataManager.networkManager.playlistApi.removeItemFromPlayList(id)
                }
                if (!result.isSuccessful) {
                    Logger.error(result.message)
                    // A failed removal becomes a ServerException here, so removeItemStatus is
                    // never written with a failure value.
                    throw ServerException(result.statusCode, result.message)
                }
                apiCallback?.onFinish()
                result
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    apiCallback?.onFinish()
                    errorLiveData.postValue(throwable)
                    throwable.printStackTrace()
                    Logger.error(throwable)
                    if (throwable is HttpException) {
                        try {
                            val body = throwable.response()?.errorBody()?.string()
                            val errorResponse = Gson().fromJson(
                                body,
                                ErrorResponse::class.java
                            )
                            errorResponse.errorType = ErrorType.NETWORK
                        } catch (exception: Exception) {
                            ErrorResponse(
                                throwable.localizedMessage,
                                null,
                                throwable.response()?.code(),
                                ErrorType.UNKNOWN
                            )
                        }
                    } else if (throwable is SocketTimeoutException) {
                        ErrorResponse(errorType = ErrorType.TIMEOUT)
                    } else if (throwable is IOException) {
                        ErrorResponse(errorType = ErrorType.NETWORK)
                    } else if (throwable is ServerException) {
                        ErrorResponse(
                            throwable.message,
                            null,
                            throwable.statusCode,
                            ErrorType.NETWORK
                        )
                    } else {
                        ErrorResponse(throwable.localizedMessage, null, null, ErrorType.UNKNOWN)
                    }
                }
                null
            }
            if (response != null) {
                // This line is reached only after the isSuccessful check passed, so the value
                // written is true.
                removeItemStatus.value = response.isSuccessful
            }
        }
    }

}
