package api

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.sollador.android.model.response.AppPermissionsItem.AppPermissionKey
import org.sollador.android.model.response.SettingsItem.AppSettingsKey
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MobileAppApiTest {

    private fun api(body: String): MobileAppApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MobileAppApi::class.java)
    }

    @Test
    fun mobileAppInfoIsReadFromTheEnvelope() = runBlocking {
        val response = api(
            """{"Status":1,"Message":"ok","Result":{"LastVersion":7,"ForceUpdateMinVersion":3,
              "Settings":[{"Key":"ADVERTISEMENT","Value":"false"}],
              "AppPermissions":[{"Title":"Profile","IsVisible":false},
                                {"Title":"BottomNavigation","IsVisible":true,"Items":["Home","Club"]}]}}"""
        ).getMobileAppInfo()
        assertTrue(response.isSuccessful)
        val info = response.data!!
        assertEquals(7, info.lastVersion)
        assertEquals(0, info.stableVersion)
        assertEquals("false", info.settings!!.first { it.key == AppSettingsKey.AD_KILL_SWITCH.key }.value)
        assertEquals(false, info.appPermissions!!.first { it.title == AppPermissionKey.PROFILE.key }.visible)
        assertEquals(listOf("Home", "Club"), info.appPermissions!!.first { it.title == AppPermissionKey.BOTTOM_NAVIGATION.key }.items)
    }

    @Test
    fun aFailedStatusIsNotSuccessful() = runBlocking {
        val response = api("""{"Status":0,"Message":"denied","Result":null}""").getMobileAppInfo()
        assertFalse(response.isSuccessful)
        assertEquals("denied", response.message)
        assertEquals(null, response.data)
    }
}
