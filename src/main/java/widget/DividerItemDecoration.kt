package widget

import android.content.Context
import android.graphics.drawable.Drawable

/** RecyclerView's divider decoration, drawn with the given drawable (the list's default divider if null). */
class DividerItemDecoration(context: Context, orientation: Int, divider: Drawable?) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {
    init {
        divider?.let { setDrawable(it) }
    }
}
