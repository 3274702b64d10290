/*
 * Holds one content item decoded from server JSON by Gson, with several fields accepting alternate
 * key names, and passed between Android components as a Parcelable. It also derives display text,
 * flags and image addresses from its raw fields. Most getters take the first entry in properties
 * whose propertyId matches a companion constant, then return its value or a fallback. Live-stream
 * getters compare those property dates against currentDate. Like getters combine the two counters,
 * and series navigation counts groupList entries that are not trailers. Every derived value is
 * recomputed on each read, so changes to a var such as likeCount or price show up at once.
 */
package org.sollador.android.model.response.content

import android.os.Parcelable
import app.calendar.persian.PersianCalendar
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.adapter.DateTimeParser
import ir.elbevan.app.R
import kotlinx.parcelize.Parcelize
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.TrafficInfo
import app.recycler.binding.ViewTypeProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Only primary-constructor properties are written to the Parcel by Parcelize, so state declared in
 * the class body, such as descriptionIsExpanded, is lost on parcelling. isPlayed and itemViewType
 * carry no SerializedName, so Gson matches them by their own field names.
 */
@Parcelize
open class Content(

        @SerializedName(value = "ContentID", alternate = ["ContentId", "Id"])
        var contentId: Int? = null,

        @SerializedName(value = "ZoneID", alternate = ["ZoneId"])
        val zoneID: Int? = null,

        @SerializedName("DirectorList")
        val directorList: ArrayList<StartListItem>? = null,

        @SerializedName("StarsList")
        val starsList: ArrayList<StartListItem>? = null,

        @SerializedName("GroupList")
        val groupList: ArrayList<CategoryListItem>? = null,

        @SerializedName("CommentPermission")
        val commentPermission: Int? = null,

        @SerializedName("ShortURL")
        val shortURL: String? = null,

        @SerializedName("ThumbImage")
        val thumbImage: String? = null,

        @SerializedName("LikeStatus")
        var likeStatus: Boolean? = null,

        @SerializedName("LikeCount")
        var likeCount: Int? = null,

        @SerializedName("DisLikeStatus")
        var disLikeStatus: Boolean? = null,

        @SerializedName("DisLikeCount")
        var disLikeCount: Int? = null,

        @SerializedName(value = "TagList", alternate = ["Tags"])
        val tagList: ArrayList<TagListItem?>? = null,

        @SerializedName("Available")
        var available: Boolean? = null,

        @SerializedName("LandscapeImage9X4")
        val landscapeImage9X4: String? = null,

        @SerializedName("NumberOfSeason")
        val numberOfSeason: Int? = null,

        @SerializedName("FollowStatus")
        var followStatus: Boolean? = null,

        @SerializedName("Body")
        val body: String? = null,

        @SerializedName("IsFavored")
        var isFavored: Boolean = false,

        @SerializedName("FavoriteStatus")
        var favoriteStatus: Boolean? = null,

        @SerializedName("SourceSiteLogoUrl")
        val sourceSiteLogoUrl: String? = null,

        @SerializedName("Categories")
        val categories: ArrayList<CategoryListItem?>? = null,

        @SerializedName("AttachmentQuality")
        val attachmentQuality: ArrayList<AttachmentQualityItem?>? = null,

        @SerializedName("ViewCount")
        val viewCount: Int? = null,

        @SerializedName(value = "Title", alternate = ["ContentTitle"])
        var title: String? = null,

        @SerializedName("ViewDate")
        val viewDate: Long? = null,

        @SerializedName("SourceSiteTitle")
        val sourceSiteTitle: String? = null,

        @SerializedName("EnglishBody")
        val englishBody: String? = null,

        @SerializedName("AccessLevelTypeID")
        val accessLevelTypeID: Int? = null,

        @SerializedName("Type")
        val type: Int? = null,

        @SerializedName("Price")
        var price: Int? = null,

        @SerializedName("Summary")
        val summary: String? = null,

        @SerializedName("CommentCount")
        val commentCount: Int? = null,

        @SerializedName("TotalChapters")
        val totalChapters: Int? = null,

        @SerializedName("AttachmentList")
        val attachmentList: ArrayList<AttachmentListItem>? = null,

        @SerializedName("WatchVideoHistoryAttachmentList")
        val watchVideoHistoryAttachmentList: ArrayList<AttachmentListItem>? = null,


        @SerializedName("TrailerList")
        val trailerList: ArrayList<AttachmentListItem>? = null,

        @SerializedName("AssetDomain")
        val assetDomain: String? = null,

        @SerializedName("SMSOperationCode")
        val sMSOperationCode: String? = null,

        @SerializedName("SourceSiteWebUrl")
        val sourceSiteWebUrl: String? = null,

        @SerializedName("Authors")
        val authors: String? = null,

        @SerializedName("SupplierID")
        val supplierId: Int? = null,

        @SerializedName("PurchasedPrice")
        val purchasedPrice: Int? = null,

        @SerializedName("Duration")
        val duration: Int? = null,

        @SerializedName("Properties")
        val properties: ArrayList<PropertiesItem?>? = null,

        @SerializedName("CreateDate")
        val createDate: Long? = null,

        @SerializedName("UpdateDate")
        val updateDate: Long? = null,

        @SerializedName("NewEpisodes")
        val newEpisodes: Int? = null,

        @SerializedName("AttachmentId")
        val attachmentId: Int? = null,

        @SerializedName("AttachmentTitle")
        val attachmentTitle: String? = null,

        @SerializedName("Thumbnail")
        val thumbnail: String? = null,

        @SerializedName("InstagramImage9X11")
        val instagramImage: String? = null,

        @SerializedName("GroupTitle")
        var groupTitle: String? = null,

        @SerializedName("GroupNumber")
        val groupNumber: String? = null,

        @SerializedName("PartNo")
        var partNo: Int? = null,

        @SerializedName("EndSeconds")
        val endSeconds: Int? = null,

        @SerializedName("CommentTemplateList")
        val commentTemplateList: ArrayList<CommentTemplate>? = null,

        @SerializedName("TrafficInfo")
        val trafficInfo: TrafficInfo? = null,

        @SerializedName("CurrentDate")
        val currentDate: Long? = null,

        @SerializedName("AvatarUrl")
        val avatarUrl: String? = null,

        @Expose
        val isPlayed: Boolean? = false,


        @SerializedName(value = "EnglishName")
        val englishName: String? = null,

        @SerializedName(value = "BirthDate")
        val birthDate: Long? = null,

        @SerializedName(value = "PersianName")
        val persianName: String? = null,

        @SerializedName(value = "Age")
        val personAge: Int? = null,

        @SerializedName(value = "IsBirthDate")
        val IsBirthDate: Boolean? = null,

        @SerializedName(value = "LifePeriod")
        val lifePeriod: String? = null,

        @Expose
        override val itemViewType: Int = 0
) : Parcelable, ViewTypeProvider {


        // These codes are compared against different fields, so equal values do not clash. GENRE,
        // ACTORS, DIRECTOR, YEAR, AGE, CREATOR_COUNTRY, IMDB_RATE, RECOMMENDED, DUBED,
        // LIVE_START_AT and LIVE_END_AT match propertyId. SPECIAL_DUBED matches tagId. TRAILER
        // matches groupType and trailer types. SERIES and FILM match zoneID, COLLECTION matches
        // type, and OTHER_VIDEOS matches file type.
        companion object {
                const val SUBTITLE_TYPE = 3
                const val HLS_TYPE = 7

                // type
                const val ITEM = 0
                const val ITEM_LANDSCAPE = 1
                /**
                 * Shares value 1 with ITEM_LANDSCAPE. Which one applies depends on the field being
                 * compared.
                 */
                const val HEADER = 1
                const val OTHER_TYPE = 2

                const val MOVIE_MP4 = 4
                /**
                 * Shares value 4 with MOVIE_MP4 and FILM. In this class it is used only as a
                 * propertyId.
                 */
                const val YEAR = 4
                const val AGE = 5

                const val SERIES = 3
                const val FILM = 4
                const val COLLECTION = 6
                const val GENRE = 7
                const val DIRECTOR = 8
                /**
                 * Shares value 8 with DIRECTOR. Here it is matched against groupType and trailer
                 * item types, never against propertyId.
                 */
                const val TRAILER = 8
                const val DOWNLOAD_MP4 = 9
                const val ACTORS = 10
                const val OTHER_VIDEOS = 11
                const val LIVE_STREAM_CONTENT = 12
                /**
                 * Shares value 12 with LIVE_STREAM_CONTENT. Here it is used only as a propertyId.
                 */
                const val CREATOR_COUNTRY = 12
                const val IFRAME_CONTENT = 13
                const val LOCAL_MP4 = -10
                const val DUBED = 24
                const val IMDB_RATE = 16
                const val ENGLISH_TITLE = 3
                const val RECOMMENDED = 31
                const val LIVE_START_AT = 32
                const val LIVE_END_AT = 33
                const val SPECIAL_DUBED = 37
                const val COPYRIGHT = 28
                const val WORLD_CUP_PLATFORM_ID = 45


        }

        var descriptionIsExpanded: Boolean = false
                private set


        // Treats duration as seconds and drops leftover seconds. For example, 5400 gives 90
        // minutes, then 1 hour and 30 minutes, formatted with Persian unit labels. When hours is
        // 0, only minutes are shown, so 59 seconds gives 0 minutes. A duration of 0 returns an
        // empty string.
        fun calculateMovieDurationInPersian(duration: Int) : String {
                return if (duration != 0) {
                        val minutes = duration / 60
                        val hours = Math.floor(minutes.toDouble() / 60).toInt()
                        val remainingMinutes = minutes % 60

                        if (hours != 0) {
                                "$hours ساعت و $remainingMinutes دقیقه "
                        } else {
                                "$remainingMinutes دقیقه "
                        }

                } else {
                        ""
                }
        }

        // Same arithmetic as the Persian version but with h/m suffixes. For example, 3725 gives 62
        // minutes, formatted as "1h  2m ". A duration of 0 returns an empty string.
        fun calculateMovieDuration(duration: Int) : String {
                return if (duration != 0) {
                        val minutes = duration / 60
                        val hours = Math.floor(minutes.toDouble() / 60).toInt()
                        val remainingMinutes = minutes % 60

                        if (hours != 0) {
                                "${hours}h  ${remainingMinutes}m "
                        } else {
                                "${remainingMinutes}m "
                        }

                } else {
                        ""
                }
        }

        val movieDuration: String
                get() {
                        // For series, the season count comes from seasons, which excludes trailer
                        // groups. For example, 2 groups give "2 Seasons", and a null groupList
                        // gives an empty string.
                        return if (isSeries) {
                                seasons?.let { "${it.size} Season" + if (it.size > 1) "s" else "" } ?: ""
                        } else {
                                // For anything else, the text comes from the first attachment's
                                // own duration formatting, and is empty when there are no
                                // attachments.
                                attachmentList?.firstOrNull()?.calculateMovieDuration() ?: ""
                        }
                }

        val genre: String
                get() {
                        // Only the first matching property counts. If an entry exists but its
                        // value is null, the result falls back to an empty string.
                        val property = properties?.firstOrNull { it?.propertyId == GENRE }
                        return if (property?.value == null){
                                ""
                        }else {
                                property!!.value!!
                        }
                }

        val actors: String
                get() {

                        // A non-null value gets a Persian label in front. Missing or null values
                        // give an empty string with no label.
                        val property = properties?.firstOrNull { it?.propertyId == ACTORS }

                        return if (property?.value == null){
                                ""
                        }else {
                               "ستارگان: " +property!!.value
                        }
                }

        val director: String
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == DIRECTOR }
                        return if (property?.value == null){
                                ""
                        }else {
                                "کارگردان: " +property!!.value
                        }
                }

        val isSpecialDubed : Boolean
                get() {
                      // Each element is cast to a non-null TagListItem, so this check expects
                      // tagList to hold no null entries. A null list gives false.
                      return tagList?.any { (it as TagListItem).tagId == SPECIAL_DUBED } ?: false
                }

        val year: String
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == YEAR }
                        return if (property?.value == null){
                                ""
                        }else {
                                property!!.value!!
                        }
                }

        val age: String
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == AGE }
                        return if (property?.value == null){
                                ""
                        }else {
                                property!!.value!!
                        }
                }

        val creatorCountry: String
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == CREATOR_COUNTRY }
                        return if (property?.value == null){
                                ""
                        }else {
                                "کشور سازنده: " +property!!.value
                        }
                }

        val imdbRate: String
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == IMDB_RATE }
                        // Without a rating property or value, the getter returns the fixed text
                        // "-.-" rather than an empty string.
                        return if (property?.value == null){
                                "-.-"
                        }else {
                                property!!.value!!
                        }
                }


        val likeStatusImage: Int
                get() {
                        // Liked takes priority over disliked. If both flags are true, the filled
                        // like icon is shown.
                        return if (likeStatus == true) {
                                R.drawable.ic_like_fill
                        } else if (disLikeStatus == true) {
                                R.drawable.ic_dislike_fill
                        } else {
                                R.drawable.ic_like
                        }
                }

        val likePercent: String
                get() {
                        // Gives likes as a share of all votes, truncated. For example, 3 likes and
                        // 1 dislike give 3/4*100 = 75, shown as "75%". With 0 likes and 0 dislikes
                        // the division yields NaN, which toInt turns into 0. A null likeCount
                        // gives just "%".
                        val percent =
                                (likeCount?.let { (it.toDouble() / (it + (disLikeCount ?: 0)) * 100).toInt() }) ?: ""

                        return "$percent%"
                }

        val likePercent1: String
                get() {
                        // Gives net likes relative to likes, using integer division. For example,
                        // 4 likes and 1 dislike give 300/4 = 75, shown as "75%". A likeCount of 0
                        // is replaced by 1 as the divisor to avoid dividing by zero. A null
                        // likeCount gives "%".
                        val percent = likeCount?.let {
                                ((it - (disLikeCount ?: 0)) * 100) / ((if (likeCount == 0) {
                                        null
                                } else {
                                        likeCount
                                }) ?: 1)
                        } ?: ""

                        return "$percent%"
                }

        val voteCount: String
                get() {
                        // Sums likes and dislikes, treating a missing dislike count as 0. For
                        // example, 3 and 2 give "5". When likeCount is null the text is "-",
                        // whatever the dislike count is.
                        var vote: Any? = 0
                        likeCount?.let {
                                vote = it + (disLikeCount ?: 0)

                        } ?: run {
                                vote = "-"
                        }

                        return vote.toString()
                }


        val trailerIndex: Int
                get() {
                        // Takes the categoryID of the first trailer group and subtracts one. For
                        // example, categoryID 3 gives 2. With no trailer group the result is -1.
                        var index:Int = groupList?.firstOrNull{ it.groupType == TRAILER}?.categoryID ?: 0

                        return index - 1
                }


        val liveIsPlaying: Boolean
                get() {

                        val liveStartAt = properties?.firstOrNull { it?.propertyId == LIVE_START_AT }
                        val liveEndAt = properties?.firstOrNull { it?.propertyId == LIVE_END_AT }

                        // Both the start and end properties must exist. Otherwise the stream is
                        // never reported as playing.
                        if (liveStartAt != null && liveEndAt != null) {
                                val startDate: Long =
                                        DateTimeParser.parseDateToMillis(liveStartAt.value)
                                val endDate: Long =
                                        DateTimeParser.parseDateToMillis(liveEndAt.value)


                                // currentDate is in seconds and is multiplied by 1000 to compare
                                // with the parsed dates, which are treated as milliseconds. The
                                // check is true when start < now < end: the +1 makes the start
                                // strict, and the end is excluded. A null currentDate counts as 0.
                                if (startDate + 1 <= (currentDate ?: 0L) * 1000 && (currentDate ?: 0L) * 1000 < endDate) {
                                        return true
                                }
                        }

                        return false
                }

        val liveHasFinished: Boolean
                get() {
                        val liveEndAt = properties?.firstOrNull { it?.propertyId == LIVE_END_AT }

                        if (liveEndAt != null) {
                                val endDate: Long =
                                        DateTimeParser.parseDateToMillis(liveEndAt.value)
                                // True only when now is past the end time, so the exact end
                                // instant still counts as not finished. With no end property the
                                // result is false.
                                return  !((currentDate ?: 0L) * 1000 <= endDate)

                        }

                        return  false

                }

        val liveStartTimeStamp: Long
                get() {
                        val liveStartAt = properties?.firstOrNull { it?.propertyId == LIVE_START_AT }
                        if (liveStartAt != null) {
                                val startDate: Long =
                                        DateTimeParser.parseDateToMillis(liveStartAt.value)
                                return  startDate
                        }
                        // Returns 0 when no start property exists, so callers cannot tell that
                        // case apart from a parsed value of 0.
                        return 0
                }

        val liveStartTime: String
                get() {
                        val liveStartAt = properties?.firstOrNull { it?.propertyId == LIVE_START_AT }

                        if (liveStartAt != null) {
                                val startDate: Long =
                                        DateTimeParser.parseDateToMillis(liveStartAt.value)
                                // The start instant is converted to the Persian calendar and its
                                // time-of-day text is returned. With no start property the result
                                // is an empty string.
                                val persian = PersianCalendar()
                                persian.setTimeInMillis(startDate)
                                return persian.formatTime()

                        }else return ""


                }

        val liveStartDate: String
                get() {
                        val liveStartAt = properties?.firstOrNull { it?.propertyId == LIVE_START_AT }

                        if (liveStartAt != null) {
                                val startDate: Long =
                                        DateTimeParser.parseDateToMillis(liveStartAt.value)
                                val persian = PersianCalendar()
                                persian.setTimeInMillis(startDate)
                                // Formats the day name followed by year/month/day. The calendar's
                                // month field is shifted up by one before printing.
                                return String.format(
                                        "%s  %d/%d/%d",
                                        persian.dayName,
                                        persian.year,
                                        persian.month + 1,
                                        persian.day
                                )


                        }else return ""


                }


        // Built from contentId with updateDate as a query value, so a changed updateDate gives a
        // different address. A null contentId or updateDate is inserted as the text "null".
        val portraitImage: String
                get() = "https://_image_cdn_url/image/_width/panel/" + contentId + "/portrait.jpg?updateTime=" + updateDate

        val landscapeImage: String
                get() = "https://_image_cdn_url/image/_width/panel/" + contentId + "/landscape.jpg?updateTime=" + updateDate

        // Produces exactly the same address as portraitImage.
        val resizedPortraitImage: String
                get() = "https://_image_cdn_url/image/_width/panel/" + contentId + "/portrait.jpg?updateTime=" + updateDate

        // Same pattern as the portrait address, but with 210 in place of the width segment. The
        // collection and header variants differ only in the file name.
        val resizedPortraitImageHome: String
                get() = "https://_image_cdn_url/image/210/panel/" + contentId + "/portrait.jpg?updateTime=" + updateDate

        val resizedCollectionImageHome: String
                get() = "https://_image_cdn_url/image/210/panel/" + contentId + "/collection.jpg?updateTime=" + updateDate

        val resizedHeaderImage: String
                get() = "https://_image_cdn_url/image/_width/panel/" + contentId + "/portrait9x11.jpg?updateTime=" + updateDate

        // birthDate is in seconds and is converted to milliseconds here. A null or 0 value yields
        // no calendar, which callers treat as no birth date.
        private fun birthDateCal(): Calendar? {
                if (birthDate != null && birthDate != 0L) {
                        val calendar = Calendar.getInstance()
                        calendar.setTimeInMillis(birthDate * 1000)

                        return calendar
                }

                return null

        }

        val birthDateEn: String
                get() {
                        val cal = birthDateCal()

                        if (cal != null) {
                                // LLLL gives the standalone full month name in English, followed
                                // by the day and a four-digit year with no space after the comma.
                                val sdf = SimpleDateFormat("LLLL d,yyyy", Locale("en"))
                                val date = cal.time
                                return sdf.format(date)

                        } else {
                                return ""
                        }

                }

        val isEditorChoice: Boolean
                get() {
                        val property = properties?.firstOrNull { it?.propertyId == RECOMMENDED }
                        // The match is case-sensitive against the exact text "True". Any other
                        // value, or a missing property, gives false.
                        return property != null && property.value == "True"
                }

        val isLive: Boolean
                get() {
                        // Requires zoneID to be exactly 4 and at least one of the live start or
                        // end properties to be present. Their dates are not checked here.
                        return if (zoneID == 4) {
                                val property = properties?.any { it?.propertyId == LIVE_START_AT || it?.propertyId == LIVE_END_AT }
                                property == true
                        } else {
                                false
                        }
                }

        val isDubed: Boolean
                get() {
                       // Only the presence of the property matters, not its value. A null
                       // properties list gives false.
                       return properties?.any { it?.propertyId == DUBED } ?: false
                }

        // Returns null, not false, when the watch-history attachment list itself is null.
        fun hasCtw(): Boolean? {
                return watchVideoHistoryAttachmentList?.isNotEmpty()
        }

        val isSeries: Boolean
                get() {
                        // Content counts as a series either by zone or by having a non-empty
                        // groupTitle. This means an episode with a group title counts as a series
                        // in any zone.
                        return if (zoneID == SERIES || groupTitle?.isNotEmpty() == true) {
                                true
                        } else {
                                false
                        }
                }

        val isFilm: Boolean
                get() {
                        return (if (zoneID == FILM) {
                                true
                        } else {
                                false
                        }) ?: false
                }

        val isCollection: Boolean
                get() {
                        // Checks the type field rather than zoneID, unlike isSeries and isFilm.
                        return (if (type == COLLECTION) {
                                true
                        } else {
                                false
                        }) ?: false
                }

        val contentHistoryAttachmentTitle: String
                get() {
                        // Calling toString on a null attachmentTitle yields the text "null", not
                        // an empty string.
                        return attachmentTitle.toString()
                }


        val contentHistoryTitle: String
                get() {
                        return if (isSeries) {
                                var _title = ""
                                var _groupTitle = ""

                                // Missing parts become empty strings. For example, a series with a
                                // title but no groupTitle yields "title - ".
                                if (title != null) {
                                        _title = title!!
                                }

                                if (groupTitle != null) {
                                        _groupTitle = groupTitle!!
                                }

                                return "$_title - $_groupTitle"
                        } else  {
                                var _title = ""
                                if (title != null) {
                                        _title = title!!
                                }

                                return "$_title"
                        }
                }

        val isFree: Boolean
                get() {
                        // A null price counts as not free. Together with isLocked, null price
                        // content is treated as locked.
                        return (price?.equals(0)) ?: false
                }

        val isLocked: Boolean
                get() {
                        // True for any non-zero price and for a null price. It is false only when
                        // price is exactly 0.
                        return (price?.equals(0)?.not()) ?: true
                }

        val viewDateString: String?
                get() = if (createDate != null) {
                        val persian = PersianCalendar()
                        // Uses createDate, in seconds, rather than viewDate. Each part is padded
                        // by the calendar and joined with its separator in year, month, day order.
                        // A null createDate yields null.
                        persian.setTimeInMillis(TimeUnit.SECONDS.toMillis(createDate))
                        (persian.padTwo(persian.year) + persian.separator) +
                        (persian.padTwo(persian.month + 1) + persian.separator) +
                                persian.padTwo(persian.day)
                } else {
                        null
                }

        fun hasOtherVideos(): Boolean {
                return getOtherVideos().isNotEmpty()
        }

        fun haveNextEpisode(seasonIndex: Int, episodeIndex: Int): Boolean {
                // The season count ignores trailer groups, while the episode count uses the whole
                // attachmentList, not a per-season list.
                val seasons = groupList?.filter { it.groupType != TRAILER }?.size ?: 0
                val episodes = attachmentList?.size ?: 0

                // A next episode exists in the same season while episodeIndex + 1 is below the
                // episode count; otherwise the answer depends on whether a later season exists.
                // For example, with 2 seasons and 5 episodes, indices (0, 4) fail the first test
                // but pass the second, since 1 < 2.
                return if (seasonIndex < seasons && episodeIndex + 1 < episodes) {
                        true
                } else {
                        seasonIndex + 1 < seasons
                }
        }

        fun getOtherVideos(): List<AttachmentListItem> {
                val list = ArrayList<AttachmentListItem>()

                (attachmentList ?: emptyList()).forEach {
                        // An attachment is kept when at least one of its files has the
                        // OTHER_VIDEOS type. A null file list counts as empty.
                        val isOther = (it.files ?: emptyList()).filter { it.type == OTHER_VIDEOS }

                        if (isOther.isNotEmpty()) {
                                list.add(it)
                        }
                }


                return list
        }

        fun hasTrailer(): Boolean {
                // Checks each trailerList item's own type against TRAILER. A null list gives
                // false.
                return trailerList?.any { it.type == TRAILER } ?: false
        }

        fun getWatchedVideoTitle(): String {

                // Without a group title, only the title is shown. Otherwise the title, group title
                // and attachment title are joined with " - ", and any missing part becomes empty.
                return if (groupTitle.isNullOrEmpty()){

                        return title ?: ""
                }else{

                        return (title ?: "") + " - " + (groupTitle ?: "") + " - " + (attachmentTitle.orEmpty())

                }

        }

        val seasons: List<CategoryListItem>?
                get() {
                        // Returns null when groupList is null and an empty list when every group
                        // is a trailer. haveNextEpisode and movieDuration rely on this same
                        // filter.
                        val seasons = groupList?.filter { it.groupType != TRAILER }
                        return seasons
                }
}
