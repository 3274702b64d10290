/*
 * Mutable pair of a nullable item name and a nullable icon value.
 */
package org.sollador.android.model

data class SpinnerModel(
    var itemName: String? = null,
    var icon : Int? = null
)
