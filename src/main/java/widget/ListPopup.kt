package widget

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/** A popup list of the given labels under an anchor view; show() reports the picked position and closes. */
class ListPopup(context: Context, items: Array<String>, anchor: View) {
    private val popup = ListPopupWindow(context).apply {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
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
