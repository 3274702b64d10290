/*
 * Builds the Main dispatcher once, when the object is initialised. It loads the
 * MainDispatcherFactory services, picks the one with the highest loadPriority, and falls back to a
 * missing-dispatcher stub on any failure.
 */
package coroutine.support

import java.util.ServiceLoader
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherLoader {

    @JvmField
    val FAST_SERVICE_LOADER_ENABLED = systemProp("kotlinx.coroutines.fast.service.loader", true)

    /**
     * Declared after FAST_SERVICE_LOADER_ENABLED, so that flag is already set when this
     * initialiser runs.
     */
    @JvmField
    val MAIN_DISPATCHER: MainCoroutineDispatcher = createMainDispatcher()

    fun createMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = if (FAST_SERVICE_LOADER_ENABLED) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator().asSequence().toList()
            }

            // An empty factory list gives null here, which leads to a stub with no cause.
            factories.maxByOrNull { it.loadPriority }?.let { DispatcherSupport.createDispatcher(it, factories) }
                ?: DispatcherSupport.missingDispatcher()
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            DispatcherSupport.missingDispatcher(e)
        }
    }
}
