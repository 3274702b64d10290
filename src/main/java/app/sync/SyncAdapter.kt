package app.sync

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.SyncResult
import android.os.Bundle

/**
 * Sync adapter that keeps the context's content resolver but performs no sync work.
 */
class SyncAdapter(
    context: Context,
    autoInitialize: Boolean
) : AbstractThreadedSyncAdapter(context, autoInitialize) {

    /**
     * Content resolver of the given context.
     */
    @JvmField
    var resolver: ContentResolver = context.contentResolver

    /**
     * Leaves syncResult untouched, so every sync request finishes at once with no reported errors
     * or changes; the account and extras are ignored.
     */
    override fun onPerformSync(
        account: Account, bundle: Bundle, s: String,
        contentProviderClient: ContentProviderClient, syncResult: SyncResult
    ) {
        // Nothing to sync.
    }
}
