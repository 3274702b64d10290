/*
 * Holds one permission entry that Gson reads from the JSON keys Title, IsVisible and Items, with
 * every field nullable.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

data class AppPermissionsItem(

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("IsVisible")
    val visible: Boolean? = null,

    @SerializedName("Items")
    val items: ArrayList<String>? = null,
) {
    /**
     * Matching against a server string must use key, not name, because for most constants the two
     * differ in case.
     */
    enum class AppPermissionKey(val key: String) {
        PERMISSION_DATA("PERMISSION_DATA"),
        PLATFORMS("Platforms"),
        BOTTOM_NAVIGATION("BottomNavigation"),
        MIDDLE_MENU("MiddleMenu"),
        PROFILE("Profile"),
        SHARE("Share"),
        TOP_MENU("TopMenu"),
        MOVIES("Movies"),
        SERIES("Series"),
        PROVINCIAL("Provincial"),
        SPORTS("Sports"),
        KIDS("Kids"),
        INSTAGRAM("Instagram"),
        MY_LIST("MyList"),
        NextEpisode("NextEpisode")
    }
}
