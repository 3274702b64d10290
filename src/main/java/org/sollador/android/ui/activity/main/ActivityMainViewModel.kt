/*
 * Main-screen view model that relays activity results, reads permission and settings JSON stored
 * in preferences, and sends watch history and push tokens to the server. Gson parses the
 * permission list once on first use, and both the profile permission and the bottom navigation
 * tabs are derived from that list. The network calls run on the IO dispatcher inside
 * viewModelScope. Any failure, including a non-success response turned into a ServerException, is
 * passed on the main dispatcher to handleError, which publishes it and maps it to an
 * ErrorResponse.
 */
package org.sollador.android.ui.activity.main

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.component.AppComponent
import ir.elbevan.app.R
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.RegisterGCMRequest
import org.sollador.android.model.request.SetWatchVideoHistoryRequest
import org.sollador.android.model.response.AppPermissionsItem
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey
import org.sollador.android.model.response.ClubModel
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import org.sollador.android.ui.activity.main.ActivityMain.Tab as NavTab
import retrofit2.HttpException

class ActivityMainViewModel(
    dataManager: AppComponent
) : BaseViewModel(dataManager) {

    /**
     * Packs requestCode, resultCode and data into one Triple so observers receive a single value
     * per result.
     */
    val activityResult = SingleLiveEvent<Triple<Int, Int, Intent?>>()

    fun postActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // postValue lets this be called from any thread; the value reaches observers on the main
        // thread.
        activityResult.postValue(Triple(requestCode, resultCode, data))
    }

    /**
     * Parsed only once, on first access, so changes to the stored permission JSON after that point
     * are not seen by this instance.
     */
    private val appPermissionsItems by lazy {
        Gson().fromJson<List<AppPermissionsItem>>(
            dataManager.preferencesManager.getString(
                AppPermissionKey.PERMISSION_DATA.key,
                "[]"
            ),
            object : TypeToken<List<AppPermissionsItem>>() {}.type
        )
    }

    fun getAppPermissions() = appPermissionsItems

    private val profilePermissionItem : AppPermissionsItem? by lazy {
        // Null when the stored list has no PROFILE entry, including when nothing is stored and
        // the "[]" default yields an empty list.
        getAppPermissions().firstOrNull { it.title == AppPermissionKey.PROFILE.key }
    }

    fun getProfilePermission() = profilePermissionItem

    fun setWatchVideoHistory(request: SetWatchVideoHistoryRequest) {
        // The flag is set before the request is launched, so it stays true even when the call
        // later fails.
        dataManager.preferencesManager.putBoolean(R.string.shouldUpdateUnfinishedVideos, true)
        viewModelScope.launch {
            try {
                // The network call runs on IO so the main thread is not blocked while waiting for
                // the server.
                val response = withContext(Dispatchers.IO) {
                    dataManager.networkManager.contentApi.setWatchVideoHistory(request)
                }
                if (response.isSuccessful) {
                    Logger.d("setWatchVideoHistory was done successfully")
                } else {
                    Logger.error(response.message)
                    // A non-success reply becomes a ServerException so it takes the same catch
                    // path as transport errors and reaches handleError with the server's status
                    // code and message.
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
            } catch (ex: Exception) {
                // handleError is run on the main dispatcher.
                withContext(Dispatchers.Main) {
                    handleError(ex)
                }
            }
        }
    }

    fun registerToken(token: String) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The token is sent as deviceId inside RegisterGCMRequest, which is wrapped in
                    // the generic Request envelope.
                    dataManager.networkManager.gcmApi.registerGcm(
                        org.sollador.android.model.request.Request(
                            RegisterGCMRequest(
                                deviceId = token
                            )
                        )
                    )
                }
                if (response.isSuccessful) {
                    Logger.d(response.message)
                } else {
                    Logger.error(response.message)
                    throw ServerException(
                        statusCode = response.statusCode,
                        message = response.message
                    )
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    handleError(ex)
                }
            }
        }
    }

    fun onWatchProgressUpdated(videoID: Long) {

    }

    private fun handleError(exception: Exception) {
        // The raw exception is posted to errorLiveData first, before logging and classification.
        errorLiveData.postValue(exception)
        exception.printStackTrace()
        Logger.error(exception)
        val errorResponse = if (exception is HttpException) {
            try {
                // The HTTP error body is parsed as an ErrorResponse; if any exception is thrown
                // while parsing, the catch builds an UNKNOWN response carrying the HTTP status
                // code instead.
                Gson().fromJson(
                    exception.response()?.errorBody()?.string(),
                    ErrorResponse::class.java
                ).apply {
                    errorType = ErrorType.NETWORK
                }
            } catch (e: Exception) {
                ErrorResponse(
                    message = exception.localizedMessage,
                    code = exception.response()?.code(),
                    errorType = ErrorType.UNKNOWN
                )
            }
        } else {
            // SocketTimeoutException is a subclass of IOException, so it must be checked first;
            // otherwise timeouts would be classed as NETWORK instead of TIMEOUT.
            if (exception is SocketTimeoutException) {
                ErrorResponse(
                    errorType = ErrorType.TIMEOUT
                )
            } else if (exception is IOException) {
                ErrorResponse(
                    errorType = ErrorType.NETWORK
                )
            } else {
                // ServerException keeps the status code taken from the server reply, unlike the
                // generic UNKNOWN branch.
                if (exception is ServerException)
                    ErrorResponse(
                        message = exception.message,
                        code = exception.statusCode,
                        errorType = ErrorType.NETWORK
                    ) else
                    ErrorResponse(
                        message = exception.localizedMessage,
                        errorType = ErrorType.UNKNOWN
                    )
            }
        }
    }

    /**
     * Computed once: the tags in the BOTTOM_NAVIGATION entry are mapped to tabs, unknown tags are
     * dropped, and the result is sorted by index. For example, if PROFILE has visible false and
     * the tags map to NEWS, AWARDS and two other tabs, NEWS and AWARDS are filtered out and two
     * tabs remain.
     */
    val bottomNavigationItems: List<NavTab> by lazy {
        val defaultBottomNavigationMenu = arrayListOf(
            NavTab.AWARDS,
            NavTab.NEWS,
            NavTab.BOX_OFFICE,
            NavTab.WORLD_CUP,
        )
        // A missing BOTTOM_NAVIGATION entry or null items gives an empty list. The filter calls
        // getProfilePermission; a missing PROFILE entry removes no default tab.
        getAppPermissions().firstOrNull {
            it.title == AppPermissionKey.BOTTOM_NAVIGATION.key
        }?.items?.map { key ->
            NavTab.values().firstOrNull { it.tag == key } ?: NavTab.UNKNOWN
        }?.filter { it != NavTab.UNKNOWN && if (getProfilePermission()?.visible == false) defaultBottomNavigationMenu.contains(it).not() else true }.orEmpty().sortedBy { it.index }
            .let {
                // The list is capped at five tabs; with seven valid tabs, only the first five by
                // index are kept.
                if (it.size > 5) {
                    it.take(5)
                } else {
                    it
                }
            }
    }

    /**
     * Parsed on each read, so settings synced after start count. The "{}" default gives a ClubModel with default fields.
     */
    val clubModel : ClubModel get() = Gson().fromJson(dataManager.preferencesManager.getString(AppSettingsKey.LOT_BASE.key, "{}") , ClubModel::class.java)
}
