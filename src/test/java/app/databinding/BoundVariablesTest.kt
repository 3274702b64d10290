package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.sollador.android.model.ItemMessage
import org.sollador.android.model.response.Comments
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.RewardType
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.playList.PlayListItem

@RunWith(RobolectricTestRunner::class)
class BoundVariablesTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun <T : ViewDataBinding> bind(layout: Int, id: Int, value: Any): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false).apply { setVariable(id, value); executePendingBindings() }

    /** The variables that the adapters set (by their BR ids) reach the views of the rows (a tile, a lottery code, a comment...). */
    @Test
    fun boundVariablesReachTheirViews() {
        assertEquals("Jaws", bind<BaseContentItemBinding>(R.layout.item_slider_child, 3, Content(contentId = 1, title = "Jaws")).titleText.text.toString())
        assertEquals("48213", ((bind<ViewDataBinding>(R.layout.item_lottery_code, 20, 48213).root as ViewGroup).getChildAt(1) as TextView).text.toString())
        assertEquals("Great ending", bind<CommentItemBinding>(R.layout.item_user_comment, 30, Comments(id = 1, comment = "Great ending")).nameText.text.toString())
        assertEquals("Bug", (bind<ViewDataBinding>(R.layout.layout_custom_view_spinner_item, 28, "Bug").root as TextView).text.toString())
        assertEquals("Watch later", bind<PlayListItemBinding2>(R.layout.item_play_list_bottom_sheet, 24, PlayListItem(title = "Watch later")).textTitle.text.toString())
        assertEquals("Internet", bind<RewardCategoryBinding>(R.layout.item_award_category, 18, RewardType(title = "Internet")).titleText.text.toString())
        val message = bind<MessageItemBinding2>(R.layout.item_conversation_left, 30, ItemMessage(characterName = "Support", text = " Hello "))
        assertEquals("Hello", message.textTitle.text.toString())
        assertEquals("Support", message.textDate.text.toString())
        val person = DataBindingUtil.inflate<PersonDetailBindingBase>(inflater, R.layout.fragment_star_details, null, false)
        person.bindPerson(GetPersonResponse(persianName = "Kaveh Rad"))
        assertEquals("Kaveh Rad", person.root.findViewById<TextView>(R.id.txt_name).text.toString())
    }
}
