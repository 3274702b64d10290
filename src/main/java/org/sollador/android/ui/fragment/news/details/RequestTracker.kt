package org.sollador.android.ui.fragment.news.details

import di.component.AppComponent

/**
 * Counts the content requests the news details screen starts (FragmentNewsDetailsViewModel calls
 * onRequest before each one).
 */
object RequestTracker {
    var requestCount = 0
        private set

    fun onRequest() {
        requestCount++
    }
}

fun AppComponent.getRequestTracker(): RequestTracker = RequestTracker
