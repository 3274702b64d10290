/*
 * Callback for a nullable Int that ignores its argument.
 */
package org.sollador.android.ui.fragment.contentDetails

object NullIntegerCallback : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
    }
}
