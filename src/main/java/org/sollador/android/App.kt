package org.sollador.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.di.AppSingletonComponent
import app.di.DaggerAppComponent
import app.logging.CrashReportingTree
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.google.firebase.FirebaseApp
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.TimeUnit
import org.sollador.android.model.InstallReferrer
import org.sollador.android.service.NotificationDailyWorker
import preferences.PreferencesManager
import timber.log.Timber

/**
 * The application: builds the graph the way Hilt's generated application does, takes the worker
 * factory and the crash-reporting tree from it, and tells whether one of its activities is started.
 * When the last of them stops, the daily notification worker is enqueued (ActivityMain cancels it).
 */
class App : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    lateinit var workerFactory: HiltWorkerFactory

    lateinit var appSettingsHelper: CrashReportingTree

    /** True while at least one of the app's activities is started. */
    var isInForeground = false
        private set

    private var startedActivities = 0

    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.builder().appModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // No manifest merger runs here, so Firebase's init provider is not declared: start it here.
        FirebaseApp.initializeApp(this)
        (generatedComponent() as AppSingletonComponent).injectApp(this)
        super.onCreate()
        Timber.plant(appSettingsHelper)
        registerActivityLifecycleCallbacks(ForegroundTracker())
        // Starts the promo notifications (SchedulerReceiver schedules their job).
        sendBroadcast(Intent("org.elbevan.app.schedule").setPackage(packageName))
        readInstallReferrer()
    }

    /**
     * Reads Play's install referrer once and keeps its user and gift codes under "REFERRER", the
     * way ReferrerTracker reads them. Without Play's referrer service nothing is stored.
     */
    fun readInstallReferrer() {
        val preferences = PreferencesManager(this)
        if (preferences.getString("REFERRER", null) != null) return
        val client = InstallReferrerClient.newBuilder(this).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    val referrer = Uri.parse("?" + client.installReferrer.installReferrer)
                    preferences.putString("REFERRER", Gson().toJson(InstallReferrer(referrer.getQueryParameter("user"), referrer.getQueryParameter("gift"))))
                }
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory)
            // Job id 0 belongs to SchedulerReceiver's promo job.
            .setJobSchedulerJobIdRange(1000, Int.MAX_VALUE).build()

    private inner class ForegroundTracker : ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            isInForeground = true
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities--
            isInForeground = startedActivities > 0
            if (!isInForeground) {
                WorkManager.getInstance(this@App).enqueueUniquePeriodicWork(
                    "NOTIFICATION_WORKER",
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequestBuilder<NotificationDailyWorker>(1, TimeUnit.DAYS).build()
                )
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
