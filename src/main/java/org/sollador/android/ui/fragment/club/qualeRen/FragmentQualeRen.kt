/*
 * Shows one of two score histories in a RecyclerView, chosen by the navigation argument mode: mode
 * 1 lists wallet transactions, and any other value lists lottery points. onViewCreated registers
 * the LiveData observers, wires the back button, installs the matching adapter and scroll
 * listener, then asks the view model for the first load and passes scrollHelper so it can toggle
 * the progress bar. The observers fill the fragment's own lists and submit ListUtils.copy of them
 * to the adapter. The adapter and listener must be set up before data arrives, because the
 * handlers go through them.
 */
package org.sollador.android.ui.fragment.club.qualeRen

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import qualeren.QualeRenFragmentArgs
import app.qualeren.QualeRenFragmentBase
import app.content.ui.GenericListAdapter
import app.databinding.ListToolbarBinding
import app.databinding.PointRowBinding
import app.databinding.ThreeTextBinding
import app.dialog.DialogFactory
import callback.ActionPair
import ir.elbevan.app.R
import app.util.ListUtils
import org.sollador.android.model.response.GetWalletDetailResponse
import org.sollador.android.model.response.TransactionItem
import org.sollador.android.model.response.lottery.LotteryResponse
import org.sollador.android.model.response.lottery.Point

class FragmentQualeRen :
    QualeRenFragmentBase<ListToolbarBinding>() {

    val viewModel: FragmentQualeRenViewModel by viewModels()
    private var transactionAdapter: GenericListAdapter<TransactionItem, ThreeTextBinding>? = null
    private var pointAdapter: GenericListAdapter<Point, PointRowBinding>? = null
    /**
     * Shared by both modes and assigned in whichever setup method runs; onWalletDetailLoaded reads
     * its currentPage and writes its totalPages.
     */
    private var scrollListener: EndlessScrollListener? = null
    private val progressDialog by lazy {
        DialogFactory.createLoadingDialog(requireContext())
    }

    // Shows the progress bar while a history page loads and hides it afterwards.
    private val scrollHelper: ActionPair by lazy {
        ActionPair(
            { binding.progressBar.visibility = View.VISIBLE },
            { binding.progressBar.visibility = View.GONE })
    }

    /**
     * Backing lists that persist across responses; transactions grows page by page, while points
     * is rebuilt on every response.
     */
    private var points = arrayListOf<Point>()
    private val transactions = arrayListOf<TransactionItem>()
    private val args: QualeRenFragmentArgs by navArgs()
    /**
     * A lateinit property with no assignment in this class; it must be set before an adapter setup
     * method reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    override val layoutId: Int get() {
        return R.layout.fragment_award_history
    }

    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        // Only mode 1 selects the transaction history; every other mode falls through to the point
        // history.
        if (args.mode == 1) {
            setupTransactionAdapter()
            viewModel.getWalletDetail(scrollHelper)
            binding.title.text = getString(R.string.subscription_score_history)
        } else {
            setupPointAdapter()
            viewModel.getLotteryPoint(scrollHelper)
            binding.title.text = getString(R.string.score_history)
        }
    }

    private fun onWalletDetailLoaded(data: GetWalletDetailResponse) {
        // A response with totalPages of -1 is dropped: the list, the visibility and the listener's
        // totalPages all stay unchanged.
        if (data.totalPages == -1) return
        // The first page replaces the list, later pages are appended.
        if (scrollListener?.currentPage == 0) {
            transactions.clear()
            // Page 0 is stored reversed, and later pages are appended in the order received: page
            // 0 [a, b, c] shows [c, b, a], then page 1 [d, e] gives [c, b, a, d, e]. If
            // scrollListener is null, the page check compares null with 0 and fails, so the data
            // is appended.
            transactions.addAll(
                (
                    data.walletModel?.transactionList ?: emptyList()
                ).reversed()
            )
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            transactions.addAll(data.walletModel?.transactionList ?: emptyList<TransactionItem>())
        }
        transactionAdapter?.submitList(ListUtils.copy(transactions))
        // A null totalPages becomes 0, which the listener then uses as its page limit.
        scrollListener?.totalPages = data.totalPages?.toLong() ?: 0
    }

    /**
     * Each response holds the whole point list, so it replaces the rows shown before. A null or
     * empty pointList leaves the visibility unchanged.
     */
    private fun onLotteryLoaded(data: LotteryResponse) {
        points.clear()
        data.pointList?.forEach { item ->
            item.totalBuyPackageTitle = data.totalBuyPackageTitle ?: ""
            item.staySubscriberText = data.totalStaySubscriberTitle ?: ""
            item.totalTitle = data.totalTitle ?: ""
            points.add(item)
            binding.recyclerView.visibility = View.VISIBLE
        }

        pointAdapter?.submitList(ListUtils.copy(points))
    }


    private fun setupPointAdapter() {
        // Each further page the listener requests is forwarded to the view model, whose result
        // arrives through lotteryPointLiveData.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.loadNextPage(page)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
        pointAdapter = GenericListAdapter(
            appExecutors,
            requireContext(),
            intArrayOf(R.layout.item_award_history),
            PointItemBinder::bind,
            PointDiffCallback()
        )
        binding.recyclerView.adapter = pointAdapter
    }

    /**
     * Fills one point row, using the per-item titles that onLotteryLoaded set beforehand.
     */
    object PointItemBinder {
        fun bind(item: Point, position: Int, binding: PointRowBinding) {
            binding.dateText.text = item.getDateStr()
            binding.totalTitleText.text = item.totalTitle
            binding.userTotalPointText.text = item.getUserTotalPoint()
            binding.descriptionText.text = item.description()
            binding.buyPackageUserText.text = item.getBuyPackageUser()
            binding.staySubscriberText.text = item.staySubscriberText
            binding.staySubscribeUserText.text = item.getStaySubscribeUser()
        }

    }

    /**
     * Both identity and content are judged only by createdAtUnixTimeStamp, so two points with the
     * same timestamp count as the same unchanged row and are not rebound.
     */
    class PointDiffCallback : DiffUtil.ItemCallback<Point>() {
        override fun areItemsTheSame(oldItem: Point, newItem: Point): Boolean {
            return oldItem.createdAtUnixTimeStamp == newItem.createdAtUnixTimeStamp
        }

        override fun areContentsTheSame(oldItem: Point, newItem: Point): Boolean {
            return oldItem.createdAtUnixTimeStamp == newItem.createdAtUnixTimeStamp
        }

    }


    private fun setupTransactionAdapter() {
        // The transaction list sets a vertical linear layout manager here, before the adapter is
        // attached.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.loadNextPage(page)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)


        binding.recyclerView.layoutManager = linearLayoutManager
        transactionAdapter = GenericListAdapter(
            appExecutors,
            requireContext(),
            intArrayOf(R.layout.item_subscription_history),
            TransactionItemBinder()::bind,
            TransactionDiffCallback()
        )
        binding.recyclerView.adapter = transactionAdapter

    }

    /**
     * Rows match and count as unchanged whenever their ids are equal, so a changed item that keeps
     * its id is not rebound by the diff.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionItem>() {
        override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TransactionItem,
            newItem: TransactionItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

    }

    /**
     * This is an inner class because bind needs the fragment's requireContext to load the
     * background drawable.
     */
    inner class TransactionItemBinder {
        fun bind(item: TransactionItem, position: Int, binding: ThreeTextBinding) {
            binding.run {
                secondText.setText(item.description)
                firstText.setText(item.getDateStr())
                thirdText.text = item.getAmountStr()
                // A transaction of type 1 gets the purple shape, and every other type gets the
                // green one.
                val backgroundDrawable = if (item.type == 1) {
                    R.drawable.shape_purple_radius_16
                } else {
                    R.drawable.shape_green_radius_16
                }
                thirdText.background =
                    ContextCompat.getDrawable(requireContext(), backgroundDrawable)

            }
        }
    }


    private fun observeViewModel() {
        viewModel.run {
            // The observers are tied to viewLifecycleOwner, so they stop once the view is
            // destroyed and are registered again on the next onViewCreated.
            lotteryPointLiveData.observe(viewLifecycleOwner, ::onLotteryLoaded)
            walletDetailLiveData.observe(viewLifecycleOwner, ::onWalletDetailLoaded)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupListeners() {
        // The back button does the same as a system back press on the host activity.
        binding.backButton.setOnClickListener(this::onBackClicked)
    }

    companion object

}
