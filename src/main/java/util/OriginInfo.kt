package util

import android.os.Bundle

/**
 * The "origin_tag" analytics event's parameters: which content was opened, from which place
 * (originTag) and with the extra values the opener passed along.
 */
fun Bundle.putOriginInfo(contentId: Int?, originTag: String, originExtra: Bundle?): Bundle = apply {
    contentId?.let { putInt("content_id", it) }
    putString("origin_tag", originTag)
    originExtra?.let { putAll(it) }
}
