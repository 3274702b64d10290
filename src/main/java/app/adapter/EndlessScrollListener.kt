/*
 * Asks a subclass for the next page when the list is scrolled to its last item. previousTotal and
 * loading act as a latch: a page is requested only while loading is false, and loading clears only
 * after the adapter's item count grows. totalPages starts at 0, so no page is requested until it
 * is set; reset restores the initial state.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    var currentPage = 0
    var totalPages = 0L
    private var previousTotal = 0
    private var loading = true

    fun reset() {
        currentPage = 0
        totalPages = 0L
        previousTotal = 0
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Any layout manager other than linear or grid throws, and the adapter must be non-null.
        val layoutManager = when (recyclerView.layoutManager) {
            is LinearLayoutManager -> recyclerView.layoutManager as LinearLayoutManager
            is GridLayoutManager -> recyclerView.layoutManager as GridLayoutManager
            else -> throw Exception("unknown layout manager")
        }
        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
        val adapter: RecyclerView.Adapter<*> = recyclerView.adapter!!
        // Request the next page once the last item is visible and the previous load has finished
        if (lastVisibleItem == adapter.itemCount - 1 && !loading) {
            // Pages count from 0, so with totalPages 3 only pages 1 and 2 are ever requested.
            if (totalPages > currentPage.inc()) {
                currentPage++
                onLoadMore(currentPage)
                loading = true
            }
        }
        if (adapter.itemCount > previousTotal) {
            previousTotal = adapter.itemCount
            loading = false
        }
    }

    abstract fun onLoadMore(page: Int)
}
