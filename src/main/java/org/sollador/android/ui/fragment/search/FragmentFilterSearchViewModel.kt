/*
 * Holds the state of a search filter screen and loads the two option lists it offers, genres and
 * countries. loadGenres and loadCountries each post Loading, run their network calls on the IO
 * dispatcher inside viewModelScope, then post either Success or an Error built by errorResponseOf.
 * Failures also go to the inherited errorLiveData. Callers change filter and the selected position
 * lists directly, and these reach observers only through postFilterSearch, which clearFilters also
 * calls after resetting them.
 */
package org.sollador.android.ui.fragment.search

import androidx.lifecycle.viewModelScope
import app.adapter.Result
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.FilterSearch
import org.sollador.android.model.request.CategoryRequest
import org.sollador.android.model.request.Request
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CountryResponse
import retrofit2.HttpException
import network.ApiResponse

class FragmentFilterSearchViewModel(dataManager: AppComponent) : BaseViewModel(dataManager) {

    var filter: FilterSearch = FilterSearch()
    /**
     * Positions picked by the user, kept apart from filter; nothing here stops duplicates, and
     * only clearFilters empties them.
     */
    val selectedGenrePos = arrayListOf<Int>()
    val selectedCountryPos = arrayListOf<Int>()

    private val filterSearchLiveData: SingleLiveEvent<FilterSearch> = SingleLiveEvent()
    private val categoryListLiveData: SingleLiveEvent<Result<Pair<List<CategoryListItem>?, List<CategoryListItem>?>>> =
            SingleLiveEvent()
    private val countryListLiveData: SingleLiveEvent<Result<List<CountryResponse>>> = SingleLiveEvent()

    fun loadGenres() {
        categoryListLiveData.postValue(Result.Loading)
        // The variant is read once, before launching, so both category requests use the same
        // value.
        val variant = getAppVariant()

        viewModelScope.launch {
            // On any exception the handler posts the Error and response becomes null, so the let
            // below skips Success; a Success can still carry null lists when the server returns no
            // data.
            val response = try {
                fetchCategoryLists(variant)
            } catch (e: Exception) {
                handleCategoryListError(null, e)
                null
            }
            response?.let { categoryListLiveData.postValue(Result.Success(response)) }
        }
    }

    fun loadCountries() {
        countryListLiveData.postValue(Result.Loading)

        viewModelScope.launch {
            val response = try {
                val result = fetchCountryList()
                // An unsuccessful response is reported as a server error
                if (!result.isSuccessful) {
                    Logger.d(result.message)
                    throw ServerException(result.statusCode, result.message)
                }
                result
            } catch (e: Exception) {
                handleCountryListError(null, e)
                null
            }
            // A successful response with null data posts nothing more, so observers stay at
            // Loading.
            response?.data?.let { countryListLiveData.postValue(Result.Success(it)) }
        }
    }

    fun postFilterSearch() {
        filterSearchLiveData.postValue(filter)
    }

    /**
     * Drops every filter and tells the search screen, which searches again without them.
     */
    fun clearFilters() {
        // A new FilterSearch replaces the reference instead of editing the old object.
        filter = FilterSearch()
        selectedGenrePos.clear()
        selectedCountryPos.clear()
        postFilterSearch()
    }

    val genresLiveData get() = categoryListLiveData

    val countriesLiveData get() = countryListLiveData

    private suspend fun fetchCategoryLists(appVariant: Int?): Pair<List<CategoryListItem>?, List<CategoryListItem>?> {
        return withContext(Dispatchers.IO) {
            val contentApi = dataManager.networkManager.contentApi
            // The two requests differ only by zoneID and run one after the other; if either
            // throws, no partial result is returned. The first list of the Pair is the game one,
            // the second the program one.
            val requestGame = CategoryRequest(
                    zoneID = 6,
                    ageRangeId = appVariant)
            val requestProgram = CategoryRequest(zoneID = 7,
                    ageRangeId = appVariant)

            val gameList = contentApi.getCategoryList(Request(requestGame))

            val programList = contentApi.getCategoryList(Request(requestProgram))

            return@withContext Pair(gameList.data?.categoryList, programList.data?.categoryList)
        }
    }

    private suspend fun fetchCountryList(): ApiResponse<List<CountryResponse>> {
        return withContext(Dispatchers.IO) {
            val contentApi = dataManager.networkManager.contentApi
            return@withContext contentApi.getCountryList()
        }
    }

    private suspend fun handleCategoryListError(apiCallback: ApiCallback?, e: Exception) {
        // Both callers pass null, so onFinish is not reached from this class.
        withContext(Dispatchers.Main) {
            apiCallback?.onFinish()
            errorLiveData.postValue(e)
            e.printStackTrace()
            Logger.d(e)

            categoryListLiveData.postValue(Result.Error(errorResponseOf(e)))
        }
    }

    private suspend fun handleCountryListError(apiCallback: ApiCallback?, e: Exception) {
        withContext(Dispatchers.Main) {
            apiCallback?.onFinish()
            errorLiveData.postValue(e)
            e.printStackTrace()
            Logger.d(e)
            countryListLiveData.postValue(Result.Error(errorResponseOf(e)))
        }
    }

    // Maps a failed call to the error shown to the user
    private fun errorResponseOf(e: Exception): ErrorResponse {
        // The branches are checked in order, so SocketTimeoutException, a subclass of IOException,
        // must stay above the IOException branch to be reported as TIMEOUT.
        return when (e) {
            is HttpException -> {
                // A parsed error body keeps its own fields with the type forced to NETWORK. With
                // no body, Gson returns null, setting errorType throws, and the catch builds an
                // UNKNOWN error with the HTTP code instead.
                val error = try {
                    val errorResponse = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
                    errorResponse.errorType = ErrorType.NETWORK
                    errorResponse
                } catch (ex: Exception) {
                    ErrorResponse(message = e.localizedMessage, code = e.response()?.code(), errorType = ErrorType.UNKNOWN)
                }
                error
            }
            is SocketTimeoutException -> ErrorResponse(errorType = ErrorType.TIMEOUT)
            is IOException -> ErrorResponse(errorType = ErrorType.NETWORK)
            is ServerException -> ErrorResponse(message = e.message, code = e.statusCode, errorType = ErrorType.NETWORK)
            else -> ErrorResponse(message = e.localizedMessage, errorType = ErrorType.UNKNOWN)
        }
    }

    /**
     * Emits the filter each time postFilterSearch runs, including after clearFilters.
     */
    val filterLiveData get() = filterSearchLiveData

}
