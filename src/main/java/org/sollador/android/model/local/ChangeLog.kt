/*
 * One version's code, name and change lines, each null by default.
 */
package org.sollador.android.model.local

data class ChangeLog(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val changeLog: ArrayList<String>? = null
)
