/*
 * Loads reward data over the network and publishes each result through its own LiveData. Every
 * loader follows the same path. It fetches on Dispatchers.IO and turns an unsuccessful response
 * into a ServerException. Any exception goes to handleError on the main thread, and otherwise the
 * non-null data is posted. Construction immediately starts the operator and reward-type loads.
 * sendReward also brackets its request with the caller's ApiCallback.
 */
package org.sollador.android.ui.fragment.club.award

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.ApiListResponse
import network.ApiResponse
import app.ui.base.BaseViewModel
import callback.ApiCallback
import com.google.gson.Gson
import di.component.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import org.sollador.android.model.request.SendRewardRequest
import org.sollador.android.model.response.GetRewardListResponse
import org.sollador.android.model.response.Operators
import org.sollador.android.model.response.RewardType
import org.sollador.android.model.response.SendRewardResponse
import org.sollador.android.model.response.rewardHistory.RewardHistory
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class FragmentAwardViewModel(dataManager: AppComponent): BaseViewModel(dataManager) {

  val rewardHistory = MutableLiveData<List<RewardHistory>>()
  val rewardTypes = MutableLiveData<List<RewardType>>()
  val specialRewardList = MutableLiveData<GetRewardListResponse>()
  val rewardList = MutableLiveData<GetRewardListResponse>()
  val sendRewardResult = MutableLiveData<SendRewardResponse>()
  val operators = MutableLiveData<List<Operators>>()
  /**
   * Both loads run as separate coroutines, so their results can arrive in either order.
   */
  init {
    loadOperatorList()
    loadRewardTypes()
  }

  /**
   * A rewardType of 5 fills specialRewardList; any other value, null included (null != 5), fills
   * rewardList.
   */
  fun loadRewardList(rewardType: Int?, pageSize: Int?) {
    viewModelScope.launch {
      val response: ApiResponse<GetRewardListResponse>
      try {
        response = withContext(Dispatchers.IO) {
          dataManager.networkManager.rewardApi.getRewardList(rewardType , pageSize)
        }
        // Throwing here sends server-reported failures through the same catch path as transport
        // errors.
        if (response.isSuccessful.not()) {
          Logger.d(response.message)
          throw ServerException(response.statusCode, response.message)
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          handleError(null, e)
        }
        // Returning here keeps the data reads below from running after a failed request.
        return@launch
      }
      // The result is posted two seconds after a successful fetch; if viewModelScope is cancelled
      // during this wait, nothing is posted.
      delay(2000)
      if (rewardType != 5) {
        response.data?.let { rewardList.postValue(it) }
      } else {
        response.data?.let { specialRewardList.postValue(it) }
      }
    }
  }

  fun loadRewardTypes() {
    viewModelScope.launch {
      val response: ApiListResponse<RewardType>
      try {
        response = withContext(Dispatchers.IO) {
          dataManager.networkManager.rewardApi.getRewardTypes()
        }
        (response as? ApiResponse<*>)?.let {
          if (it.isSuccessful.not()) {
            Logger.d(it.message)
            throw ServerException(it.statusCode, it.message)
          }
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          handleError(null, e)
        }
        return@launch
      }
      val list = ArrayList<RewardType>()
      // Null data ends the coroutine without posting anything.
      list.addAll(response.data ?: return@launch)
      // Move the subscription reward type to the front of the list
      response.data.forEachIndexed { index, rewardType ->
        if (rewardType.title == "Subscription"){
          list.removeAt(index)
          list.add(0, rewardType)
        }
      }
      rewardTypes.postValue(list)
    }
  }

  /**
   * The reward id is sent as a string, or null when absent, together with the phone number held by
   * accountManager. On success, onFinish runs before the result is posted. On failure, handleError
   * calls onFinish instead.
   */
  fun sendReward(rewardId: Int?, callback: ApiCallback?) {
    viewModelScope.launch {
      val response: ApiResponse<SendRewardResponse>
      try {
        // onStart is called on the scope's main dispatcher before the IO switch.
        callback?.onStart()
        response = withContext(Dispatchers.IO) {
          SendRewardRequest(rewardId?.toString(), dataManager.accountManager.userPhone).run {
            dataManager.networkManager.rewardApi.sendReward(this)
          }
        }
        if (response.isSuccessful.not()) {
          Logger.d(response.message)
          throw ServerException(response.statusCode, response.message)
        }
        callback?.onFinish()
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          handleError(callback, e)
        }
        return@launch
      }
      response.data?.let { sendRewardResult.postValue(it) }
    }
  }

  fun loadOperatorList() {
    viewModelScope.launch {
      val response: ApiListResponse<Operators>
      try {
        response = withContext(Dispatchers.IO) {
          dataManager.networkManager.rewardApi.getOperatorTypes()
        }
        (response as? ApiResponse<*>)?.let {
          if (it.isSuccessful.not()) {
            Logger.d(it.message)
            throw ServerException(it.statusCode, it.message)
          }
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          handleError(null, e)
        }
        return@launch
      }
      response.data?.let { operators.postValue(it) }
    }
  }

  fun loadRewardHistory() {
    viewModelScope.launch {
      val response: ApiListResponse<RewardHistory>
      try {
        response = withContext(Dispatchers.IO) {
          dataManager.networkManager.rewardApi.getUserRewardList()
        }
        (response as? ApiResponse<*>)?.let {
          if (it.isSuccessful.not()) {
            Logger.d(it.message)
            throw ServerException(it.statusCode, it.message)
          }
        }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) {
          handleError(null, e)
        }
        return@launch
      }
      response.data?.let { rewardHistory.postValue(it) }
    }
  }

  /**
   * Always finishes the callback and posts the raw exception to errorLiveData before classifying
   * it.
   */
  private fun handleError(callback: ApiCallback?, exception: Exception){
    callback?.onFinish()
    errorLiveData.postValue(exception)
    "Exception ${exception.message}"
    exception.printStackTrace()
    Logger.d(exception)
    // SocketTimeoutException is a subclass of IOException, so it must be tested first or timeouts
    // would be classified as NETWORK.
    val errorResponse = when (exception) {
      is retrofit2.HttpException -> {
        try {
          // Parses the HTTP error body as ErrorResponse JSON; if reading or parsing throws, falls
          // back to the exception message and HTTP status code.
          Gson().fromJson(exception.response()?.errorBody()?.string(), ErrorResponse::class.java).apply {
            errorType = ErrorType.NETWORK
          }
        } catch (e: Exception) {
          ErrorResponse(exception.localizedMessage, code = exception.response()?.code(), errorType = ErrorType.UNKNOWN)
        }
      }
      is SocketTimeoutException -> {
        ErrorResponse(errorType = ErrorType.TIMEOUT)
      }
      is IOException -> {
        ErrorResponse(errorType = ErrorType.NETWORK)
      }
      is ServerException -> {
        // Keeps the status code and message carried by the exception thrown in the loaders.
        ErrorResponse(exception.message, code = exception.statusCode, errorType = ErrorType.NETWORK)
      }
      else -> {
        ErrorResponse(exception.localizedMessage, errorType = ErrorType.UNKNOWN)
      }
    }
  }

}
