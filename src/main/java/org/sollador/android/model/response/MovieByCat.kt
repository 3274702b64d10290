/*
 * Gson-mapped response holding a category's content list and its total page count; either field
 * may be null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName
import org.sollador.android.model.response.content.Content

class MovieByCat(
  @SerializedName("GetContentByCategoryList") val getContentByCategoryList: ArrayList<Content>? = null,
  @SerializedName("TotalPages") val totalPages: Long? = null
)
