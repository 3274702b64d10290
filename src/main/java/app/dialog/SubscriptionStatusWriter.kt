package app.dialog

import account2.AccountHelper
import android.annotation.SuppressLint
import android.content.Context
import callback.ApiCallback
import app.ui.base.BaseViewModel
import ir.elbevan.app.R
import kotlin.math.ceil
import org.sollador.android.model.response.CheckCustomerStatusResponse

object SubscriptionStatusWriter {

@SuppressLint("CheckResult")
fun checkCustomerStatus(
    userMode: String,
    isRegistered: Boolean,
    isAuthorized: Boolean,
    operator: Int?,
    viewModel: BaseViewModel?,
    callback: ApiCallback?,
    onFinish: ((Int, Int?, CheckCustomerStatusResponse?) -> Unit)?,
) {
    onFinish?.invoke(0, operator, null)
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
