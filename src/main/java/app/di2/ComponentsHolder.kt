package app.di2

import imageloader.ImageLoader

/**
 * Global holder for application-wide components.
 * Implements [ComponentProvider] to delegate to the actual application component instance.
 */
object ComponentsHolder : ComponentProvider {

    /**
     * Reference to the actual application component instance.
     * Must be assigned before any component is requested.
     */
    lateinit var internalComponents: ComponentProvider

    /** Delegates to [internalComponents] for the storage component. **/
    override val storageComponent: StorageComponent
        get() = internalComponents.storageComponent

    /** Delegates to [internalComponents] for the data component. **/
    override val dataComponent: ImageLoader
        get() = internalComponents.dataComponent

}
