/*
 * Holds a link record that Gson binds by the capitalised JSON keys, with each field left null when
 * its key is absent.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so bound values can be changed afterwards.
 */
data class SubscriptionLink(
    @SerializedName("ExperienceId")
        var experienceId: Int? = null,

    @SerializedName("Id")
        var id: Int? = null,

    @SerializedName("TargetPage")
        var targetPage: String? = null,

    @SerializedName("Title")
        var title: String? = null,

    @SerializedName("TypeId")
        var typeId: Int? = null
)
