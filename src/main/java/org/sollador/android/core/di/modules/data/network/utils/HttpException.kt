/*
 * An exception carrying an HTTP status code alongside its message.
 */
package org.sollador.android.core.di.modules.data.network.utils

class HttpException(val code: Int, message: String?) : Exception(message)
