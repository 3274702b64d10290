package org.sollador.android.model

/** The endpoint list published as Base64 JSON in the DNS TXT answers the splash reads. */
class CoreEndPointsModel(
    val endPoints: List<String>? = null
)
