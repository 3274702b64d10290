package app.dialog

import org.sollador.android.model.Notification
import preferences.PreferencesManager

object PromoNotifications {

/**
 * Creates a promo notification for the given promo type, or null for an unknown type.
 */
fun createPromoNotification(promoType: Int): Notification? {
    // Types 1 and 2 set an action; types 3 and 4 carry only a message.
    val notification = Notification()
    when (promoType) {
        1 -> {
            notification.message = " در 30نما برترین سریال های دنیا را ببینید"
            notification.action = "series"
        }
        2 -> {
            notification.message = "برترین فیلم\u200cهای روز دنیا را در 30نما ببینید"
            notification.action = "film"
        }
        3 -> {
            notification.message = " بهترین فیلم\u200cها وسریال\u200cها را به صورت دوبله مشاهده کنید"
        }
        4 -> {
            notification.message = "تا دیر نشده فیلم خوب ببین"
        }
        else -> return null
    }
    return notification
}

/**
 * Returns the promo notification for the counter stored under "time"
 * and advances that counter.
 */
fun nextPromoNotification(shared: PreferencesManager): Notification? {
    // The counter starts at 1 and advances even when no promo exists. Calls return types 1, 2, 3,
    // 4, and from then on null.
    val currentCount = shared.getInt("time", 1)
    shared.putInt("time", currentCount + 1)
    return createPromoNotification(currentCount)
}
}
