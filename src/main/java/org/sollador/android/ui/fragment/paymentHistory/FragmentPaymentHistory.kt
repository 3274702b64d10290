/*
 * Shows a paged list of payment history entries, keeping the loaded entries in the view model so
 * they outlive the view. On view creation it sets up a RecyclerView whose endless-scroll listener
 * asks the view model for further pages. It also observes the view model's response and error
 * LiveData and registers start and finish loading actions as the view model's callback. Each
 * response is filtered, de-duplicated by id and appended to the stored list, then a copy goes to
 * the adapter. An error ends loading and reveals an error layout whose button reloads from page 0.
 */
package org.sollador.android.ui.fragment.paymentHistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import callback.ActionPair
import app.content.ui.GenericListAdapter
import app.databinding.BasePaymentHistoryBinding
import app.databinding.ResultListBaseBinding
import app.paymenthistory.PaymentHistoryFragmentBase
import app.util.ListUtils
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.paymentHistory.PaymentHistory
import org.sollador.android.model.response.paymentHistory.PaymentHistoryResponse

class FragmentPaymentHistory: PaymentHistoryFragmentBase<ResultListBaseBinding>() {
    override val layoutId: Int get() = R.layout.fragment_payment_history

    private val viewModel: FragmentPaymentHistoryViewModel by viewModels()

    override fun onViewCreated(mainView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mainView, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
        setupLoadingState()

        // Fetches only when the view model holds no entries yet.
        if(viewModel.paymentHistories.isEmpty())
            reload()
    }

    override fun handleError(mainView: View, error: Throwable) {
        // Runs the finish action first, so the loading view is hidden before the error layout
        // appears.
        viewModel.callback?.onFinish()
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    /**
     * Appends only unseen ids: with stored ids 5 and 6, a response holding ids 6 and 7 (both
     * status 4) adds just 7.
     */
    private fun handleResponse(response: PaymentHistoryResponse) {
        // Only entries whose payment status id is 4 are listed
        viewModel.paymentHistories.addAll((response.list ?: emptyList()).toList().filter { item ->
            item.paymentStatus?.id == 4 && viewModel.paymentHistories.none { it.id == item.id }
        })
        // Hands the server's page count to the scroll listener; a null totalPage throws here.
        scrollListener?.totalPages = response.totalPage!!.toLong()

        // Submits the result of ListUtils.copy rather than the view model's own list, which keeps
        // growing as pages arrive.
        adapter?.submitList(ListUtils.copy(viewModel.paymentHistories))
    }

    @Inject
    lateinit var appExecutors: AppExecutors

    private var adapter: GenericListAdapter<PaymentHistory, BasePaymentHistoryBinding>? = null
    private var scrollListener: EndlessScrollListener? = null
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.isNestedScrollingEnabled = true
        // Each load-more event forwards the page number the listener supplies to the view model.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextPage(page)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        binding.recyclerView.layoutManager = layoutManager

        adapter = GenericListAdapter(
            appExecutors,
            activity,
            intArrayOf(R.layout.item_payment_history),
            PaymentHistoryBinder::bind,
            PaymentHistoryDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Requests the list, selects page 0, resets the listener's paging and empties the stored
     * entries, so the id check in handleResponse no longer skips entries seen before.
     */
    private fun reload(){
        viewModel.getPaymentHistoryList()
        viewModel.nextPage(0)
        scrollListener?.reset()
        viewModel.paymentHistories.clear()
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.errorLayout.button.setOnClickListener { onReloadClicked(it) }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner){handleError(requireView(), it)}
        viewModel.paymentHistoryResponse.observe(viewLifecycleOwner){handleResponse(it)}
    }

    /**
     * Rows match by id, so a changed entry keeps its row and is only rebound.
     */
    class PaymentHistoryDiffCallback : DiffUtil.ItemCallback<PaymentHistory>() {
        override fun areItemsTheSame(oldItem: PaymentHistory, newItem: PaymentHistory): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents compare by equality, so an entry whose other fields change under the same id is
         * rebound.
         */
        override fun areContentsTheSame(oldItem: PaymentHistory, newItem: PaymentHistory): Boolean {
            return oldItem == newItem
        }
    }

    object PaymentHistoryBinder {
        /**
         * The adapter calls this for each row; the position argument is not used.
         */
        fun bind(data: PaymentHistory, position: Int, binder: BasePaymentHistoryBinding) {
            with(binder) {
                // 21 is the data-binding variable id of the item
                setVariable(21, data)
            }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onReloadClicked(view: View) {
        reload()
    }

    private fun setupLoadingState() {
        // The first action hides the error layout and shows the loading view; the second only
        // hides the loading view, and handleError also invokes it.
        viewModel.callback = ActionPair(
            {
                binding.errorLayout.root.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            },
            {
                binding.loadingView.visibility = View.GONE
            }
        )
    }

    companion object
}
