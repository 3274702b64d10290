/*
 * Shows a two-tab screen whose first tab opens an invite share dialog and whose second, selected
 * by default, lists leaderboard entries page by page. onViewCreated builds the tabs and list and
 * registers the LiveData observer, then requests the first page with an ActionPair wrapping show
 * and dismiss of a loading dialog. Each emission goes through onLeaderBoardChanged: the first
 * fills up to five podium cards in the container, and the rest of that page plus every later page
 * are appended to items, whose copy goes to the list adapter. Scrolling requests further pages
 * with the same ActionPair.
 */
package org.sollador.android.ui.fragment.club.leaderBoard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.content.ui.GenericListAdapter
import app.databinding.RankingCardBindingBase
import app.databinding.TabbedListBaseBinding
import app.dialog.DialogFactory
import callback.ActionPair
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import ir.elbevan.app.R
import app.util.copyList
import leaderboard.LeaderBoardHiltBase as BaseBindingFragment
import javax.inject.Inject
import org.sollador.android.model.response.LeaderBoardItem
import org.sollador.android.model.response.SettingsItem

class FragmentLeaderBoard : BaseBindingFragment<TabbedListBaseBinding>() {

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Null until setupRecyclerView assigns it; onLeaderBoardChanged skips submitting while it is
     * null.
     */
    private var adapter: GenericListAdapter<LeaderBoardItem, RankingCardBindingBase>? = null
    private val viewModel: FragmentLeaderBoardViewModel by viewModels()

    /**
     * Built on first use with requireContext(), so it is only touched once the fragment is
     * attached.
     */
    private val loadingDialog by lazy { DialogFactory.createLoadingDialog(requireContext()) }
    private val pager: ActionPair by lazy {
        ActionPair({ loadingDialog.show() }, { loadingDialog.dismiss() })
    }
    /**
     * Grows across pages and never holds the first page's top five, which become cards instead.
     */
    private val items: MutableList<LeaderBoardItem> = mutableListOf()
    /**
     * Fragment field, so after the first emission every later page is treated as a plain list
     * page.
     */
    private var topItemsAdded = false

    override val layoutId: Int = R.layout.fragment_leader_board

    fun initObservers() {

    }

    fun initViews() {
    }

    /**
     * The observer is registered before the first request so the first emission reaches
     * onLeaderBoardChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupTabs()
        setupRecyclerView()
        observeLeaderBoard()
        initObservers()
        viewModel.getLeadersList(pager)
    }

    private fun observeLeaderBoard() {
        viewModel.leadersLiveData.observe(viewLifecycleOwner) {
            onLeaderBoardChanged(it)
        }
    }

    /**
     * this function handle leader board change
     * */
    private fun onLeaderBoardChanged(leaders: List<LeaderBoardItem>) {
        loadingDialog.dismiss()

        // on the first page the top five are shown as cards, the rest go to the list
        if (!topItemsAdded) {
            topItemsAdded = true
            addTopItems(leaders)
            // With a first page of 12 entries, entries 0 to 4 become cards and entries 5 to 11
            // (seven) go to the list; a first page of 3 gives three cards and an empty list.
            if (leaders.size > 5) {
                items.addAll(leaders.subList(5, leaders.size))
            }
        } else {
            items.addAll(leaders)
        }

        // A fresh copy is submitted each time so the diff compares against a list separate from
        // the one still being appended to here.
        adapter?.submitList(items.copyList())
    }

    /**
     * this function is handling setup recyler view
     * */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())

        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener() {
            // The page number is ignored; each call asks the view model again with the same
            // ActionPair.
            override fun onLoadMore(page: Int) {
                viewModel.getLeadersList(pager)
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        adapter = GenericListAdapter(
            appExecutors,
            requireContext(),
            intArrayOf(R.layout.item_leader_board),
            { item, index, binding ->
                binding.apply {
                    name.text = item.name
                    // The list shows the rank carried by the item, while the podium cards number
                    // themselves from their index.
                    rank.text = item.rank.toString()

                    point.text = item.point.toString()

                    Glide.with(this@FragmentLeaderBoard)
                        .load(item.avatar)
                        .apply(
                            RequestOptions
                                .bitmapTransform(CircleCrop())
                                .placeholder(R.drawable.ic_avatar)
                        )
                        .into(binding.avatar)
                }
            },
            object : DiffUtil.ItemCallback<LeaderBoardItem>() {
                // Entries are matched by name alone, so two entries sharing a name count as the
                // same item.
                override fun areItemsTheSame(
                    oldItem: LeaderBoardItem,
                    newItem: LeaderBoardItem
                ): Boolean {
                    return oldItem.name == newItem.name
                }

                // Contents also compare only the name, so a changed rank, point or avatar for the
                // same name does not rebind the row.
                override fun areContentsTheSame(
                    oldItem: LeaderBoardItem,
                    newItem: LeaderBoardItem
                ): Boolean {
                    return oldItem.name == newItem.name
                }
            }
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * this function is handling setup tabs
     * */
    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(
                this.newTab().apply {
                    text = getString(R.string.invite_friend)
                },
            )
            // Passing true selects this tab while it is added, before the listener below exists,
            // so startup does not open the share dialog.
            addTab(
                this.newTab().apply {
                    text = getString(R.string.leader_board)
                },
                true
            )
            tabGravity = TabLayout.GRAVITY_FILL

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The share text is the stored template with every "_code_" replaced by the
                    // user's invite code, or "UNKNOWN" if that code is missing; with no template
                    // the text is empty. For example "Join with _code_" and code AB12 give "Join
                    // with AB12".
                    if (tab.position == 0) {
                        DialogFactory.createShareDialog(
                            requireContext(),
                            String.format(
                                "%s",
                                viewModel.dataManager.preferencesManager.getString(
                                    SettingsItem.AppSettingsKey.INVITE_FRIENDS_TEMPLATE.key,
                                    ""
                                )?.let {
                                    Regex("_code_").replace(
                                        it,
                                        viewModel.dataManager.accountManager.getUserData(
                                            getString(
                                                R.string.inviteCode
                                            )
                                        )
                                            ?: "UNKNOWN"
                                    )
                                } ?: ""
                            ),
                            packages = DialogFactory.getSharePackages(),
                            onCardClicked = {
                                binding.tabLayout.getTabAt(1)!!.select()
                            }
                        ).show()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        }
    }

    /**
     * this function is handling adding top items
     * */
    private fun addTopItems(users: List<LeaderBoardItem>) {
        val inflater = LayoutInflater.from(requireContext())
        // Bar heights start at half the container's layout-param height and shrink by a quarter
        // per card with integer math: 800 gives 400, 300, 225, 168, 126.
        var maxHeight = binding.container.layoutParams.height / 2

        users.forEachIndexed { index, item ->
            if (index < 5) {
                // The fragment root is passed only so the inflated card gets layout params;
                // attachment happens later through container.addView.
                val view = inflater.inflate(
                    R.layout.item_leader_bord_top,
                    this.view as ViewGroup,
                    false
                )

                // Position is the card's index plus one, so cards are numbered 1 to 5 in page
                // order.
                view.findViewById<TextView>(R.id.tv_position).text = (index + 1).toString()
                view.findViewById<TextView>(R.id.tv_name).text = item.name

                val avatar = view.findViewById<ImageView>(R.id.iv_avatar)
                Glide.with(this)
                    .load(item.avatar)
                    .apply(
                        RequestOptions
                            .bitmapTransform(CircleCrop())
                            .placeholder(R.drawable.ic_avatar_dark)
                    )
                    .into(avatar)

                // Root params are replaced with flexbox params whose 19.5% basis lets all five
                // cards share one row, 97.5% in total.
                view.findViewById<ConstraintLayout>(R.id.item_root).layoutParams =
                    FlexboxLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.flexBasisPercent = 0.195f
                    }

                view.findViewById<View>(R.id.view).apply {
                    val layoutParams = this.layoutParams
                    layoutParams.height = maxHeight
                    maxHeight = maxHeight * 3 / 4

                    this.layoutParams = layoutParams
                }

                val score = view.findViewById<TextView>(R.id.tv_score)
                score.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_conversion)
                score.text = String.format(getString(R.string.x_score), item.point)
                // Tapping the score hides it; tapping elsewhere on the card toggles it back.
                score.setOnClickListener {
                    hideScore(score, it)
                }
                view.setOnClickListener {
                    toggleScore(score, it)
                }

                binding.container.addView(
                    view
                )
            }
        }
    }

    /**
     * this function is handling hide score
     * */
    private fun hideScore(score: TextView, v: View) {
        score.visibility = View.GONE
    }

    /**
     * this function is handling toggle score
     * */
    private fun toggleScore(score: TextView, v: View) {
        // Only VISIBLE maps to GONE; GONE or INVISIBLE both become VISIBLE.
        score.visibility = if (score.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading isShowing creates the lazy dialog here if it was never used before.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
