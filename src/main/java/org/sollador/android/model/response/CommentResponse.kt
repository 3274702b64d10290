/*
 * Models one comment parsed from JSON by Gson and passed between components as a Parcelable, with
 * replies nested as instances of the same class. The like, dislike, spoiler and reply fields are
 * mutable so their state can change in place. The helper methods turn the raw fields into display
 * values: a relative age string, icon ids, count text and a styled name-plus-comment span built on
 * getTitle.
 */
package org.sollador.android.model.response

import app.recycler.binding.ViewTypeProvider
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ir.elbevan.app.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import kotlin.math.round

/**
 * Gson fills these properties by their serialized keys, and the dislike count also accepts the
 * DislikeCount spelling; itemViewType implements ViewTypeProvider and defaults to 0.
 */
@Parcelize
open class CommentResponse(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("ParentId")
    val parentId: Int? = null,

    @SerializedName("Comment")
    val comment: String? = null,

    @SerializedName("Email")
    val email: String? = null,

    @SerializedName("AvatarUrl")
    val avatarUrl: String? = null,

    @SerializedName("LikeStatus")
    var likeStatus: Boolean? = null,

    @SerializedName("LikeCount")
    var likeCount: Int? = null,

    @SerializedName("DisLikeStatus")
    var disLikeStatus: Boolean? = null,

    @SerializedName("DisLikeCount", alternate = ["DislikeCount"])
    var disLikeCount: Int? = null,

    @SerializedName("RepliesCount")
    var repliesCount: Int? = null,

    @SerializedName("Replies")
    var replies: ArrayList<CommentResponse>? = null,

    @SerializedName("IsAdmin")
    val Admin: Boolean? = null,

    @SerializedName("IsSpoiler")
    var spoiler: Boolean? = null,

    @Expose
    override val itemViewType: Int = 0,

    @SerializedName("CreateDate")
    val createDate: Int? = null,

    @SerializedName("IsTemplate")
    val template: Boolean? = null,
) : Parcelable, ViewTypeProvider {

    /**
     * Skipped by Parcelize, so an instance rebuilt from a parcel starts with its replies expanded
     * again.
     */
    @IgnoredOnParcel
    var isReplyExpanded: Boolean = true

    @Suppress("MagicNumber")
    fun getDate(): String {
        // Current time in whole seconds, because createDate is subtracted as an epoch second
        // count; a null createDate counts as 0, so the age becomes the full time since the epoch
        // and lands in the years branch.
        val today: Long = Calendar.getInstance().timeInMillis.div(1000)
        val oneMinute = 60 // 1 minute = 60 sec
        val oneHour = 3_600 // 1 hour = 3600 sec
        val oneDay = 86_400 // 1 day = 86400 sec
        val oneMonth = 2_592_000// 1 month = 2592000 (30 days) sec
        val oneYear = 31_536_000// 365 * oneDay sec
        val difTime = today - (createDate?.toLong() ?: 0)

        // The first bucket whose bound exceeds the age picks the unit, then the age is divided by
        // that unit and rounded. For example, 5000 s is under 86400, and 5000/3600 ≈ 1.39 rounds
        // to 1 hour. A month here is 30 days.
        return when {
            difTime < oneHour -> {
                val min = round(difTime / oneMinute.toFloat()).toInt()
                "$min دقیقه پیش"
            }
            difTime < oneDay -> {
                val hour = round(difTime / oneHour.toFloat()).toInt()
                "$hour ساعت پیش"
            }
            difTime < oneMonth -> {
                val day = round(difTime / oneDay.toFloat()).toInt()
                "$day روز پیش"
            }
            difTime < oneYear -> {
                val month = round(difTime / oneMonth.toFloat()).toInt()
                "$month ماه پیش"
            }
            else -> {
                val year = round(difTime / oneYear.toFloat()).toInt()
                "$year سال پیش"
            }
        }
    }

    /**
     * Gives the filled icon only when the status is exactly true, so null and false both give the
     * outline icon, the same rule as getLikeStatusImage.
     */
    fun getDislikeStatusImage(): Int {
        return if (disLikeStatus == true)
            R.drawable.ic_dislike_filled_gishe
        else
            R.drawable.ic_dislike_gishe
    }

    fun getLikeStatusImage(): Int {
        return if (likeStatus == true)
            R.drawable.ic_like_filled_gishe
        else
            R.drawable.ic_like_gishe
    }

    fun getDisLikeCountStr(): String {
        return disLikeCount.toString()
    }

    fun getLikeCountStr(): String {
        return likeCount.toString()
    }

    /**
     * Trims before the empty check, so a null, empty or whitespace-only name all fall back to the
     * same placeholder text.
     */
    fun getTitle(): String {
        return name?.trim()
            ?.ifEmpty { "ناشناس" }
            ?: "ناشناس"
    }

    /**
     * The text is the title, two spaces and the trimmed comment. The colour, bold and 1.1× size
     * spans cover only [0, title length), so the comment keeps the default style, and raised picks
     * red instead of white for the name.
     */
    fun getNameAndComment(raised: Boolean = false, resources: Resources): Spannable {
        val text = getTitle() + "  " + this.comment?.trim()
        val spanFullText = SpannableString(text)
        val red = ForegroundColorSpan(
            resources.getColor(if (raised) R.color.red else R.color.colorWhite)
        )
        spanFullText.setSpan(
            red,
            0,
            getTitle().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val bold = StyleSpan(Typeface.BOLD)
        spanFullText.setSpan(
            bold,
            0,
            getTitle().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val bigger = RelativeSizeSpan(1.1f)
        spanFullText.setSpan(
            bigger,
            0,
            getTitle().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanFullText
    }
}
