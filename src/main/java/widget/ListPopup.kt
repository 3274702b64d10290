package widget

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow

/** A popup list of the given labels under an anchor view; show() reports the picked position and closes. */
class ListPopup(context: Context, items: Array<String>, anchor: View) {
    private val popup = ListPopupWindow(context).apply {
        val labels = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        setAdapter(labels)
        // As wide as its longest label: the anchor is one icon wide.
        setContentWidth(items.indices.maxOfOrNull { labels.getView(it, null, FrameLayout(context)).apply { measure(0, 0) }.measuredWidth } ?: 0)
        anchorView = anchor
        isModal = true
    }

    fun show(onItemClick: (Int) -> Unit) {
        popup.setOnItemClickListener { _, _, position, _ ->
            onItemClick(position)
            popup.dismiss()
        }
        popup.show()
    }
}
