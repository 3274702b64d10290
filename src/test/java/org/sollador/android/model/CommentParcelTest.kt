package org.sollador.android.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.response.CommentResponse

@RunWith(RobolectricTestRunner::class)
class CommentParcelTest {

    @Test
    fun commentWithRepliesGoesThroughAParcel() {
        val reply = CommentResponse(id = 2, parentId = 1, comment = "reply", likeCount = 1)
        val comment = CommentResponse(id = 1, comment = "first", likeStatus = true, repliesCount = 1, replies = arrayListOf(reply))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(comment, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val back = parcel.readParcelable<CommentResponse>(CommentResponse::class.java.classLoader)!!
        assertEquals("first", back.comment)
        assertEquals(true, back.likeStatus)
        assertEquals(1, back.replies!!.size)
        assertEquals("reply", back.replies!![0].comment)
        assertEquals(1, back.replies!![0].parentId)
    }
}
