/*
 * Runtime-retained annotation whose companion holds the three allowed response-time string values.
 */
package org.sollador.android.model.def

@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseTime {
    companion object {
        const val GOOD = "good"
        const val SO_SO = "so-so"
        const val BAD = "bad"
    }
}
