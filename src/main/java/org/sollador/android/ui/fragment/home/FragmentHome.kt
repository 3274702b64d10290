package org.sollador.android.ui.fragment.home

import android.app.Dialog
import android.view.View
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.appMessage.AppMessage

class FragmentHome {

    private class CheckUserStatusHandler(
        private val receiver: FragmentHome
    ) : (Int, Int?, CheckCustomerStatusResponse) -> Unit {
        override fun invoke(p1: Int, p2: Int?, p3: CheckCustomerStatusResponse) {
            receiver.onCheckUserStatusResult(p1, p2, p3)
        }
    }

    private class StatusIdHandler(
        private val receiver: FragmentHome
    ) : (Int?) -> Unit {
        override fun invoke(p1: Int?) {
            receiver.dispatchCategoryChange(p1)
        }

    }

    /**
     * Stateless, so one shared instance serves every dialog.
     */
    object DismissDialogAction : (Dialog) -> Unit {
        override fun invoke(p1: Dialog) {
            p1.dismiss()
        }
    }

    private class ShowViewAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.VISIBLE
        }

    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    private class HideViewAction(private val view: View) : () -> Unit {
        override fun invoke() {
            view.visibility = View.GONE
        }
    }

    private class CategoryIdComparator :
        Comparator<AppMessage> {
        override fun compare(x: AppMessage, y: AppMessage): Int {
            // compareValues puts messages with a null category or category id before all others.
            return compareValues(x.category?.id, y.category?.id)
        }
    }
}
