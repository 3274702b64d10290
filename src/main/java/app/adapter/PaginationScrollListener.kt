/*
 * Scroll listener that asks for the next page when the last item of a RecyclerView comes into
 * view. It also handles a horizontal list nested in the last visible item when that item has view
 * type 3. Outer and nested lists keep separate page counters, page limits, seen item counts and
 * gating flags. A request is allowed only after the adapter's item count has grown past the last
 * count seen, so each batch of new items allows one request. Outer pages go to the abstract
 * onLoadPage and nested pages go to AdapterFirstPage's gridScrollListener; reset clears all of
 * this state.
 */
package app.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.getMaxScreenDimension
import app.dialog.getMinScreenDimension
import app.databinding.ItemFirstPageSliderCategoryChildBinding
import org.sollador.android.ui.adapter.AdapterFirstPage
import org.sollador.android.ui.helper.DataBoundViewHolder
import app.logging.Logger

abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Starts at 0, so the first request is for page 1.
     */
    var currentPage = 0
        private set
    private var nestedCurrentPage = 0
    /**
     * Pages are requested only while currentPage is below this value, so a value left at 0 stops
     * all loading.
     */
    var maxPage = 0L
    var nestedMaxPage = 0L

    private var lastKnownItemCount: Int = 0
    private var lastKnownNestedItemCount: Int = 0


    /**
     * While true, requests are blocked. It turns false once the item count grows past
     * lastKnownItemCount, and back to true after each request.
     */
    private var canLoadMore: Boolean = true
    private var canLoadNestedMore: Boolean = true

    private fun isViewFullyVisible(view: View?): Boolean {
        // A null view or one that is not shown never counts as fully visible.
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val viewRect = Rect()
        val isVisible = view.getGlobalVisibleRect(viewRect)
        val screenRect = Rect(
            0,
            0,
            view.resources.displayMetrics.widthPixels,
            view.resources.displayMetrics.heightPixels
        )
        // Fully visible only when no part of the view is clipped and it lies within the screen
        // rect of the current orientation.
        return isVisible && viewRect.width() == view.width && viewRect.height() == view.height &&
            screenRect.contains(viewRect)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // GridLayoutManager is a LinearLayoutManager, so the first branch matches it; any other
        // manager makes this throw.
        val layoutManager =
            (if (recyclerView.layoutManager is LinearLayoutManager)
                recyclerView.layoutManager as LinearLayoutManager
            else if (recyclerView.layoutManager is GridLayoutManager)
                recyclerView.layoutManager as GridLayoutManager
            else throw Exception("unknown layout manager"))


        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        val holder =
            recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition)
        // When the last visible outer item hosts a nested list, only that nested list is paged on
        // this scroll event.
        if (holder?.itemViewType == 3) {
            try {
                // The cast and the binding access can fail on an unexpected holder; any exception
                // is logged below and the scroll event is ignored.
                val binder =
                    holder as DataBoundViewHolder<ItemFirstPageSliderCategoryChildBinding>
                val nestedLayoutManager =
                    binder.binding.recyclerView.layoutManager as LinearLayoutManager?
                val nestedAdapter = binder.binding.recyclerView.adapter
                val nestedItemCount = nestedAdapter?.itemCount ?: 0

                if (nestedLayoutManager != null) {
                    val lastNestedVisibleItemPosition =
                        nestedLayoutManager.findLastCompletelyVisibleItemPosition()
                    val lastNestedView =
                        nestedLayoutManager.findViewByPosition(lastNestedVisibleItemPosition)

                    // Returning here also skips the item-count bookkeeping below.
                    if (!isViewFullyVisible(lastNestedView)) return

                    // E.g. 20 nested items with the last completely visible at 19, the flag
                    // cleared and page 0 below a maximum of 3: page 1 is requested, and requests
                    // stay blocked until the count exceeds 20.
                    if (lastNestedVisibleItemPosition == nestedItemCount - 1
                        && !canLoadNestedMore && nestedCurrentPage < nestedMaxPage
                    ) {
                        nestedCurrentPage++
                        if (recyclerView.adapter is AdapterFirstPage)
                            (recyclerView.adapter as AdapterFirstPage).gridScrollListener?.onLoadPage(
                                nestedCurrentPage
                            )
                        canLoadNestedMore = true
                    }
                    if (nestedItemCount > lastKnownNestedItemCount) {
                        lastKnownNestedItemCount = nestedItemCount
                        canLoadNestedMore = false
                    }
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        } else {
            // Same rule for the outer list; the adapter must be set, or !! throws.
            if (lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1 && !canLoadMore && currentPage < maxPage) {
                currentPage++
                onLoadPage(currentPage)
                canLoadMore = true
            }
            if ((recyclerView.adapter!!.itemCount) > lastKnownItemCount) {
                lastKnownItemCount = recyclerView.adapter!!.itemCount
                canLoadMore = false
            }
        }
    }


    abstract fun onLoadPage(page: Int)

    /**
     * maxPage is also zeroed, so the caller must set it again before more pages can load.
     */
    fun reset() {
        currentPage = 0
        nestedCurrentPage = 0

        maxPage = 0L
        nestedMaxPage = 0L

        lastKnownItemCount = 0
        lastKnownNestedItemCount = 0

        canLoadMore = true
        canLoadNestedMore = true
    }
}
