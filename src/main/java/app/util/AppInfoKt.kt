/*
 * Reads device and application identity strings and formats integer prices with comma grouping.
 */
package app.util

import android.content.Context
import android.provider.Settings
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun getAndroidId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun getAppName(context: Context) = context.applicationInfo.run {
    // A labelRes of 0 means no string resource, so the literal nonLocalizedLabel is used.
    if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
}

fun formatPrice(price: Int): String {
    val nf = NumberFormat.getInstance(Locale.US) as DecimalFormat
    val dfs = nf.decimalFormatSymbols
    dfs.groupingSeparator = ','
    nf.decimalFormatSymbols = dfs
    // With the US locale and a comma separator, 1234567 becomes "1,234,567".
    return nf.format(price.toLong())
}
