/*
 * An exception that carries the server's status code, which may be null, and its message.
 */
package org.sollador.android.di.data.network

class ServerException(val statusCode: Int?, override val message: String?) : Exception(message)
