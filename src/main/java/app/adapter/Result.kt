/*
 * Request states: success carrying data, an error response, or loading.
 */
package app.adapter

import org.sollador.android.model.ErrorResponse

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val error: ErrorResponse) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
