/*
 * Shows the comments of one content item in a paged list, with each comment's replies in a nested
 * list, and lets a signed-in user like, dislike, report, reply to and post comments, optionally
 * picking a template text. The rows live in the view model's shared list: observers append pages
 * to it, replace a row's replies and clear it after posting, and the adapter is fed a copy each
 * time. Row clicks store the row in selectedComment, and for like or dislike the tapped view in
 * selectedView, then route through onCommentAction, which sends guests to the login screen. Setup
 * runs only while the shared list is empty. Posting needs a like or dislike of the content and a
 * first name on the account.
 */
package org.sollador.android.ui.fragment.comment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.disableChangeAnimations
import app.adapter.hideFragmentKeyboard
import app.adapter.navigateSafe
import app.adapter.setVisibilityState
import app.util.copyList
import app.content.ui.GenericListAdapter
import app.databinding.CommentBaseBinding
import app.databinding.CommentItemBindingBase
import app.databinding.DialogAddNameBinding
import app.databinding.SingleTextBinding
import app.databinding.TwoTextBinding
import app.dialog.DialogFactory
import app.nav.CommentListFragmentBase
import app.nav.ContentDetailsArgs
import app.nav.NavDestinations
import app.util.addInputValidator
import app.util.makeSnackbar
import app.util.showKeyboard
import app.util.showToast
import callback.ActionPair
import glide.GlideHelper
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.response.CommentResponse
import org.sollador.android.model.response.content.CommentTemplate
import kotlinx.coroutines.launch
import org.sollador.android.ui.fragment.contentDetails.CommentsCollector
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel

/**
 * All view access goes through binding, typed here as CommentBaseBinding.
 */
class FragmentCommentList : CommentListFragmentBase<CommentBaseBinding>() {
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Typed with ViewDataBinding because it inflates two layouts, the comment row and the header
     * row; bindCommentItem tells them apart by binding type.
     */
    private lateinit var adapterComment: GenericListAdapter<CommentResponse, ViewDataBinding>
    /**
     * Replaced by setupReplyList each time an expanded row is bound, so it points at the nested
     * adapter of the last expanded row that was bound.
     */
    private lateinit var adapterReply: GenericListAdapter<CommentResponse, CommentItemBindingBase>
    /**
     * Null until setupCommentList runs; its totalPages is set from each page event.
     */
    private var commentScrollListener: EndlessScrollListener? = null
    /**
     * Replaced together with adapterReply in setupReplyList, so it belongs to the last bound
     * expanded row.
     */
    private var replyScrollListener: EndlessScrollListener? = null
    private val args: ContentDetailsArgs by navArgs()
    private val viewModel: FragmentContentDetailsViewModel by viewModels()
    /**
     * Row of the last like, dislike or reply tap. Its id is sent as the parent id on submit, so
     * null means a top-level comment; clearReplyTarget and the username event set it back to null.
     */
    private var selectedComment: CommentResponse? = null
    /**
     * The like or dislike button that was tapped. It is handed to the view model, and the result
     * event finds the row's other controls through its parent.
     */
    private var selectedView: View? = null
    private var pendingText = ""
    /**
     * selectedTemplateId and selectedTemplateLength are reset to 1 by setupTemplates and set when
     * a template is tapped; submitComment reads both to decide how the text is sent.
     */
    private var selectedTemplateId = 1
    private var selectedTemplateLength = 1
    /**
     * Stops showCommentInput from adding one more validator to editText each time the input is
     * opened.
     */
    private var commentValidatorAdded = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With rows already in the shared list, none of the four setup calls run in this call.
        if (viewModel.getCommentsList().isEmpty()) {
            setupUserInput()
            setupCommentList()
            observeViewModel()
            loadComments()
        }
    }


    /**
     * Must run after setupCommentList, because the page and reply observers use adapterComment and
     * the scroll listeners.
     */
    private fun observeViewModel() {
        // Observed for the fragment's life, like the binding (BaseFragment): these run once, and
        // must still act after a trip to another screen such as the login.
        viewModel.errorLiveData.observe(this) { state ->
            handleError(requireView(), state)
        }
        // isAdded is checked before requireContext, which throws on a detached fragment. The
        // server's description is shown when present, otherwise the default success text.
        viewModel.getReportLiveData.observe(this) { baseResponse ->
            if (isAdded)
                showToast(requireContext(), baseResponse.description ?: getString(R.string.report_success))
        }
        // In the page event, second is the page count and third the page's comments; first is not
        // read here.
        viewModel.getCommentsPageEvent().observe(this) { it ->
            commentScrollListener?.totalPages = it.second.toLong()
            if (commentScrollListener?.currentPage == 0) {
                // header row shown above the comments
                viewModel.getCommentsList().add(0, CommentResponse(itemViewType = 1))
            }
            viewModel.getCommentsList().addAll(it.third.toList())
            // A new copy is submitted, so later add or clear calls on the shared list leave the
            // list held by the adapter untouched.
            adapterComment.submitList(viewModel.getCommentsList().toMutableList())
        }
        // In the reply event, first is the index of the parent row in the shared list, and !!
        // throws if it is null. The row's replies are replaced by the page in third, then the row
        // is rebound, and bindCommentItem passes them on to the nested adapter.
        viewModel.getReplyCommentsLiveData().observe(this) { it ->
            replyScrollListener?.totalPages = it.second.toLong()
            viewModel.getCommentsList()[it.first!!].replies = it.third
            adapterComment.notifyItemChanged(it.first!!)
        }

        // result.first is the tapped button, second the comment and third the new totals. Nothing
        // happens when the comment is null.
        viewModel.getDisLikeCommentViewLiveData().observe(this) { result ->

            result.second?.let{

                // Flips the dislike and clears the like, so after this event a comment has at most
                // one of the two set. A null disLikeStatus stays null.
                it.disLikeStatus= it.disLikeStatus?.not()
                it.likeStatus=false
                it.likeCount = result.third.totalLike
                it.disLikeCount = result.third.totalDisLike
                // The row is redrawn in place through the button's parent, without notifying the
                // adapter. The cast throws if that parent is not a ConstraintLayout.
                val parentLayout=(result.first as View).parent
                (parentLayout as ConstraintLayout).findViewById<ImageView>(R.id.btn_like_comment)?.setImageDrawable(resources.getDrawable(it.getLikeStatusImage()))
                parentLayout.findViewById<ImageView>(R.id.btn_dislike_comment)?.setImageDrawable(resources.getDrawable(it.getDislikeStatusImage()))
                parentLayout.findViewById<TextView>(R.id.txt_like_count)?.setText(it.getLikeCountStr())
                parentLayout.findViewById<TextView>(R.id.txt_dislike_count)?.setText(it.getDisLikeCountStr())
            }
        }

        // Same as the dislike observer, with the roles swapped: likeStatus flips and disLikeStatus
        // is cleared.
        viewModel.getLikeCommentViewLiveData().observe(this) { result ->

            result.second?.let{

                it.likeStatus= it.likeStatus?.not()
                it.disLikeStatus=false
                it.likeCount = result.third.totalLike
                it.disLikeCount = result.third.totalDisLike
                val parentLayout=(result.first as View).parent
                (parentLayout as ConstraintLayout).findViewById<ImageView>(R.id.btn_like_comment)?.setImageDrawable(resources.getDrawable(it.getLikeStatusImage()))
                parentLayout.findViewById<ImageView>(R.id.btn_dislike_comment)?.setImageDrawable(resources.getDrawable(it.getDislikeStatusImage()))
                parentLayout.findViewById<TextView>(R.id.txt_like_count)?.setText(it.getLikeCountStr())
                parentLayout.findViewById<TextView>(R.id.txt_dislike_count)?.setText(it.getDisLikeCountStr())
            }
        }
        // Drops any reply target. A non-empty message is shown in a snackbar after the keyboard is
        // hidden.
        viewModel.getUsernameEvent().observe(this){
            selectedComment =null
            if (!it.isNullOrEmpty()) {
                hideFragmentKeyboard()
                makeSnackbar(binding.root, it, -1).show()
            }
            // The posted comment shows at once: the first page is loaded again, into an emptied
            // list, as the rows compare by id alone and a replied-to row would keep its old look.
            viewModel.getCommentsList().clear()
            adapterComment.submitList(null)
            commentScrollListener?.reset()
            // The first page is asked for by emitting 0 into a CommentsCollector built for this
            // content, with its other three arguments null. It runs in the view model's scope.
            viewModel.viewModelScope.launch { CommentsCollector(viewModel, null, args.feedItem.contentId, null, null).emit(0) }
        }

    }

    /**
     * Binds the header and comment rows of the main list and the rows of the nested reply lists;
     * isReply picks the controls a row shows.
     */
    private fun bindCommentItem(response: CommentResponse, position: Int, binding: ViewDataBinding, isReply: Boolean) {
        if (!isReply) {
            // Top-level rows alternate shades by position: 0, 2 and 4 get itemLight, 1 and 3 get
            // itemDark. Once the header sits at 0, the first comment is at 1 and gets itemDark.
            if (position%2==0){

                binding.root.setBackgroundColor(resources.getColor(R.color.itemLight))
            }else
            {
                binding.root.setBackgroundColor(resources.getColor(R.color.itemDark))

            }
        }
        // The header layout binds as TwoTextBinding and shows the feed item's summary and title.
        // Comment layouts bind as CommentItemBindingBase.
        when (binding) {
            is TwoTextBinding -> {
                binding.titleText.text = args.feedItem.summary
                binding.subtitleText.text = args.feedItem.title
            }
            is CommentItemBindingBase -> {

                // A reply row hides its own reply list, its count label and the view12 toggle, so
                // replies nest only one level deep.
                binding.rvReplies.visibility = if (!isReply) View.VISIBLE else View.GONE
                binding.txtReplyCount.visibility = if (!isReply) View.VISIBLE else View.GONE
                binding.view12.visibility = if (!isReply) View.VISIBLE else View.GONE
                if (isReply) {
                    // In reply lists, the reply button appears only on rows where Admin is true.
                    binding.btnReply.setVisibilityState(response.Admin == true)
                } else {
                    if (response.isReplyExpanded) {
                        // An expanded row builds a new layout manager, scroll listener and adapter
                        // for its nested list on every bind, then feeds it the replies it holds.
                        setupReplyList(binding)
                        adapterReply.submitList(response.replies?.toMutableList())
                        // When every reply is loaded the label becomes the close text. Otherwise
                        // it shows how many remain: repliesCount 7 with 5 loaded gives 2. The !!
                        // throws if either value is null.
                        if (response.repliesCount == response.replies?.size) {
                            binding.txtReplyCount.text = "بستن پاسخ ها"
                        } else {
                            binding.txtReplyCount.text = " نمایش ${response.repliesCount!! - response.replies!!.size} پاسخ "
                        }
                    } else {
                        binding.rvReplies. visibility = View.GONE
                        // A collapsed row shows the full repliesCount, and !! throws if it is
                        // null.
                        binding.txtReplyCount.text = " نمایش ${response.repliesCount!!} پاسخ "
                    }
                }
                binding.showSpoilerWarning(response.spoiler == true)
                binding.txtBody.text = response.getNameAndComment(response.Admin == true, resources)
                // Admin rows get the fixed avatar and no report button. Template comments also
                // hide the report button. Other rows load avatarUrl through Glide, using the
                // placeholder drawable when the url is null or empty.
                if (response.Admin == true) {
                    binding.btnReport.visibility = View.GONE
                    binding.imgAvatar.setImageResource(R.drawable.ic_gapfilm)
                } else {
                    if (response.template == true) {
                        binding.btnReport.visibility = View.GONE
                    } else {
                        binding.btnReport.visibility = View.VISIBLE
                    }
                    GlideHelper.getRequestManager(this)
                        .load(if (!response.avatarUrl.isNullOrEmpty()) response.avatarUrl else R.drawable.ic_profile_place_holder)
                        .into(binding.imgAvatar)
                }
                bindCommentActions(response, position, binding, isReply)

            }
        }
    }

    /**
     * The listeners capture response and position when the row is bound. Each notifyItemChanged
     * rebinds the row and sets them again to its current values.
     */
    private fun bindCommentActions(
        response: CommentResponse,
        position: Int,
        binding: CommentItemBindingBase,
        isReply: Boolean
    ) {
        // Revealing only flips the item's flag and rebinds that one row, which then runs
        // showSpoilerWarning(false).
        binding.layoutSpoilComment.button.setOnClickListener {
            response.spoiler = false
            // Reply rows are rebound through the adapter of the list that holds them.
            if (isReply)
                (binding.root.parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
            else
                adapterComment.notifyItemChanged(position)

        }
        // Like and dislike store the row and the button before routing. toggleLike and
        // toggleDislike read both back.
        binding.btnDislike.setOnClickListener {
            selectedComment = response
            selectedView = it
            onCommentAction(it.id)
        }
        binding.btnLike.setOnClickListener {
            selectedComment = response
            selectedView = it
            onCommentAction(it.id)
        }
        binding.btnReport.setOnClickListener {
            reportComment(response.id)
        }
        // Reply stores the parent row but not selectedView; onCommentAction maps btn_reply to
        // opening the input in reply mode.
        binding.btnReply.setOnClickListener {
            selectedComment = response
            onCommentAction(it.id)
        }
        // The count label and view12 do the same thing: both toggle the reply list.
        binding.txtReplyCount.setOnClickListener {
            toggleReplies(response, position)
        }
        binding.view12.setOnClickListener {

            toggleReplies(response, position)
        }
    }


    /**
     * There are three cases, shown with repliesCount 4. A collapsed row expands and shows the
     * replies it holds. An expanded row with all 4 loaded collapses. An expanded row with 2 loaded
     * fetches more and stays open. When both replies and repliesCount are null they compare equal
     * and the row collapses.
     */
    private fun toggleReplies(response: CommentResponse, position: Int) {
        if (!response.isReplyExpanded) {
            response.isReplyExpanded = true
            viewModel.getCommentsList()[position] = response
        } else {
            if (response.replies?.size == response.repliesCount) {
                response.isReplyExpanded = false
                viewModel.getCommentsList()[position] = response
            } else {
                loadReplies(response.id, position)
            }
        }
        // Rebinds the row in every case. In the fetch case the reply observer rebinds it again
        // when the page comes in.
        adapterComment.notifyItemChanged(position)
    }

    /**
     * Its scroll listener asks the view model for each further page. Nested scrolling is turned
     * off on the list.
     */
    private fun setupCommentList() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.rvComments.disableChangeAnimations()
        commentScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextCommentsPage(page)
            }
        }
        binding.rvComments.addOnScrollListener(commentScrollListener!!)
        binding.rvComments.isNestedScrollingEnabled = false
        binding.rvComments.layoutManager = layoutManager
        // Two layouts are passed: the comment row and the header row.
        adapterComment = GenericListAdapter(
            appExecutors,
            context,
            intArrayOf(R.layout.item_feed_comment_item, R.layout.item_comment_list_header),
            { item: CommentResponse, position: Int, binding: ViewDataBinding ->
                binding.setVariable(30, item)
                bindCommentItem(item, position, binding, false)
            },
            object : DiffUtil.ItemCallback<CommentResponse>() {
                override fun areContentsTheSame(
                    oldItem: CommentResponse,
                    newItem: CommentResponse
                ) = oldItem.id == newItem.id

                override fun areItemsTheSame(
                    oldItem: CommentResponse,
                    newItem: CommentResponse
                ) = oldItem.id == newItem.id
            }
        )
        binding.rvComments.adapter = adapterComment
    }

    /**
     * The two lambdas show and hide loadingView around the request; then page 0 is asked for,
     * which the page observer picks up.
     */
    private fun loadComments() {
        viewModel.getComments(ActionPair({ binding.loadingView.visibility = View.VISIBLE }, { binding.loadingView.visibility = View.GONE }), args.feedItem.contentId, null, null)
        viewModel.nextCommentsPage(0)
    }


    /**
     * Runs on every bind of an expanded row, so the nested list is rebuilt each time.
     */
    private fun setupReplyList(binding: CommentItemBindingBase) {
        val layoutManager = LinearLayoutManager(context)
        binding.rvReplies.layoutManager = layoutManager
        replyScrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextReplyCommentsPage(page)
            }
        }
        // A recycled reply list may still carry an earlier pager, so old listeners are removed
        // before the new one is added.
        binding.rvReplies.clearOnScrollListeners()
        binding.rvReplies.addOnScrollListener(replyScrollListener!!)
        binding.rvReplies.isNestedScrollingEnabled = false
        binding.rvReplies.disableChangeAnimations()
        adapterReply = GenericListAdapter(
            appExecutors,
            context,
            intArrayOf(R.layout.item_feed_comment_item),
            { item: CommentResponse, position: Int, binding: CommentItemBindingBase ->
                binding.setVariable(30, item)
                bindCommentItem(item, position, binding, true)
            },
            object : DiffUtil.ItemCallback<CommentResponse>() {
                override fun areContentsTheSame(
                    oldItem: CommentResponse,
                    newItem: CommentResponse
                ) = oldItem.id == newItem.id

                override fun areItemsTheSame(
                    oldItem: CommentResponse,
                    newItem: CommentResponse
                ) = oldItem.id == newItem.id
            }
        )

        binding.rvReplies.adapter = adapterReply
    }

    /**
     * The parent's id and its list position are passed; the reply observer indexes the shared list
     * by the event's first value.
     */
    private fun loadReplies(commentId: Int?, position: Int?) {
        viewModel.getReplyComments(ActionPair({ binding.loadingView.visibility = View.VISIBLE }, { binding.loadingView.visibility = View.GONE }), args.feedItem.contentId, commentId, position)
        viewModel.nextReplyCommentsPage(0)
    }

    /**
     * Liked content offers templates of typeId 1, otherwise typeId 3; a null templateList gives an
     * empty strip. The selection goes back to id 1 and length 1 each time the input opens.
     */
    private fun setupTemplates(liked: Boolean) {
        selectedTemplateId = 1
        selectedTemplateLength = 1
        val templates = mutableListOf<CommentTemplate>()
        if (liked) {
            args.feedItem.templateList?.forEach {
                if (it.typeId == 1) {
                    templates.add(it)
                }
            }
        } else {
            args.feedItem.templateList?.forEach {
                if (it.typeId == 3) {
                    templates.add(it)
                }
            }
        }
        binding.rvTemplate.setVisibilityState(true)
        // The strip is horizontal and laid out in reverse, from the end.
        binding.rvTemplate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        val adapter = GenericListAdapter(
            appExecutors,
            activity,
            intArrayOf(R.layout.item_comment_template),
            { item: CommentTemplate, _: Int, binding: SingleTextBinding ->
                binding.setVariable(30, item)
                binding.titleText.text = item.body
                // A tap records the template's id and body length, redraws the whole strip to move
                // the highlight, and puts the body into the input with the cursor at its end. The
                // !! throws for a template with no id or body.
                binding.titleText.setOnClickListener {
                    selectedTemplateId = item.id!!
                    selectedTemplateLength = item.body!!.length
                    this.binding.rvTemplate.adapter?.notifyDataSetChanged()
                    this.binding.editText.setText(item.body)
                    this.binding.editText.setSelection(item.body.toString().length)
                }
                // The highlight is worked out on each bind from the shared selectedTemplateId,
                // which is why a tap redraws every item.
                if (selectedTemplateId != item.id) {
                    binding.titleText.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_ages)
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTemplatedLightText
                        )
                    )

                } else {
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    binding.titleText.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_comment_template)


                }
            },
            object : DiffUtil.ItemCallback<CommentTemplate>() {
                override fun areContentsTheSame(
                    oldItem: CommentTemplate,
                    newItem: CommentTemplate
                ) = oldItem.id == newItem.id

                override fun areItemsTheSame(
                    oldItem: CommentTemplate,
                    newItem: CommentTemplate
                ) = oldItem.id == newItem.id
            }
        )

        binding.rvTemplate.adapter = adapter
        adapter.submitList(templates.copyList())
    }

    /**
     * Either choice closes the dialog, marks the feed item liked or disliked locally and sends the
     * reaction. The input is not opened here, so the user taps again to write.
     */
    private fun showLikeDislikeDialog() {
        DialogFactory.createAlertDialog(requireContext(),
                message = "برای ثبت دیدگاه ابتدا باید این محتوا را پسندیده یا نپسندیده باشید",
                title = "ثبت دیدگاه",
                positiveText = "پسندیدم",
                negativeText = "نپسندیدم",
                positiveIconRes = R.drawable.ic_like,
                negativeIconRes = R.drawable.ic_dislike,
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    args.feedItem.liked = true
                    viewModel.likeContent(args.feedItem.contentId,true)

                },
                onNegative = { dialog, _, _, _ ->
                    dialog.dismiss()
                    args.feedItem.disliked = true
                    viewModel.disLikeContent(args.feedItem.contentId,true)
                },
        ).show()
    }

    private fun showCommentInput(isReply: Boolean) {
        if (isReply){
            binding.txtReplyUser.setVisibilityState(true)
            // An empty name shows the unknown-name string; a null name leaves the label empty.
            val name=if (selectedComment?.name?.length==0) getString(R.string.unknown) else selectedComment?.name
            binding.txtReplyUser.text=name
            binding.editText.hint=""
            // Tapping the name drops the reply target, so the text posts as a top-level comment.
            binding.txtReplyUser.setOnClickListener{
                clearReplyTarget()
            }
        }
        setupTemplates(args.feedItem.liked == true)

        binding.editText.isFocusableInTouchMode=true
        binding.editText.isCursorVisible=true
        // Enabled only while the field holds text.
        binding.btnSubmit.isEnabled = binding.editText.text.toString().isNotEmpty()
        binding.editText.requestFocus()
        showKeyboard(requireActivity())
        // Any non-empty text passes. Both outcomes set the submit button's enabled state and color
        // from the same test.
        if (!commentValidatorAdded) binding.editText.addInputValidator(
            errorMessage = getString(R.string.edit_name_desc),
            validationFun = { _, s ->
                val isValid = s != null && s.isNotEmpty()
                Pair(1, isValid)

            },
            onInvalid = { _, isValid ->
                binding.btnSubmit.isEnabled = isValid && binding.editText.text.toString().isNotEmpty()
                binding.btnSubmit.setTextColor(if(isValid && binding.editText.text.toString().isNotEmpty()) resources.getColor(R.color.colorWhite)else resources.getColor(R.color.textHintColor))
        },
            onValid = { _, isValid ->
                binding.btnSubmit.setTextColor(if(isValid && binding.editText.text.toString().isNotEmpty()) resources.getColor(R.color.colorWhite)else resources.getColor(R.color.textHintColor))
                binding.btnSubmit.isEnabled = isValid && binding.editText.text.toString().isNotEmpty()

            })
        commentValidatorAdded = true
        // The account's first name is checked with spaces removed, so a name of only spaces opens
        // the name dialog instead of sending.
        binding.btnSubmit.setOnClickListener {
            val name = viewModel.dataManager.accountManager.user?.firstName?.replace(" ", "")
            if (name.isNullOrEmpty()) {
                showEditNameDialog()
            } else {
                submitComment()
            }
        }
    }

    private fun submitComment() {
        // Text equal to the body of the template with selectedTemplateId is sent as a template
        // comment carrying that id; any other text is sent as a free comment.
        if (selectedTemplateLength != binding.editText.text.toString().length ||
            args.feedItem.templateList?.firstOrNull { it.id == selectedTemplateId }?.body != binding.editText.text.toString()) {
            // Both branches pass the parent's id, null for a top-level comment. The first lambda
            // disables submit; the second clears the target, empties the input and enables submit
            // again with the hint color.
            viewModel.addCommentWithOutTemplateId(
                args.feedItem.contentId,
                binding.editText.text.toString(),
                selectedComment?.id,
                ActionPair({
                    binding.btnSubmit.isEnabled = false
                },
                    {
                        clearReplyTarget()
                        binding.editText.setText("")
                        binding.btnSubmit.isEnabled = true
                        binding.btnSubmit.setTextColor(resources.getColor(R.color.textHintColor))
                    })
            )
        } else {
            // The template branch passes null as the first argument, then the selected template
            // id.
            viewModel.addComment(
                null,
                args.feedItem.contentId,
                binding.editText.text.toString(),
                selectedComment?.id,
                selectedTemplateId,
                ActionPair({
                    binding.btnSubmit.isEnabled = false
                },
                    {
                        clearReplyTarget()
                        binding.editText.setText("")
                        binding.btnSubmit.isEnabled = true
                        binding.btnSubmit.setTextColor(resources.getColor(R.color.textHintColor))
                    })
            )
        }

    }


    /**
     * The account avatar is loaded only when its url is non-empty. The input field's click is
     * routed by its view id through onCommentAction, like the row buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUserInput() {
        val url = viewModel.dataManager.accountManager.avatar
        if (url.isNotEmpty()) {
            GlideHelper.getRequestManager(this)
                    .load(url)
                    .placeholder(R.drawable.ic_profile_place_holder)
                    .into(binding.imgAvatar)
        }

        binding.btnNavigate.setOnClickListener {
            navigateSafe(NavDestinations.actionNavigate())
        }

        binding.editText.setOnClickListener {
            onCommentAction(it.id)
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    /**
     * Guests go to login for every id, including ids not listed below. For signed-in users, an
     * unlisted id does nothing.
     */
    private fun onCommentAction(id: Int) {
        if (viewModel.isUser())
            when (id) {
                R.id.btn_reply -> {
                    onReplyOrComment(true)
                }
                R.id.edt_comment -> {
                    onReplyOrComment(false)
                }
                R.id.btn_dislike_comment -> {
                    toggleDislike()
                }
                R.id.btn_like_comment -> {
                    toggleLike()
                }
                else -> {
                }
            }
        else{
            navigateToLogin()
        }

    }

    private fun onReplyOrComment(isReply:Boolean) {
        // liked!! throws when liked is null; disliked is read only when liked is false.
        if (args.feedItem.liked!! || args.feedItem.disliked!!) {
            showCommentInput(isReply)

        } else {
            showLikeDislikeDialog()

        }
    }

    /**
     * Names shorter than 3 characters are refused with a toast. Otherwise updateUsername is sent,
     * and the dialog stays open until getUpdateEvent fires. Each call adds another observer tied
     * to the view lifecycle.
     */
    private fun showEditNameDialog() {
        val dialogBinding = DialogAddNameBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireActivity(), R.style.ThemeDialog_Dark).create()
        dialog.setView(dialogBinding.root)
        dialogBinding.button.setOnClickListener {
            if (dialogBinding.editText.text.toString().length < 3) {
                showToast(requireContext(), "نام وارد شده کوتاه است ")
                return@setOnClickListener
            }
            viewModel.updateUsername(dialogBinding.editText.text.toString())
        }
        // The button is enabled only while the field holds text; the length check runs separately,
        // on click.
        dialogBinding.editText.addInputValidator(
            errorMessage = getString(R.string.edit_name_desc),
            validationFun = { _, s ->
                val isValid = s != null && s.isNotEmpty()
                Pair(1, isValid)

            },
            onInvalid = { _, isValid ->
                dialogBinding.button.isEnabled = isValid && dialogBinding.editText.text.toString().isNotEmpty()
            },
            onValid = { _, isValid ->
                dialogBinding.button.isEnabled = isValid && dialogBinding.editText.text.toString().isNotEmpty()
            })
        dialog.show()
        viewModel.getUpdateEvent.observe(viewLifecycleOwner) {
            dialog.dismiss()
        }
    }

    /**
     * Nothing is sent unless the positive button is chosen, which sends the comment's id.
     */
    private fun reportComment(commentId: Int?) {
        DialogFactory.createAlertDialog(requireContext(),
                cancelable = true,
                titleRes = R.string.report_comment,
                messageRes = R.string.report_spoil_comment_description,
                positiveTextRes = R.string.yes,
                negativeTextRes = R.string.nope,
                onPositive = { dialog, _, _, _ ->
                    viewModel.reportSpoilComment(commentId)
                    dialog.dismiss()
                },
                onNegative = { dialog, _, _, _ ->
                    dialog.dismiss()
                }
        ).show()
    }

    private fun navigateToLogin() {
        navigateSafe(NavDestinations.actionLogin(null, 1))
    }

    override val layoutId: Int = R.layout.fragment_comment_list


    /**
     * Hides the reply label and clears selectedComment, so the next submit posts a top-level
     * comment.
     */
    private fun clearReplyTarget() {
        binding.txtReplyUser.setVisibilityState(false)
        selectedComment = null
    }

    /**
     * Sends the opposite of the current status: a liked comment gets false, and anything else, a
     * null status included, gets true. Nothing is sent when no button was stored.
     */
    private fun toggleLike() {
        selectedView?.let {
            if (selectedComment?.likeStatus == true) {
                viewModel.likeComment(it,selectedComment, false)
            } else {
                viewModel.likeComment(it,selectedComment, true)
            }
        }
    }

    /**
     * Same rule as toggleLike, applied to disLikeStatus and disLikeComment.
     */
    private fun toggleDislike() {
        selectedView?.let {
            if (selectedComment?.disLikeStatus == true) {
                viewModel.disLikeComment(it,selectedComment, false)
            } else {
                viewModel.disLikeComment(it,selectedComment, true)
            }
        }
    }

}

/**
 * A spoiler hides the body behind its warning. Rows are recycled, so both cases re-anchor txtName:
 * below the spoiler block when hidden, below the body otherwise. The margin of 20 is in pixels.
 */
internal fun CommentItemBindingBase.showSpoilerWarning(spoiler: Boolean) {
    layoutSpoilComment.root.visibility = if (spoiler) View.VISIBLE else View.GONE
    txtBody.visibility = if (spoiler) View.GONE else View.VISIBLE
    val constraintSet = ConstraintSet()
    // Cloning copies the current constraints of containerConstraint, so applying the set changes
    // only txtName's top anchor.
    constraintSet.clone(containerConstraint)
    constraintSet.connect(txtName.id, ConstraintSet.TOP, if (spoiler) layoutSpoilComment.root.id else txtBody.id, ConstraintSet.BOTTOM, 20)
    constraintSet.applyTo(containerConstraint)
}
