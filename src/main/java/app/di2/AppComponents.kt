package app.di2

import android.content.Context
import imageloader.ImageLoader

/**
 * Application-level dependency holder implementing [ComponentProvider].
 * Initializes and provides various components required throughout the app.
 *
 * @param context Context whose application context is used for component initialization.
 */
open class AppComponents(context: Context) : ComponentProvider {

    /** Application-level context reference. **/
    private val appContext = context.applicationContext

    /** Lazily initialized storage component. **/
    override val storageComponent: StorageComponent by lazy {
        // Built on first access. A plain by lazy is synchronized, so concurrent first reads still
        // share one instance.
        StorageComponentImpl()
    }

    /** Lazily initialized data component. **/
    override val dataComponent: ImageLoader by lazy {
        DataComponentImpl()
    }

    /** Lazily initialized media handling component. **/
    val mediaComponent by lazy {
        // Takes the application context, so this component never keeps the passed-in context,
        // which may be an Activity.
        MediaComponentImpl(appContext)
    }
}
