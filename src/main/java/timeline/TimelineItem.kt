package timeline

import okhttp3.Interceptor

/**
 * A timeline entry of the player (thumbnails, chapters); the player adds each one to its HTTP
 * client as an interceptor.
 */
interface TimelineItem : Interceptor
