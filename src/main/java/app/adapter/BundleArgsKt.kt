/*
 * Extensions that add navigation argument keys to a bundle and return that same bundle, so calls
 * can be chained.
 */
package app.adapter

import android.os.Bundle
import androidx.core.os.bundleOf
import org.sollador.android.model.response.Sections

fun Bundle.putBannerId(bannerId: Int?, bundle: Bundle? = null) = apply {
    // A null id is stored as -1; the optional bundle is merged last, so any of its keys with the
    // same name overwrite these.
    putAll(bundleOf("banner_id" to (bannerId ?: -1)))
    bundle?.also { putAll(it) }
}

fun Bundle.putContentArgs(contentId: Int?, originTag: String, bundle: Bundle?) = apply {
    putAll(
        bundleOf(
            "content_id" to (contentId ?: -1),
            "origin_tag" to originTag,
        )
    )
    bundle?.also { putAll(it) }
}

fun Bundle.putSectionArgs(sectionItem: Sections) = apply {
    putAll(
        bundleOf(
            "section_id" to sectionItem.sectionId,
            "section_title" to sectionItem.title,
            "section_temp_id" to sectionItem.sectionTemplateId,
            "section_type" to sectionItem.type
        )
    )
}

fun Bundle.putPlayedContentArgs(contentId: Int?, originTag: String, bundle: Bundle?) = apply {
    putAll(
        bundleOf(
            "content_id" to (contentId ?: -1),
            "origin_tag" to originTag,
            "is_played" to true,
        )
    )
    bundle?.also { putAll(it) }
}
