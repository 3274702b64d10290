/*
 * Holds mutable search filter criteria: every scalar defaults to null, the country and genre lists
 * start empty, and the year bounds are strings while the IMDb bounds are ints.
 */
package org.sollador.android.model

data class FilterSearch(
        var selectedAge: Int? = null,

        var fromImdb: Int? = null,
        var toImdb: Int? = null,

        val selectedCountries: ArrayList<String> = ArrayList(),

        var fromYear: String? = null,
        var toYear: String? = null,

        var isDubbed: Boolean? = null,
        var isSubtitle: Boolean? = null,

        var selectedZone: Int? = null,

        var selectedGenres: ArrayList<Int> = ArrayList(),
)
