package app.di2

import imageloader.ImageLoader

/**
 * Interface for providing core application components.
 * Encapsulates access to the storage and data components.
 */
interface ComponentProvider {

    /** Provides the storage component. **/
    val storageComponent: StorageComponent

    /** Provides the data component. **/
    val dataComponent: ImageLoader
}
