package converter

import androidx.room.TypeConverter
import app.converter.DownloadExtraConverter
import org.sollador.android.di.data.database.entity.DownloadEntity

/**
 * The database-wide type converters of DatabaseManager: DownloadEntity.DownloadExtra as JSON text,
 * the same form DownloadExtraConverter writes for the `extra` column.
 */
object Converters {
    @TypeConverter
    @JvmStatic
    fun fromDownloadExtra(extra: DownloadEntity.DownloadExtra?): String? = DownloadExtraConverter.toJson(extra)

    @TypeConverter
    @JvmStatic
    fun toDownloadExtra(json: String?): DownloadEntity.DownloadExtra? = DownloadExtraConverter.fromJson(json)
}
