/*
 * Shows a rewards screen with two tabs: a grid of reward history entries with status 2, and a list
 * of available rewards whose first row holds a horizontal category strip. On view creation a
 * loading dialog is shown, the adapters are built and the view model's streams are observed. When
 * reward types arrive they are filtered, and the first one kept chooses which reward list to load.
 * Each list or history delivery clears and refills a list owned by the fragment, submits it to its
 * adapter and dismisses the loading dialog. selectedTypeId and operatorId are shared by the
 * observers, the category tap handler and the reload after a claim, and on each resume a lottery
 * countdown screen opens when more than a day has passed since it was last recorded.
 */
package org.sollador.android.ui.fragment.club.award

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.analytics.AnalyticsTracker
import callback.ActionPair
import app.util.ListUtils
import app.content.ui.GenericListAdapter
import app.databinding.ContentCardBinding2
import app.databinding.MainScreenBinding
import app.databinding.RecyclerListBinding5
import app.databinding.RewardCategoryBinding
import app.databinding.RewardItemBinding2
import app.dialog.DialogFactory
import app.reward.nav.FragmentAwardArgs
import app.reward.nav.AwardNavDirections
import app.reward.nav.BaseAwardFragment
import app.util.makeSnackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.LotteryModel
import org.sollador.android.model.response.GetRewardListResponse
import org.sollador.android.model.enumeration.OperatorType
import org.sollador.android.model.response.Operators
import org.sollador.android.model.response.RewardListItem
import org.sollador.android.model.response.RewardType
import org.sollador.android.model.response.SendRewardResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.rewardHistory.RewardHistory

class FragmentAward : BaseAwardFragment<MainScreenBinding>() {

    /**
     * Must be assigned before onViewCreated, because setupRecyclerViews hands it to every adapter
     * and reading an unset lateinit property throws.
     */
    lateinit var appExecutors: AppExecutors
    /**
     * Built in setupRecyclerViews and null until then; the observers use safe calls on it, so
     * nothing is submitted before it exists.
     */
    private var rewardListAdapter: GenericListAdapter<RewardListItem, ViewDataBinding>? = null
    private var loadingDialog: Dialog? = null
    /**
     * Id of the highlighted category, 0 when none. It is set from the first kept type when types
     * load and from category taps, and reused to reload the list after a reward is claimed.
     */
    private var selectedTypeId = 0
    /**
     * The user's stored operator parsed as an Int in onViewCreated, or 0 when nothing is stored; a
     * stored value that is not a number makes toInt throw. isHiddenRewardType also reads it.
     */
    private var operatorId = 0
    /**
     * Only ever appended to, so each operators delivery adds to what earlier deliveries left;
     * findOperator searches it.
     */
    private var operatorList: ArrayList<Operators> = arrayListOf()

    private val viewModel: FragmentAwardViewModel by viewModels()
    private val navArgs: FragmentAwardArgs by navArgs()

    /**
     * After each rebuild, index 0 is a header row with itemViewType 1 that renders the category
     * strip, and the rewards follow it.
     */
    private val rewardListItems = arrayListOf<RewardListItem>()
    /**
     * Rebuilt on each history delivery. Its emptiness is what triggers the history load in the tab listener.
     */
    private val rewardHistoryItems = arrayListOf<RewardHistory>()
    /**
     * Categories left after filtering; the header row's binder hands them to a new strip adapter
     * each time it binds.
     */
    private val rewardTypes = arrayListOf<RewardType>()

    /**
     * Parsed once, on first use, from the JSON stored under the lottery settings key; with nothing
     * stored the default "{}" gives an object with no fields set, which checkLotteryCountdown
     * covers with fallbacks.
     */
    private val lotteryModel: LotteryModel by lazy {
        Gson().fromJson(
            viewModel.dataManager.preferencesManager
                .getString(SettingsItem.AppSettingsKey.LOT_DATA.key, "{}"), LotteryModel::class.java
        )
    }

    override val layoutId: Int get() {
        return R.layout.fragment_award
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so the daily check also runs after coming back from screens this
     * fragment opens.
     */
    override fun onResume() {
        super.onResume()
        checkLotteryCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog left from an earlier view of this fragment is dismissed before the reference is
        // replaced, so it does not stay on screen.
        loadingDialog?.dismiss()
        loadingDialog = DialogFactory.createLoadingDialog(requireContext())
        // It stays up until a list or history delivery dismisses it.
        loadingDialog!!.show()

        operatorId = getOperator()?.toInt() ?: 0

        // Views are set up before observing, so the adapters already exist when any observer
        // fires.
        setupViews()
        observeViewModel()
        setupBackButton()
    }

    /**
     * Reads the operator from the account data under the key given by the operator string
     * resource; returns null when none is stored.
     */
    private fun getOperator(): String? {
        val operatorKey = getString(R.string.operator)
        return viewModel.dataManager.accountManager.getUserData(operatorKey)
    }

    private fun observeViewModel() {
        viewModel.rewardHistory.observe(viewLifecycleOwner, ::onRewardHistoryLoaded)
        viewModel.rewardList.observe(viewLifecycleOwner, ::onRewardListLoaded)
        viewModel.rewardTypes.observe(viewLifecycleOwner, ::onRewardTypesLoaded)
        viewModel.sendRewardResult.observe(viewLifecycleOwner, ::onRewardSent)
        viewModel.operators.observe(viewLifecycleOwner, ::onOperatorListLoaded)
        viewModel.specialRewardList.observe(viewLifecycleOwner, ::onRewardListFiltered)
    }

    /**
     * Handles the specialRewardList stream. Unlike onRewardListLoaded, a null response leaves just
     * the header row and the view flipper is left as it is.
     */
    private fun onRewardListFiltered(response: GetRewardListResponse?) {
        rewardListItems.clear()
        rewardListItems.add(RewardListItem(itemViewType = 1))

        // Internet packages are only listed for the user's own operator
        response?.rewardList?.forEach {
            // typeTitle and operatorTitle must be non-null or `!!` throws. The stored operator is
            // its OperatorType id, so its name is what a title holds.
            if (it.typeTitle?.contains("اینترنت")!!) {
                // getOperator().toString() turns a missing operator into the text "null", and that
                // is what goes to OperatorType.getOperatorName.
                if (it.operatorTitle?.contains(OperatorType.getOperatorName(getOperator().toString()))!!) {
                    rewardListItems.add(it)
                }
            } else {
                rewardListItems.add(it)
            }
        }
        rewardListAdapter?.submitList(ListUtils.copy(rewardListItems))
        loadingDialog?.dismiss()
    }

    private fun onOperatorListLoaded(operators: List<Operators>?) {
        operators?.let { operatorList.addAll(it) }
    }

    private fun onRewardHistoryLoaded(rewardHistory: List<RewardHistory>?) {
        rewardHistoryItems.clear()
        rewardHistory?.forEach {
            // Only entries with status 2 are kept. If a delivery keeps none, the list stays empty
            // and the tab listener asks for history again the next time tab 0 is selected.
            if (it.status == 2) {
                rewardHistoryItems.add(it)
            }
        }
        // The grid's list adapter holds its own copy, so the rebuilt list is submitted to it.
        @Suppress("UNCHECKED_CAST")
        (binding.itemsGrid.adapter as? GenericListAdapter<RewardHistory, ViewDataBinding>)?.submitList(ListUtils.copy(rewardHistoryItems))
        loadingDialog?.dismiss()
    }

    /**
     * The response must have a non-null rewardList or !! throws. Child 1 of the flipper is the
     * available-rewards page, matching tab position 1.
     */
    private fun onRewardListLoaded(response: GetRewardListResponse) {
        rewardListItems.clear()
        rewardListItems.add(RewardListItem(itemViewType = 1))
        rewardListItems.addAll(response.rewardList!!)

        rewardListAdapter?.submitList(ListUtils.copy(rewardListItems))
        loadingDialog?.dismiss()
        binding.viewFlipper.displayedChild = 1
    }

    /**
     * Example: kept types with ids 3 and 7 give selectedTypeId 3, and the list for type 3 is
     * loaded. If every type is dropped, selectedTypeId becomes 0 and loadRewardList receives a
     * null type id.
     */
    private fun onRewardTypesLoaded(types: List<RewardType>?) {
        types?.let {
            rewardTypes.clear()
            it.forEach {
                // One fixed title is always dropped, and isHiddenRewardType may drop another; a
                // type with a null description is kept.
                if (it.description != "همه" && !isHiddenRewardType(it.description ?: "")) {
                    rewardTypes.add(it)
                }
            }

            val type = if (rewardTypes.isEmpty()) null else rewardTypes.first()
            selectedTypeId = type?.id ?: 0
            viewModel.loadRewardList(operatorId, type?.id)
        }
    }

    /**
     * Shows the server's status message, then reloads the selected category with the stored
     * operatorId, even when the list on screen came from an operator chosen in the dialog.
     */
    private fun onRewardSent(response: SendRewardResponse) {
        makeSnackbar(binding.root, response.statusMessage, 0).show()
        viewModel.loadRewardList(operatorId, selectedTypeId)
    }

    private fun setupViews() {
        setupTabs()
        setupRecyclerViews()
    }

    /**
     * This fixed category title is hidden only for operator ids 1 and 2; for any other operatorId,
     * including 0, it stays listed.
     */
    private fun isHiddenRewardType(title: String): Boolean {
        return title == "شارژ" && (operatorId == 1 || operatorId == 2)
    }

    /**
     * Tab 0 is history and tab 1 is available rewards, and tab positions map straight onto
     * viewFlipper children. Tab 1 is selected as it is added, before the listener exists, so that
     * first selection loads nothing.
     */
    private fun setupTabs() {
        // The binding outlives the view, so a view made again already holds its tabs.
        if (binding.tabLayout.tabCount > 0) return
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = getString(R.string.my_awards)
            }
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = getString(R.string.awards)
            },
            true
        )

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewFlipper.displayedChild = tab.position
                // History loads lazily: selecting tab 0 requests it only while the kept history is
                // empty, and shows the loading dialog that onRewardHistoryLoaded dismisses.
                if (tab.position == 0 && rewardHistoryItems.isEmpty()) {
                    viewModel.loadRewardHistory()
                    loadingDialog?.show()
                }
            }
        })
    }

    /**
     * Builds the main list adapter with two row types, and the history grid adapter; the category
     * strip adapter is built inside the header row's binder. Each adapter starts with its fragment
     * list, which is empty in a new fragment.
     */
    private fun setupRecyclerViews() {
        rewardListAdapter = GenericListAdapter(
            appExecutors,
            activity,
            intArrayOf(R.layout.item_award_list, R.layout.item_award_list_header),
            { item, _, viewDataBinding ->
                viewDataBinding.setVariable(18, item)

                // itemViewType 0 is a reward row and 1 is the header holding the category strip;
                // any other value gets only the setVariable call above.
                when (item.itemViewType) {
                    0 -> {
                        val rewardItemBinding = viewDataBinding as RewardItemBinding2
                        // With at least two paths the subtitle is the last path; with zero or one
                        // path it is left unchanged. Example: three paths give indices 0 to 2, max
                        // 2, so paths[2].
                        item.imagePathArray?.let { paths ->
                            paths.indices.maxOrNull()?.takeIf { it >= 1 }?.let { max ->
                                rewardItemBinding.subtitle = paths[max]
                            }
                        }
                        rewardItemBinding.actionButton.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.bg_gamfiction_text_color_state_list
                            )
                        )

                        // canSelect must be non-null or !! throws. Both branches set the enabled
                        // state and the stroke, since a bound view can be reused for another row.
                        if (item.canSelect!!) {
                            rewardItemBinding.actionButton.isEnabled = true
                            rewardItemBinding.actionButton.setStrokeColorResource(R.color.colorRed)
                        } else {
                            rewardItemBinding.actionButton.setStrokeColorResource(R.color.colorGreyLight)
                            rewardItemBinding.actionButton.isEnabled = false
                        }
                        // The listener is set even on a disabled button; a disabled view does not
                        // deliver clicks.
                        rewardItemBinding.actionButton.setOnClickListener {
                            onRewardItemClick(item)
                        }

                        // Tapping elsewhere on the row opens the details screen with this item and
                        // the score from the navigation arguments.
                        rewardItemBinding.root.setOnClickListener {
                            navigateSafe(
                                this,
                                AwardNavDirections.ShowAwardDetails(item, navArgs.score)
                            )
                        }
                        // The colour and size spans cover characters 0 up to item.value.length,
                        // which is the value itself only when x_score places the value first.
                        // Example: value "120" spans characters 0 to 3.
                        val text = String.format(getString(R.string.x_score), item.value)
                        val cashPriceSpan = SpannableString(text)
                        cashPriceSpan.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorRed_reward
                                )
                            ),
                            0,
                            item.value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        cashPriceSpan.setSpan(
                            RelativeSizeSpan(1.1f),
                            0,
                            item.value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        rewardItemBinding.priceText.text = cashPriceSpan
                    }

                    1 -> {
                        val containerBinding = viewDataBinding as RecyclerListBinding5
                        // Horizontal and reversed, so the first category is laid out at the end
                        // where the layout starts, the right edge in a left-to-right layout.
                        containerBinding.recyclerView.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)

                        // A new strip adapter is built every time the header row binds, and it
                        // receives the rewardTypes of that moment, so the highlight follows
                        // selectedTypeId as it was at bind time.
                        val rewardTypeListAdapter = GenericListAdapter<RewardType, ViewDataBinding>(
                            this.appExecutors,
                            requireContext(),
                            intArrayOf(R.layout.item_award_category),
                            { type, position, rewardTypeBinding ->

                                val categoryBinding = rewardTypeBinding as RewardCategoryBinding
                                categoryBinding.setVariable(18, type)
                                // The category matching selectedTypeId is drawn with white text on
                                // the blue background; every other category gets secondary text on
                                // the grey-stroked white background.
                                if (type.id != selectedTypeId) {
                                    categoryBinding.titleText.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorSecondaryTextDark
                                        )
                                    )
                                    categoryBinding.container.setBackgroundResource(R.drawable.bg_white_rounded_stroked_grey)
                                } else {
                                    categoryBinding.titleText.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.ef_white
                                        )
                                    )
                                    categoryBinding.container.setBackgroundResource(R.drawable.bg_blue_corner_radius)
                                }

                                categoryBinding.container.setOnClickListener {
                                    // Scroll to the tapped category after two seconds
                                    containerBinding.recyclerView.postDelayed(
                                        {
                                            containerBinding.recyclerView.smoothScrollToPosition(
                                                position
                                            )
                                        },
                                        2000
                                    )
                                    // A type with a null id is recorded here as 5, while the load
                                    // below still passes the null id.
                                    selectedTypeId = type.id ?: 5
                                    AnalyticsTracker.trackButtonClick(
                                        "award",
                                        bundleOf("category" to (type.title ?: "-"))
                                    )
                                    // The internet category first asks for a line type; any other
                                    // category loads at once for the stored operator.
                                    if (type.description == "اینترنت") {
                                        showOperatorDialog(type)
                                    } else {
                                        viewModel.loadRewardList(operatorId, type.id)
                                        loadingDialog?.show()
                                    }
                                }

                            }, RewardTypeDiffCallback()
                        )

                        containerBinding.recyclerView.adapter = rewardTypeListAdapter
                        rewardTypeListAdapter.submitList(ListUtils.copy(rewardTypes))
                    }
                }
            }, RewardListDiffCallback()
        )

        rewardListAdapter?.submitList(ListUtils.copy(rewardListItems))

        // A one-column grid lays the rows out as a plain vertical list.
        val listLayoutManager = GridLayoutManager(requireContext(), 1)
        binding.itemsList.layoutManager = listLayoutManager
        binding.itemsList.adapter = rewardListAdapter

        val rewardHistoryListAdapter = GenericListAdapter<RewardHistory, ViewDataBinding>(
            appExecutors, context,
            intArrayOf(R.layout.item_reward_history_list),
            { item, _, rewardItemBinding ->

                val itemBinding = rewardItemBinding as ContentCardBinding2
                // The caption is the reward name, and the title gets the first image path, or
                // empty text when the array is null or empty.
                itemBinding.captionText.text = item.rewardObject?.name
                itemBinding.setTitle(
                    item.rewardObject?.imagePathArray?.takeIf { it.isNotEmpty() }
                        ?.first() ?: ""
                )
            }, RewardHistoryDiffCallback()
        )

        rewardHistoryListAdapter.submitList(ListUtils.copy(rewardHistoryItems))

        binding.itemsGrid.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.itemsGrid.adapter = rewardHistoryListAdapter
    }

    /**
     * typeTitle must be non-null or !! throws. Titles containing the fixed cash text only show a
     * non-cancelable alert that OK dismisses. Any other reward goes to sendReward with a pair
     * whose first callback shows the loading dialog and whose second dismisses it; the result
     * comes back through onRewardSent.
     */
    private fun onRewardItemClick(item: RewardListItem) {
        if (item.typeTitle?.contains("نقد")!!) {
            DialogFactory.createAlertDialog(
                requireActivity(),
                cancelable = false,
                messageRes = R.string.get_cash_reward_dialog_message,
                positiveTextRes = R.string.ok,
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                }
            ).show()
        } else {
            viewModel.sendReward(
                item.id,
                ActionPair(
                    {
                        loadingDialog?.show()
                    },
                    {
                        loadingDialog?.dismiss()
                    }
                )
            )
        }
    }

    /**
     * Both dialog callbacks do the same thing: the chosen line type goes to findOperator, whose
     * match must exist or !! throws, and this category is loaded with that operator's id instead
     * of operatorId. While operatorList is empty, no match can exist.
     */
    private fun showOperatorDialog(rewardType: RewardType) {
        DialogFactory.createInviteDialog(
            requireActivity(), { dialog, s ->
                loadingDialog?.show()
                val operators = findOperator(s)!!
                viewModel.loadRewardList(operators.id, rewardType.id)
                dialog.dismiss()
            }, { dialog, s ->
                loadingDialog?.show()
                val operators = findOperator(s)!!
                viewModel.loadRewardList(operators.id, rewardType.id)
                dialog.dismiss()
            }
        ).show()
    }

    // Picks the operator entry that matches the user's operator and the chosen line type
    private fun findOperator(lineType: String): Operators? {
        // The user's operator name picks one of two name families. A lineType equal to one fixed
        // text selects one description of that family, and any other value selects the other. Any
        // other operator always looks for the same default description, and each tested entry
        // needs a non-null description or !! throws.
        val operator = OperatorType.getOperatorName(getOperator() ?: "")
        return operatorList.firstOrNull {
            when {
                operator.contains("ایرانسل") ->
                    if (lineType == "دائمی") it.description?.contains("ایرانسل دائمی")!!
                    else it.description?.contains("ایرانسل اعتباری")!!

                operator.contains("همراه") ->
                    if (lineType == "دائمی") it.description?.contains("همراه دائمی")!!
                    else it.description?.contains("همراه اعتباری")!!

                else ->
                    it.description?.contains("ایرانسل اعتباری")!!

            }
        }
    }

    /**
     * Example: with no stored time the value reads as 0, the difference exceeds a day, the current
     * time is stored and then the countdown opens. Because the time is stored before navigating, a
     * resume on return finds less than a day has passed. A stored value that is not a number makes
     * toLong throw.
     */
    private fun checkLotteryCountdown() {
        val lastTimeLotCountdown = viewModel.dataManager.preferencesManager
            .getString(R.string.lastTimeLotteryCountDown, "0")?.toLong() ?: 0L

        if (System.currentTimeMillis() - lastTimeLotCountdown > DateUtils.DAY_IN_MILLIS) {
            viewModel.dataManager.preferencesManager
                .putString(
                    R.string.lastTimeLotteryCountDown,
                    System.currentTimeMillis().toString()
                )

            navigateSafe(
                this,
                AwardNavDirections.ShowLotteryCountdown(
                    navArgs.score,
                    lotteryModel.minimumScore?.toInt() ?: 0,
                    lotteryModel.time ?: "",
                    lotteryModel.reward
                )
            )
        }
    }

    /**
     * Closes the loading dialog if it is still showing when the fragment is destroyed, for example
     * when leaving during a load.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Passes the on-screen back button to the activity's back handling, the same as the system
     * back key.
     */
    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener(::onBackClick)
    }

    companion object
}
