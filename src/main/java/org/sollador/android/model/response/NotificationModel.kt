/*
 * Notification data holder in which every field is nullable and defaults to null, so any subset
 * may be supplied.
 */
package org.sollador.android.model.response

data class NotificationModel(
  val id: Int? = null,
  val title: String? = null,
  val description: String? = null,
  val image: String? = null,
  val date: String? = null,
  val hasSubscription: Boolean? = null,
  val isGuest: Boolean? = null,
  val priority: Int? = null,
  val isHamrahAval: Boolean? = null,
  val isIrancell: Boolean? = null,
  val isRightel: Boolean? = null
)
