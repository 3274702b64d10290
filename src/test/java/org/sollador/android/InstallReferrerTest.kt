/*
 * Checks that the install referrer read at start-up leaves its invite and gift parameters in the
 * source-channel manager that login reads. Shadows give the package manager the referrer service's
 * package, service and intent filter. Binding to that component is routed to a Stub that returns a
 * fixed referrer. The test then calls readInstallReferrer, polls until the tracker holds a value
 * and compares the JSON it stored.
 */
package org.sollador.android

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import app.di.AppSingletonComponent
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.ui.fragment.screenSession
import org.sollador.android.ui.fragment.waitUntil

/** App reads Play's install referrer at its start and keeps it where ReferrerTracker (the login's source) reads it. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val tracker = (app.generatedComponent() as AppSingletonComponent).dataManager.sourceChannelManager

    /** The host's part: Play with its referrer service, which answers with the given referrer. */
    @Suppress("DEPRECATION")
    private fun playStore(referrer: String) {
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = service.packageName
            versionCode = 83_000_000
            applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
        })
        // The service and its bind action let the package manager resolve the referrer client's
        // bind intent to this component, and the next call supplies the binder returned for it.
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            // getInstallReferrer, under its shipped (minified) name
            override fun c(request: Bundle) = bundleOf("install_referrer" to referrer)
        })
    }

    @Test
    fun theReferrersInviteAndGiftCodesAreKeptForTheLogin() {
        playStore("utm_source=invite&user=U-7&gift=GIFT-3333")
        app.readInstallReferrer()
        // The referrer arrives asynchronously, so the test polls until the tracker holds any value
        // before checking it.
        waitUntil { tracker.getReferrer() != null }
        screenSession("") // first start
        // Only user and gift reach the stored JSON, and utm_source is not kept.
        assertEquals("{\"user\":\"U-7\",\"gift\":\"GIFT-3333\"}", tracker.getReferrer())
    }
}
