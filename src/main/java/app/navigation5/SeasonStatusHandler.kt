/*
 * Adapts the fragment's handleDownloadAllAction to a three-argument function type, passing both
 * codes and the status response through unchanged.
 */
package app.navigation5

import org.sollador.android.model.response.CheckCustomerStatusResponse

/**
 * Functional handler for season status result
 */
internal class SeasonStatusHandler(private val receiver: BaseContentDetailsFragment<*>) : (Int, Int?, CheckCustomerStatusResponse) -> Unit {
    override fun invoke(p1: Int, p2: Int?, p3: CheckCustomerStatusResponse) {
        receiver.handleDownloadAllAction(p1, p2, p3)
    }
}
