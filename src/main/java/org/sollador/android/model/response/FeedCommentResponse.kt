/*
 * Comment response whose item view type comes from the constructor, defaulting to 1.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.Expose

class FeedCommentResponse(@Expose
                          private val viewType: Int = 1) :
        CommentResponse() {

    override val itemViewType: Int get() = viewType

}
