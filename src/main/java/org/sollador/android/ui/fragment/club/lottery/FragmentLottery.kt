/*
 * Shows a list of lottery entries, parsed from JSON stored in preferences, as image-and-title
 * rows. Tapping a row either asks the view model for a page, with a loading dialog around the
 * request, or navigates to content details. Page results come back through the view model's
 * pageData and are shown in an alert dialog as plain text. onViewCreated must set up the adapter
 * before the list is submitted, and it registers the observer there.
 */
package org.sollador.android.ui.fragment.club.lottery

import callback.ActionPair
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import app.databinding.ImageTitleBinding
import app.databinding.ToolbarListBinding6
import app.details.ContentDetailsDirections
import app.details.HiltLotteryFragment
import app.dialog.DialogFactory
import glide.GlideHelper
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.LotteryList
import org.sollador.android.model.LotteryModel
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import app.content.ui.GenericListAdapter

class FragmentLottery : HiltLotteryFragment<ToolbarListBinding6>() {

    private var adapter: GenericListAdapter<LotteryList, ImageTitleBinding>? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    private val viewModel by viewModels<FragmentLotteryViewModel>()

    /**
     * Built on the first type 1 tap, then reused for every later request.
     */
    private val progressDialog by lazy {
        DialogFactory.createLoadingDialog(requireContext())
    }

    /**
     * Parsed once per fragment instance; when no value is stored, "{}" yields a model without
     * entries, so list can be null.
     */
    private val lotteryModel: LotteryModel by lazy {
        Gson()
            .fromJson(
                viewModel.dataManager.preferencesManager
                    .getString(SettingsItem.AppSettingsKey.LOT_DATA.key, "{}"),
                LotteryModel::class.java
            )
    }

    override val layoutId: Int get() {
        return R.layout.fragment_lottery
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupClickListeners()
        observeMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupAdapter() {
        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = context,
            layout = intArrayOf(R.layout.item_reward_lottery),
            onBindViewHolder = { item, position, binding ->
                binding.textView.text = item.title
                GlideHelper.getRequestManager(this@FragmentLottery)
                    .load(item.image)
                    .into(binding.imageView)
                binding.constraintLayout.setOnClickListener {
                    // Type 1 requests the lottery, type 2 opens the related content
                    if (item.type?.toInt() == 1) item.requestLottery()
                    else if (item.type?.toInt() == 2)
                        // Any other or null type does nothing; a missing id gives a Content with a
                        // null id.
                        navigateSafe(
                            ContentDetailsDirections.showContentDetails(
                                content = Content(item.id?.toInt(), type = 2),
                                originTag = "ot_lottery"
                            )
                        )
                }
            },
            diffCallback = LotteryDiffCallback()
        )
        binding.recyclerView.adapter = adapter
        // The stored list is copied, so the adapter holds its own mutable list.
        adapter?.submitList(lotteryModel.list?.toMutableList())
    }

    /**
     * Declared as an extension so id refers to the tapped item; a null id is sent as an empty
     * name.
     */
    private fun LotteryList.requestLottery() {
        viewModel.getPageWithCallback(
            callback = ActionPair(
                { progressDialog.show() },
                { progressDialog.dismiss() }
            ),
            name = id.orEmpty()
        )
    }

    private fun observeMessages() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed; each
        // emission opens a new dialog.
        viewModel.pageData.observe(viewLifecycleOwner) {
            // Mode 0 is the legacy HTML mode, and toString drops the markup, leaving only the
            // text.
            DialogFactory.createAlertDialog(
                requireContext(),
                message = HtmlCompat.fromHtml(it, 0).toString(),
                positiveText = "\u0628\u0627\u0634\u0647",
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            // Hands the back button to the activity's normal back handling.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Both checks compare only id, so an entry whose title or image changes but keeps its id is
     * not redrawn.
     */
    class LotteryDiffCallback : DiffUtil.ItemCallback<LotteryList>() {
        override fun areItemsTheSame(
            oldItem: LotteryList,
            newItem: LotteryList
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LotteryList,
            newItem: LotteryList
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
