package popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A drop-down list of labels under an anchor view (a spinner's list); show() reports the picked
 * position and closes. A null width or height keeps the list's own size.
 */
class SpinnerPopup(
    width: Int?,
    height: Int?,
    context: Context,
    items: Array<String>,
    anchorView: View
) {
    private val popup = ListPopupWindow(context).apply {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
        this.anchorView = anchorView
        width?.let { this.width = it }
        height?.let { this.height = it }
        isModal = true
    }

    fun show(onItemClick: (Int) -> Unit) {
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            onItemClick(position)
        }
        popup.show()
    }
}
