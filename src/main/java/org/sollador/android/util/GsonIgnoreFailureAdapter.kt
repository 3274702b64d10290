/*
 * Wraps another Gson TypeAdapter: writes go straight to it, while any exception thrown while
 * reading makes the reader skip the value. Null is returned in that value's place, so the rest of
 * the JSON document still parses.
 */
package org.sollador.android.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class GsonIgnoreFailureAdapter<T>(private val adapter: TypeAdapter<T>) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) {
        adapter.write(out, value)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): T? {
        return try {
            adapter.read(`in`)
        } catch (e: Exception) {
            // skip the value that failed to parse and use null instead
            `in`.skipValue()
            null
        }
    }
}
