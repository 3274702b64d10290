/*
 * Holds one settings entry that Gson maps from the JSON fields "Key" and "Value". A nested enum
 * lists the wire strings that settings keys are matched against.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a JSON object that lacks either field still deserializes, and
 * callers must handle null for both key and value.
 */
class SettingsItem (@SerializedName("Key") val key: String? = null,
                    @SerializedName("Value") val value: String? = null) {

    /**
     * Each constant carries the exact string expected in the Key field. For several entries that
     * string differs from the constant's name, so compare against the key property, never against
     * name.
     */
    enum class AppSettingsKey(val key: String?) {
        APP_UPDATE_LINK("APP_UPDATE_LINK"),
        APP_IMAGES("APP_IMAGES"),
        /**
         * The constant's name and its key differ here: a setting whose Key is "LOGIN_DEFAULT"
         * matches only by the key property.
         */
        APP_IMAGES_LOGIN_DEFAULT("LOGIN_DEFAULT"),
        HAS_LOGIN("HAS_LOGIN"),
        LOGIN_MODE("LOGIN_MODE"),
        LOGIN_MODE_NO_LOGIN("NO_LOGIN"),
        SHOULD_ACTIVE_FREE_PACKAGE("SHOULD_ACTIVE_FREE_PACKAGE"),
        LOGIN_REQUIRE_FOR_WATCHING("LOGIN_REQUIRE_FOR_WATCHING"),
        FREE_PACKAGE_VISIBLE("FREE_PACKAGE_VISIBLE"),
        IMAGE_CDN_URL("IMAGE_CDN_URL"),
        NEXT_MOVIE("NEXT_MOVIE"),
        LOT_DATA("LOT_DATA"),
        INTERNET_TRAFFIC_DATA("INTERNET_TRAFFIC_DATA"),
        INTERNET_TRAFFIC_CDN("INTERNET_TRAFFIC_CDN"),
        INTERNET_TRAFFIC_DOWNLOAD_DATA("INTERNET_TRAFFIC_DOWNLOAD_DATA"),
        INTERNET_TRAFFIC_DOWNLOAD_CDN("INTERNET_TRAFFIC_DOWNLOAD_CDN"),
        /**
         * The string sent for this kill switch is "ADVERTISEMENT", not the constant's own name.
         */
        AD_KILL_SWITCH("ADVERTISEMENT"),
        ADVERTISER_PLAYER("ADVERTISER_PLAYER"),
        START_MOTION("START_MOTION"),
        AD_PLAYER_KILL_SWITCH("AD_PLAYER_KILL_SWITCH"),
        AD_INTERSTITIAL_KILL_SWITCH("AD_INTERSTITIAL_KILL_SWITCH"),
        FIRSTPAGE_VERIFYTIME_CHECK("FIRSTPAGE_VERIFYTIME_CHECK"),
        FIRST_PAGE_PLATFORM_ID_NEW_USER("FIRSTPAGE_PLATFORM_ID_NEWUSER"),
        LOCAL_AD_ENABLE("LOCAL_AD_ENABLE"),
        LOCAL_AD_TIME("LOCAL_AD_TIME"),
        INVITE_FRIENDS_TEMPLATE("INVITE_FRIENDS_TEMPLATE"),
        CONTENT_SETTINGS("CONTENT_SETTINGS"),
        TV_LOGIN_SETTING("TV_LOGIN_TEXT"),
        CRASHLYTICS_SETTING("CRASHLYTICS_SETTING"),
        POLICY_BUTTOM("POLICY_BUTTOM"),
        LOT_BASE("LOT_BASE"),
        SUBSCRIPTION_SETTING("SUBSCRIPTION_SETTING"),
        PAGES_TAG_ID("PAGES_TAG_ID"),
        NOTIFICATION_WORKER("NOTIFICATION_WORKER"),
        CAMPAIGN_SOURCE_CHANNEL("CAMPAIGN_SOURCE_CHANNEL"),
        VIDEO_PLAYER_CONFIG("VIDEO_PLAYER_CONFIG"),
        SHARE_CONFIG("SHARE_CONFIG"),
        HOME_TIME_SLIDER("HOME_TIME_SLIDER"),
        SUPPORT_CONFIG_30nama("SUPPORT_CONFIG_30nama")
    }
}
