/*
 * Robolectric tests of the app's data-binding layouts. The first test inflates every layout id in
 * the app mapper's lookup, plus player_view, and gathers every failure before it asserts: a
 * missing binding, a null view field or a thrown error. The second binds sample model values,
 * through BR ids or named setters, and checks the text and visibility that reach the views. Both
 * share one FragmentActivity and an inflater themed with AppTheme.
 */
package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.ItemMessage
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.Comments
import org.sollador.android.model.response.GetPersonResponse
import org.sollador.android.model.response.RewardType
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.playList.PlayListItem
import org.sollador.android.player.model.Language
import org.elbevan.app.DataBinderMapperImpl as AppMapper

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    // an activity host: activity_main's FragmentContainerView needs a FragmentActivity.
    // Its nav host gets the graph; the graph's screens are bare fragments here.
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { controller ->
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // runCatching turns a class that cannot be loaded into false, so that class becomes a
            // bare Fragment. Only NavHostFragment and its subclasses go through the default
            // factory.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (runCatching { NavHostFragment::class.java.isAssignableFrom(loadFragmentClass(classLoader, className)) }.getOrDefault(false))
                    super.instantiate(classLoader, className)
                else Fragment()
        }
    }.create().get()
    /**
     * Wraps the activity in AppTheme, so every inflation below resolves theme attributes against
     * that theme.
     */
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every layout the app's mappers map inflates through DataBindingUtil into a binding whose views are all found. */
    @Test
    fun everyMappedLayoutInflatesIntoABindingThatFindsItsViews() {
        val lookup = AppMapper.INTERNAL_LAYOUT_ID_LOOKUP
        // This pins the lookup's size. Adding or removing a bound layout fails the test here until
        // the number is updated.
        assertEquals(204, lookup.size())
        // plus player_view, which the player module's mapper (one of the app mapper's dependencies) binds
        val layouts = (0 until lookup.size()).map { lookup.keyAt(it) } + R.layout.player_view
        // Failures are collected rather than asserted one by one, so a single run names every
        // broken layout.
        val failures = mutableListOf<String>()
        for (layoutId in layouts) {
            val name = context.resources.getResourceEntryName(layoutId)
            try {
                // The FrameLayout parent lets the root's layout params resolve. attachToParent is
                // false, so the root is not added to it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
                if (binding == null) { failures += "$name: no binding"; continue }
                // a base class declares the views of all variants of a layout; a variant may lack some of them
                val variants = AppMapper.InnerLayoutIdLookup.sKeys.values.count { it == layoutId }
                // A null field counts as missing when the layout has a single variant. With
                // several variants, it counts only when the concrete binding class itself declares
                // the field. For example, with variants = 2, a null view inherited from the shared
                // base class is tolerated.
                val missing = viewFields(binding.javaClass)
                    .filter { it.get(binding) == null && (variants == 1 || it.declaringClass == binding.javaClass) }.map { it.name }
                if (missing.isNotEmpty()) failures += "$name (${binding.javaClass.simpleName}): not found $missing"
                binding.executePendingBindings()
                // Drains work posted to the main looper during binding. That work then runs inside
                // this try, and its errors are recorded against this layout.
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: Throwable) {
                // generateSequence follows cause links until null, so last() reports the deepest
                // throwable rather than a wrapper.
                failures += "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // The message lists one failure per line. The test passes only when the list is empty.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Inflates with no parent, sets one variable by its BR id and flushes the bindings at once, so
     * the views already hold the value when the helper returns.
     */
    private fun <T : ViewDataBinding> bind(layout: Int, id: Int, value: Any): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false).apply { setVariable(id, value); executePendingBindings() }

    /** The variables that the adapters set (by their BR ids) reach the views of the rows (a tile, a lottery code, a comment...). */
    @Test
    fun boundVariablesReachTheirViews() {
        assertEquals("Jaws", bind<BaseContentItemBinding>(R.layout.item_slider_child, 3, Content(contentId = 1, title = "Jaws")).titleText.text.toString())
        // The binding is used here as a plain ViewDataBinding, so the code is read from the root's
        // second child. The Int 48213 must appear there as text.
        assertEquals("48213", ((bind<ViewDataBinding>(R.layout.item_lottery_code, 20, 48213).root as ViewGroup).getChildAt(1) as TextView).text.toString())
        assertEquals("Great ending", bind<CommentItemBinding>(R.layout.item_user_comment, 30, Comments(id = 1, comment = "Great ending")).nameText.text.toString())
        // A comment with one reply hides its show-reply button; its reply button stays.
        val comment = bind<CommentItemBinding4>(R.layout.item_comment_list, 30, CommentResponse(repliesCount = 1))
        assertEquals(View.GONE, comment.btnLike.visibility)
        assertEquals(View.VISIBLE, comment.root.findViewById<View>(R.id.btn_reply).visibility)
        assertEquals("Bug", (bind<ViewDataBinding>(R.layout.layout_custom_view_spinner_item, 28, "Bug").root as TextView).text.toString())
        assertEquals("Watch later", bind<PlayListItemBinding2>(R.layout.item_play_list_bottom_sheet, 24, PlayListItem(title = "Watch later")).textTitle.text.toString())
        assertEquals("Internet", bind<RewardCategoryBinding>(R.layout.item_award_category, 18, RewardType(title = "Internet")).titleText.text.toString())
        val message = bind<MessageItemBinding2>(R.layout.item_conversation_left, 30, ItemMessage(characterName = "Support", text = " Hello "))
        // The text " Hello " must come back trimmed. characterName must land in the textDate view.
        // Both mappings are pinned here.
        assertEquals("Hello", message.textTitle.text.toString())
        assertEquals("Support", message.textDate.text.toString())
        // This layout is bound through its named setter bindPerson rather than a BR id, and the
        // name is read back by view id.
        val person = DataBindingUtil.inflate<PersonDetailBindingBase>(inflater, R.layout.fragment_star_details, null, false)
        person.bindPerson(GetPersonResponse(persianName = "Kaveh Rad"))
        assertEquals("Kaveh Rad", person.root.findViewById<TextView>(R.id.txt_name).text.toString())
        // The language row shows its check mark only while it is the selected one.
        val language = DataBindingUtil.inflate<LanguageItemBinding>(inflater, R.layout.exo_item_language, null, false)
        language.setLanguage(Language(id = "fa", name = "Farsi", isSelected = true))
        language.executePendingBindings()
        assertEquals("Farsi", language.nameView.text.toString())
        assertEquals(View.VISIBLE, language.checkIcon.visibility)
        // Rebinding the same binding with an unselected language must switch the icon back to
        // GONE, so state from the first bind does not stick.
        language.setLanguage(Language(id = "en", name = "English", isSelected = false))
        language.executePendingBindings()
        assertEquals(View.GONE, language.checkIcon.visibility)
    }

    /** The public view and included-binding fields a binding class and its bases declare. */
    private fun viewFields(type: Class<*>): List<java.lang.reflect.Field> {
        val fields = mutableListOf<java.lang.reflect.Field>()
        var c: Class<*>? = type
        // Stops at ViewDataBinding, so the library base class's own fields are never collected,
        // while fields of generated base bindings are.
        while (c != null && c != ViewDataBinding::class.java) {
            // Each kept field is made accessible, so get() works even when its declaring class is
            // not public.
            c.declaredFields.filter {
                java.lang.reflect.Modifier.isPublic(it.modifiers) && !java.lang.reflect.Modifier.isStatic(it.modifiers) &&
                    (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type))
            }.forEach { it.isAccessible = true; fields += it }
            c = c.superclass
        }
        return fields
    }
}
