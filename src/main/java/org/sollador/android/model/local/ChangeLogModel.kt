/*
 * Wraps a nullable list of ChangeLog entries, null when not given.
 */
package org.sollador.android.model.local

data class ChangeLogModel(val logList: ArrayList<ChangeLog>? = null)
