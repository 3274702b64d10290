package popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow

/**
 * A drop-down list of labels with check boxes under an anchor view. It opens with the positions in
 * selectedPosList checked; taps check and uncheck, and when it closes selectedPosList holds the
 * checked positions, which show() also reports.
 */
class MultiSelectPopup(
    width: Int?,
    height: Int?,
    context: Context,
    items: Array<String>,
    private val selectedPosList: ArrayList<Int>,
    anchorView: View
) {
    private val popup = ListPopupWindow(context).apply {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, items))
        this.anchorView = anchorView
        width?.let { this.width = it }
        height?.let { this.height = it }
        isModal = true
    }

    fun show(onSelected: (ArrayList<Int>) -> Unit) {
        popup.setOnItemClickListener { _, _, position, _ ->
            if (!selectedPosList.remove(position)) selectedPosList.add(position)
        }
        popup.setOnDismissListener {
            selectedPosList.sort()
            onSelected(selectedPosList)
        }
        popup.show()
        popup.listView?.let { list ->
            list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            selectedPosList.forEach { list.setItemChecked(it, true) }
        }
    }
}
