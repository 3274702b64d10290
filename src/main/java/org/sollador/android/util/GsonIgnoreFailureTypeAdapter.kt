/*
 * Gson factory that puts the ignore-failure wrapper around the adapter for every requested type.
 * It uses the next adapter Gson would choose for that type, so a bad value of any type reads as
 * null.
 */
package org.sollador.android.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class GsonIgnoreFailureTypeAdapter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the result is never this factory's own
        // wrapper, which would recurse without end.
        val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        return wrap(delegate)
    }

    private fun <T> wrap(delegate: TypeAdapter<T>): TypeAdapter<T> {
        return GsonIgnoreFailureAdapter(delegate)
    }
}
