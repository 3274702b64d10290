/*
 * Runs a search screen. Text typed in the edit box goes to the fragment's view model as a query,
 * and results come back through searchResult. They fill a list with three row kinds, and tapping a
 * row opens content or person details. A filter view model shared across the search nav graph
 * re-runs the current query when the filter changes. Keyboard open and close events animate the
 * edit box margins. onViewCreated wires observers, then views, then the adapter. The text watcher
 * and scroll listener go with the view, while the keyboard observer lives until onDestroy.
 */
package org.sollador.android.ui.fragment.search

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import search.FragmentSearchBase
import base.SearchDirections
import callback.ActionPair
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.adapter.navigateSafe as navigateTo
import app.adapter.navigateToContentDetails
import app.databinding.ContentItemBinding
import app.databinding.ContentItemBinding2
import app.databinding.CountdownBaseBinding
import app.databinding.SearchPageBinding
import ir.elbevan.app.R
import javax.inject.Inject
import app.adapter.KeyboardHeightObserver
import app.logging.Logger
import org.sollador.android.model.response.content.Content
import app.content.ui.GenericListAdapter
import app.util.dpToPx
import app.util.hideKeyboard

class FragmentSearch : FragmentSearchBase<SearchPageBinding>() {

    private val viewModel by viewModels<FragmentSearchViewModel>()
    /**
     * Scoped to the search_graph navigation graph, so the filter screen and this screen share one
     * instance and its filterLiveData.
     */
    private val filterViewModel by hiltNavGraphViewModels<FragmentFilterSearchViewModel>(R.id.search_graph)
    private lateinit var searchTextWatcher: TextWatcher
    private var adapter: GenericListAdapter<Content, ViewDataBinding>? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Set in onAttach and cleared in onDetach. The keyboard observer outlives the view, so
     * onKeyboardEvent checks this flag together with isAdded.
     */
    private var attached = false
    private var registration: KeyboardHeightObserver? = null


    @LayoutRes
    override val layoutId = R.layout.fragment_search

    /**
     * The binder switches on item.itemViewType and casts the binding to match. Type 0 is a content
     * row, 1 is a title row with its body hidden, 2 is a person row, and any other type is left
     * unbound.
     */
    private fun initAdapter() {
        adapter = GenericListAdapter(
            appExecutors = appExecutors,
            context = context,
            layout = intArrayOf(
                R.layout.item_list_search,
                R.layout.item_list_downloads_title,
                R.layout.item_list_person
            ),
            { item, position, view ->
                when (item.itemViewType) {
                    0 -> {
                        (view as ContentItemBinding).apply {
                            content = item

                            // Uses englishBody first, then the value of the first property whose
                            // propertyId is 3, then an empty string.
                            subtitleView.text =
                                item.englishBody ?: item.properties?.firstOrNull { prop -> prop?.propertyId == 3 }?.value ?: ""

                            // Rows alternate by adapter position: position 4 gets
                            // colorSecondaryDark and position 5 gets colorPrimary.
                            if (position % 2 == 0) {
                                root.setBackgroundResource(R.color.colorSecondaryDark)
                            } else {
                                root.setBackgroundResource(R.color.colorPrimary)
                            }

                            root.setOnClickListener { openItemDetail(item, it) }

                            if (item.isDubed) imageView.visibility = View.VISIBLE
                            else imageView.visibility = View.GONE
                        }
                    }
                    1 -> {
                        (view as CountdownBaseBinding).bodyText.visibility = View.GONE
                    }
                    // The background is set through the base binding's root before the cast to
                    // ContentItemBinding2.
                    2 -> {
                        if (position % 2 == 0) {
                            view.root.setBackgroundResource(R.color.colorSecondaryDark)
                        } else {
                            view.root.setBackgroundResource(R.color.colorPrimary)
                        }
                        (view as ContentItemBinding2).apply {
                            setContent(item)
                            root.setOnClickListener { openPersonDetail(item, it) }
                        }
                    }

                }
            },
            SearchDiffCallback
        )
        // The view model's scroll listener drives paging, and onDestroyView removes it again.
        binding.recycler.addOnScrollListener(viewModel.pageListener)
        binding.recycler.adapter = adapter
    }

    private fun openPersonDetail(item: Content, view: View) {
        // A null contentId is passed as 0.
        navigateTo(SearchDirections.actionToPersonInfo(item.contentId ?: 0))
    }

    private fun openItemDetail(item: Content, view: View) {
        // Navigates only while this screen is the current destination, so a tap that lands after
        // navigation has already moved elsewhere does nothing.
        if (findNavController().currentDestination?.id == R.id.fragmentSearch) {
            hideKeyboard(requireActivity())
            navigateToContentDetails(
                item,
                originTag = "ot_search",
                extraInfo = null,
                defaultAsDialog = viewModel.isBottomSheetEnabled()
            )
        }
    }


    private fun setupViews() {
        // window is set in this way to push the views up when keyboard opens
        try {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            // setupViews runs for every new view but the observer is kept until onDestroy.
            // Detaching first keeps a re-created view from leaving the earlier observer attached.
            registration?.detach()
            registration = KeyboardHeightObserver().apply {
                // The first callback reports the keyboard as closed and the second as open. A
                // failure anywhere in this block is logged and the rest of setup still runs.
                attach(requireActivity(), { _, _ -> onKeyboardEvent(false) }, { _, _ -> onKeyboardEvent(true) })
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        // toggle the loading state around requests
        viewModel.callback = ActionPair(
            start = {
                binding.progressBar.visibility = View.VISIBLE
                binding.layoutEmptySearchContainer.visibility = View.GONE
                binding.noInternetLayout.root.visibility = View.GONE
            },
            end = {
                binding.progressBar.visibility = View.GONE
            }
        )

        // The saved query is restored before the watcher is added, so this setText does not start
        // a search.
        binding.editText.setText(viewModel.queryFlow.value)

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable) {
                // Text equal to the current query is ignored, so re-setting the same value does
                // not reset paging.
                if (binding.editText.text.toString() == viewModel.queryFlow.value) {
                    return
                }

                search(binding.editText.text.toString())
            }
        }
        binding.editText.addTextChangedListener(searchTextWatcher)

        binding.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.imageSearchFilter.setOnClickListener {
            navigateSafe(R.id.fragmentFilterSearch)
        }


        // Touching the list drops focus and hides the keyboard. Returning false lets the list
        // still handle the touch for scrolling.
        binding.recycler.setOnTouchListener { view, motionEvent ->
            binding.editText.clearFocus()
            hideKeyboard(requireActivity())
            false
        }

        binding.noInternetLayout.button.setOnClickListener {
            val query = viewModel.queryFlow.value
            // The retry submits "*" and then the saved query, so the last two values submitted
            // differ even though the query itself is unchanged.
            viewModel.submitQuery("*")
            viewModel.submitQuery(query)
        }
    }

    private fun onKeyboardEvent(isKeyboardOpen: Boolean) {
        if (!isAdded || !attached) {
            // skip updates while the fragment is not attached
            return
        }
        if (!isKeyboardOpen) {
            binding.editText.clearFocus()
        }
        // The animator runs from 8dp down to 0. On open it runs forward, taking the margin from
        // 8dp to 0. On close it runs in reverse, taking the margin from 0 back to 8dp, with each
        // frame applied by updateLayoutMargins.
        ValueAnimator.ofInt(dpToPx(8), 0).apply {
            addUpdateListener {
                updateLayoutMargins(it)
            }
            if (isKeyboardOpen)
                start()
            else
                reverse()
        }
    }

    private fun updateLayoutMargins(animator: ValueAnimator) {
        // A null animated value counts as 0.
        val px = (animator.animatedValue ?: 0) as Int
        val rect = Rect()
        val window = activity?.window
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // The top of the visible display frame is used as the status bar height.
        val statusBarHeight = rect.top
        // If the content view's top is non-zero, the status bar height is subtracted: a top of 63
        // with a bar of 24 gives 39. A top of 0 gives the bar height itself, and a missing window
        // or content view gives 10.
        var contentTop = window?.findViewById<View>(Window.ID_ANDROID_CONTENT)?.top?.let { top ->
            if (top != 0) {
                top - statusBarHeight
            } else {
                statusBarHeight
            }
        } ?: 10
        (binding.editText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            px,
            px + contentTop,
            px,
            px
        )
        binding.searchContainer.requestLayout()
    }

    private fun observeViewModel() {
        // Copies the new filter into the search view model, then searches "*" and then the current
        // text, so the current query runs again under the new filter.
        filterViewModel.filterLiveData.observe(
            viewLifecycleOwner,
            {
                viewModel.filter = filterViewModel.filter
                search("*")
                search(binding.editText.text.toString())
            }
        )
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            { handleError(requireView(), it) }
        )
        viewModel.searchResult.observe(
            viewLifecycleOwner,
            {
                // A totalPages of -2 only shows the no-internet layout and leaves the list as it
                // is.
                if (it.totalPages != -2L) {
                    // An empty list with a null totalPages still takes this branch, because null
                    // differs from 0L, and sets the pager's totalPages to 0.
                    if ((it.contents ?: emptyList()).isNotEmpty() || it.totalPages != 0L) {
                        // Page index 0 means a fresh search. The list is shown from the top, the
                        // pager is reset, and totalPages is set after the reset.
                        if (viewModel.pageIndexFlow.value == 0) {
                            binding.recycler.visibility = View.VISIBLE
                            binding.scrollTop.visibility = View.GONE
                            binding.layoutEmptySearchContainer.visibility = View.GONE

                            // A new list copied from viewModel.contents is submitted each time,
                            // not the view model's collection itself.
                            adapter?.submitList(viewModel.contents.toList())
                            viewModel.pageListener.reset()
                            binding.recycler.scrollToPosition(0)
                            viewModel.pageListener.totalPages = it.totalPages ?: 0
                        } else {
                            viewModel.pageListener.totalPages = it.totalPages ?: 0
                            adapter?.submitList(viewModel.contents.toList())
                        }

                    } else {
                        // Only an empty result with totalPages of exactly 0 shows the empty-search
                        // layout.
                        if (it.totalPages == 0L) {
                            binding.recycler.visibility = View.GONE
                            binding.scrollTop.visibility = View.GONE
                            binding.layoutEmptySearchContainer.visibility = View.VISIBLE
                            binding.noInternetLayout.root.visibility = View.GONE
                        }
                    }
                } else {
                    binding.noInternetLayout.root.visibility = View.VISIBLE
                }

            }
        )
    }

    override fun handleError(view: View, error: Throwable) {
        // Ends the loading state through the same callback that requests use, then swaps the list
        // for the no-internet layout.
        viewModel.callback?.onFinish()
        binding.recycler.visibility = View.GONE
        binding.layoutEmptySearchContainer.visibility = View.GONE
        binding.scrollTop.visibility = View.GONE
        binding.noInternetLayout.root.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with RESULT_OK is handled. setText fires the watcher first, which
        // calls search with the first recognized phrase unless it already equals the query, and
        // the phrase is then submitted once more.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) data?.also {
            val result = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.first()
            binding.editText.setText(result!!)
            viewModel.submitQuery(result)
        }
    }

    /**
     * Runs for each edit that changes the query. It hides the empty state, resets the pager to
     * page 0, submits the text and records a search event.
     */
    private fun search(text: String) {
        binding.layoutEmptySearchContainer.visibility = View.GONE
        viewModel.pageListener.reset()
        viewModel.nextPageSearch(0)
        viewModel.submitQuery(text)

        viewModel.dataManager.eventManager.trackEvent("Search_Button_Clicked")
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    /**
     * Observers are registered before the adapter exists. Each result is handed to the adapter
     * with a safe call, so nothing reaches the list until initAdapter has set it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher and the pager go with the view (the binding is kept, and a second pager
        // would ask for page 1 at once); the keyboard registration lasts until onDestroy.
        binding.editText.removeTextChangedListener(searchTextWatcher)
        binding.recycler.removeOnScrollListener(viewModel.pageListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached here rather than in onDestroyView, because setupViews re-attaches an observer
        // for each new view.
        registration?.detach()
    }

    companion object
}


/**
 * Both checks compare only contentId. A row with an unchanged id is not rebound even when its
 * other fields change, and two items with null ids count as the same.
 */
private object SearchDiffCallback : DiffUtil.ItemCallback<Content>() {
    override fun areItemsTheSame(oldContent: Content, newContent: Content) =
        oldContent.contentId == newContent.contentId


    override fun areContentsTheSame(oldContent: Content, newContent: Content) =
        oldContent.contentId == newContent.contentId
}
