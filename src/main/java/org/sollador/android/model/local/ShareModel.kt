/*
 * Holds one nullable base link string, null unless passed in.
 */
package org.sollador.android.model.local

data class ShareModel(val baseLink: String? = null)
