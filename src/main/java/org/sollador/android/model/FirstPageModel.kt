/*
 * Bundles optional ids and filters with a progress callback and an error handler; every property
 * is read-only and defaults to null.
 */
package org.sollador.android.model

import callback.ApiCallback

data class FirstPageModel(
    val progressHandler: ApiCallback? = null,
    val doOnError: ((Throwable) -> Unit)? = null,
    val platformId: Int? = null,
    val pageType: Int? = null,
    val parentEntityId: Int? = null,
    val parentType: Int? = null,
    val ageRangeId: Int? = null,
    val zoneId: Int? = null,
) {
}
