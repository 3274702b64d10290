/*
 * Lets Room store a download's extra data as a single JSON text column, converting it both ways
 * with Gson.
 */
package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.sollador.android.di.data.database.entity.DownloadEntity

object DownloadExtraConverter {
    @TypeConverter
    @JvmStatic
    fun toJson(downloadExtra: DownloadEntity.DownloadExtra?): String? {
        // Null maps to null in both directions, so a missing extra is stored as a null column and
        // read back as null.
        return downloadExtra?.let {
            Gson().toJson(it)
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromJson(input: String?): DownloadEntity.DownloadExtra? {
        return input?.let {
            Gson().fromJson(it, DownloadEntity.DownloadExtra::class.java)
        }
    }
}
