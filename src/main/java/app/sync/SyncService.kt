package app.sync

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Binds the system's sync manager to [SyncAdapter] (manifest: android.content.SyncAdapter). */
class SyncService : Service() {
    private lateinit var syncAdapter: SyncAdapter

    override fun onCreate() {
        syncAdapter = SyncAdapter(applicationContext, true)
    }

    override fun onBind(intent: Intent?): IBinder = syncAdapter.syncAdapterBinder
}
