package app.dialog

import account2.AccountHelper
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import callback.ApiCallback
import app.ui.base.BaseViewModel
import app.logging.Logger
import ir.elbevan.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.sollador.android.di.data.network.ServerException
import kotlin.math.ceil
import org.sollador.android.model.response.CheckCustomerStatusResponse

object SubscriptionStatusWriter {

/**
 * The play/download gate. Answers through onFinish with 0 = play/download, 1 = log in (guest),
 * 2 = no subscription (with the server's status, for the free-package offer), and hands viewId
 * back. isFree is the caller's view of the content (free or available to this customer);
 * isNotPremium is the caller's view of whether the action needs a subscription: it opens nothing.
 * A guest gets 0 only for free content. A logged-in customer is asked about at the server; only
 * a package held there (or content the server marks free/available) lets a subscription-bound
 * action through; no stored flag or caller's view of the price does. A failed request answers
 * nothing and posts its error to the view model.
 */
@SuppressLint("CheckResult")
fun checkCustomerStatus(
    userMode: String,
    isNotPremium: Boolean,
    isFree: Boolean,
    viewId: Int?,
    viewModel: BaseViewModel?,
    callback: ApiCallback?,
    onFinish: ((Int, Int?, CheckCustomerStatusResponse?) -> Unit)?,
) {
    if (viewModel == null) return
    if (userMode != "USER") {
        onFinish?.invoke(if (isFree) 0 else 1, viewId, null)
        return
    }
    viewModel.viewModelScope.launch {
        callback?.onStart()
        val status = try {
            val response = withContext(Dispatchers.IO) {
                viewModel.dataManager.networkManager.accountApi.checkCustomerStatus()
            }
            if (!response.isSuccessful) throw ServerException(response.statusCode, response.message)
            response.data
        } catch (exception: Exception) {
            Logger.d(exception)
            viewModel.errorLiveData.postValue(exception)
            null
        }
        callback?.onFinish()
        if (status == null) return@launch
        writeSubscriptionFields(viewModel.dataManager.accountManager, viewModel.dataManager.context, status)
        val postAction = when {
            status.isRevoked == true -> 1
            isFree -> 0
            status.customer?.packages.orEmpty().any { it != null } -> 0
            else -> 2
        }
        onFinish?.invoke(postAction, viewId, status)
    }
}

fun writeSubscriptionFields(
    accountHelper: AccountHelper?,
    context: Context,
    customerStatus: CheckCustomerStatusResponse?,
) {
    // remainingTime is summed over non-null packages, divided by 86400 and rounded up. For
    // example, 90000 gives ceil(1.04) = 2.
    var daysToGo = 0
    customerStatus?.customer?.packages?.forEach {
        if (it != null) {
            daysToGo += it.remainingTime ?: 0
        }
    }
    accountHelper?.setUserData(
        context.getString(R.string.subscriptionDuration),
        ceil(daysToGo / 86400.toFloat()).toInt().toString()
    )
    accountHelper?.setUserData(
        context.getString(R.string.hasSubscription),
        customerStatus?.customer?.packages.orEmpty().isNotEmpty().toString()
    )
    // An empty string is stored when there is no operator.
    accountHelper?.setUserData(
        context.getString(R.string.operator),
        customerStatus?.operator?.toString().orEmpty()
    )
    customerStatus?.inviteCode?.let {
        accountHelper?.setUserData(
            context.getString(R.string.inviteCode),
            it
        )
    }
    accountHelper?.setUserData(
        context.getString(R.string.hasSubscription),
        customerStatus?.customer?.packages.orEmpty().isNotEmpty().toString()
    )
    // "0" is stored when there is no verified date.
    accountHelper?.setUserData(
        context.getString(R.string.verifyTime),
        customerStatus?.customer?.verifiedDate?.toString() ?: "0"
    )
    // This is true when any package has id 999, and false for null or empty packages.
    accountHelper?.setUserData(
        context.getString(R.string.hasFullPriceTrafficPackage),
        customerStatus?.customer?.packages
            ?.filter { customerPackage -> customerPackage?.id == 999 }.orEmpty().isNotEmpty()
            .toString()
    )
}
}
