package app.sync

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncProviderTest {
    @Test
    fun theSyncAdaptersAuthorityHasAProvider() {
        // res/xml/syncadapter.xml names it; without a provider the system can't run the adapter.
        assertNotNull(RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("ir.elbevan.app.sync"))
    }
}
