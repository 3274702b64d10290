/*
 * Holds a nullable enable flag and two nullable path strings.
 */
package org.sollador.android.model

data class NotificationWorkerModel(
    val isNotificationWorkerEnable: Boolean? = null,
    val path: String? = null,
    val pathV2: String? = null
)
