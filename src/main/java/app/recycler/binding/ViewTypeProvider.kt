/*
 * Lets a list item pick BindingAdapter2's view type, which indexes its layouts.
 */
package app.recycler.binding

interface ViewTypeProvider {
    val itemViewType: Int
}
