/*
 * Singleton (Boolean) -> Unit callback whose invoke hands the flag to a private handler with an
 * empty body.
 */
package org.sollador.android.ui.fragment.videoPlayer

object BooleanChangeLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onValueChanged(value)
    }

    // The value is ignored.
    private fun onValueChanged(value: Boolean) {

    }

}
