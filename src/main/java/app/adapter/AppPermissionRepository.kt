/*
 * Reads a JSON array of permission entries stored in preferences under the PERMISSION_DATA key and
 * answers visibility and allow-list questions from it. Every query goes through getPermissionData,
 * which parses the stored string again on each call, and then takes the first entry whose title
 * matches the wanted key. Nothing is cached, so a newly stored value shows up on the next call. A
 * missing entry gives false or an empty list.
 */
package app.adapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.sollador.android.model.response.AppPermissionsItem
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.BOTTOM_NAVIGATION
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.PERMISSION_DATA
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.PLATFORMS
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.PROFILE
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.PROVINCIAL
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.SHARE
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.SPORTS
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey.TOP_MENU
import preferences.PreferencesManager

class AppPermissionRepository(private val preferencesManager: PreferencesManager) {

    fun getPermissionData(): List<AppPermissionsItem> {
        val gson = Gson()
        // The "[]" default makes an unset preference parse to an empty list, so every lookup below
        // falls back to its default.
        val json = preferencesManager.getString(PERMISSION_DATA.key, "[]")
        return gson.fromJson(json, object : TypeToken<List<AppPermissionsItem>>() {}.type)
    }

    fun getBottomNavigationItems(): List<String> = getPermissionData()
        .firstOrNull { it.title == BOTTOM_NAVIGATION.key }
        ?.items ?: emptyList()

    fun isPlatformsVisible(): Boolean = getPermissionData()
        .firstOrNull { it.title == PLATFORMS.key }
        ?.visible ?: false

    fun isKeyPermitted(key: String): Boolean {
        // SPORTS and PROVINCIAL are permitted whatever is stored; any other key must appear in the
        // top-menu entry's items.
        if (key == SPORTS.key) return true
        if (key == PROVINCIAL.key) return true
        val topMenuItemList = getTopMenuItem()?.items ?: emptyList()
        return topMenuItemList.contains(key)
    }

    fun getProfileItem(): AppPermissionsItem? =
        getPermissionData().firstOrNull { it.title == PROFILE.key }

    fun isProfileVisible(): Boolean = getProfileItem()?.visible ?: false

    fun getShareItem(): AppPermissionsItem? =
        getPermissionData().firstOrNull { it.title == SHARE.key }

    fun isShareVisible(): Boolean = getShareItem()?.visible ?: false

    fun getTopMenuItem(): AppPermissionsItem? =
        getPermissionData().firstOrNull { it.title == TOP_MENU.key }

    fun isTopMenuVisible(): Boolean = getTopMenuItem()?.visible ?: false

    /**
     * This is an exact, case-sensitive match on the literal "Search" among the bottom navigation
     * items.
     */
    fun isSearchEnabled(): Boolean = getBottomNavigationItems().contains("Search")
}
