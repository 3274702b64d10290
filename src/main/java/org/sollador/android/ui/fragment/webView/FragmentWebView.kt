/*
 * Shows three support sections in one fragment, switched by three buttons: FAQ and rules are
 * rendered as styled HTML in a WebView, and contact-us is a paged chat list with a reply form.
 * Content comes from FragmentWebView's view model through LiveData observers, and each section
 * click goes through selectSection, which also restyles the buttons through selectTab. The
 * contact-us list, its adapter and its observers are built once by setupContactUs, the first time
 * that section is opened. The messages list is shared by the adapter, the send button and the
 * observer that merges server pages, so all three must keep index 0 as the newest item.
 */
package org.sollador.android.ui.fragment.webView

import app.adapter.EndlessScrollListener
import app.adapter.KeyboardHeightObserver
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import callback.ActionPair
import com.google.gson.Gson
import app.databinding.MessageItemBinding2
import app.databinding.WebViewPagerBinding
import ir.elbevan.app.R
import app.logging.Logger
import org.sollador.android.model.ItemMessage
import org.sollador.android.model.request.AddMessageRequest
import org.sollador.android.model.request.GetPageRequest
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.SupportNumber
import app.recycler.binding.BindingAdapter2
import app.util.dial
import webview.WebViewHiltBase as BaseFragment
import webview.WebViewArgs

class FragmentWebView : BaseFragment<WebViewPagerBinding>() {

    private val navArgs: WebViewArgs by navArgs()
    override val layoutId = R.layout.fragment_web_view

    private val viewModel: FragmentWebViewViewModel by viewModels()
    /**
     * Backing list of the chat adapter, mutated in place and followed by notify calls; index 0 is
     * drawn at the bottom because the layout manager is reversed.
     */
    private val messages = ArrayList<ItemMessage>()
    private var layoutManager: LinearLayoutManager? = null
    private var endlessScrollListener: EndlessScrollListener? = null
    private val disposables = KeyboardHeightObserver()
    /**
     * Counts sends that the view model reports as successful; it is reset to zero when it reaches
     * 10.
     */
    private var pageLoadCounter = 0

    /**
     * Restyles the three buttons from a numeric tag: 1 selects nextButton (FAQ), 2 selects
     * retryButton (rules) and 3 selects backButton (contact us). A tag that is not a number throws
     * on toInt and is only logged, and any other number leaves the title and backgrounds
     * unchanged.
     */
    private fun selectTab(tabId: String?) {
        try {
            when (tabId?.toInt()) {
                1 -> {
                    binding.titleText.text = getText(R.string.faq_title)

                    binding.backButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                    binding.retryButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                    binding.nextButton.setBackgroundResource(R.drawable.bg_support_btn_select)
                }
                2 -> {
                    binding.titleText.text = getText(R.string.rules_title)

                    binding.backButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                    binding.retryButton.setBackgroundResource(R.drawable.bg_support_btn_select)
                    binding.nextButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                }
                3 -> {
                    binding.titleText.text = getText(R.string.contact_us)

                    binding.backButton.setBackgroundResource(R.drawable.bg_support_btn_select)
                    binding.retryButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                    binding.nextButton.setBackgroundResource(R.drawable.bg_support_btn_unselect_)
                }
            }
        } catch (exp: Exception) {
            Logger.d(exp)
        }
    }

    /**
     * Reads a static flag on GetPageRequest; when it is set, the contact-us section replaces the
     * FAQ section that onViewCreated opened just before.
     */
    private fun checkAboutUsFromNotification() {
        if (GetPageRequest.PAGE_ABOUT_US_FROM_NOTIFICATION) {
            selectSection("30contact-us")
        }
    }

    /**
     * Runs once per view, guarded by the adapter null check in selectSection. It replaces the
     * callback set in onViewCreated, so from here on the view model's loading start and end toggle
     * the slider's progress bar instead of the WebView's.
     */
    private fun setupContactUs() {
        viewModel::callback.set(ActionPair({
            binding.slider.progressBar.visibility = View.VISIBLE
        }, {
            binding.slider.progressBar.visibility = View.GONE
        }))

        // Hides the reply layout while the content area is shorter than two thirds of the screen
        var heightConstraint = 0
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (heightConstraint != binding.contentLayout.height) {
                heightConstraint = binding.contentLayout.height
                // The threshold is computed in integer pixels: on a 2000 px tall display it is
                // 2000/3 = 666, times 2 = 1332.
                if (heightConstraint < Resources.getSystem().displayMetrics.heightPixels / 3 * 2) {
                    binding.slider.formContainer.visibility = View.GONE
                    binding.slider.itemList.scrollToPosition(0)
                } else {
                    binding.slider.formContainer.visibility = View.VISIBLE
                    binding.slider.itemList.scrollToPosition(0)
                }
            }
        }
        // Turning off change animations keeps rebinding a row after a status change from
        // cross-fading the whole item.
        binding.slider.itemList.itemAnimator?.changeDuration = 0L
        (binding.slider.itemList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // With reverseLayout, position 0 sits at the bottom of the list, so the newest message at
        // index 0 appears at the bottom and scrolling to 0 shows it.
        layoutManager = LinearLayoutManager(requireActivity()).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        binding.slider.itemList.layoutManager = layoutManager
        binding.slider.itemList.adapter = BindingAdapter2(
            activity, messages,
            intArrayOf(R.layout.item_conversation_left, R.layout.item_conversation_right),
            onBindViewHolder = { item, position, binder: ViewDataBinding ->
                binder.setVariable(30, item)
                if (binder is MessageItemBinding2) {
                    // Status 0 and 3 items get a send handler. The callbacks move the item to
                    // status 2 (animation shown), 1, or 3 (icon shown again so it can be tapped).
                    if (item.status == 0 || item.status == 3) {
                        // The listener captures this item and this binder, so the status and
                        // visibility changes in the callbacks below are applied to the row this
                        // holder was bound to when the tap happened.
                        binder.icon.setOnClickListener {
                            val message = item
                            viewModel.addMessage(
                                AddMessageRequest(message.characterName, message.text),
                                ActionPair({
                                    message.status = 2
                                    binder.animation.visibility = View.VISIBLE
                                    binder.icon.visibility = View.GONE
                                }, {
                                    message.status = 1
                                    binder.animation.visibility = View.GONE
                                    binder.icon.visibility = View.GONE
                                }),

                                ActionPair({
                                    message.status = 3
                                    binder.animation.visibility = View.GONE
                                    binder.icon.visibility = View.VISIBLE
                                }, {
                                    message.status = 1
                                    binder.animation.visibility = View.GONE
                                    binder.icon.visibility = View.GONE
                                })
                            )
                        }
                        // Unsent messages are sent as soon as they are bound
                        if (item.status == 0) binder.icon.callOnClick()
                    } else binder.icon.setOnClickListener(null)
                }
            }
        )

        binding.slider.loginButton.setOnClickListener {
            // The new item takes a negative id derived from the list size (with 5 messages, -6),
            // so it never equals a server message's id, and the size as position before it is
            // added. It goes to index 0 as viewType 1 with status 0 and is sent when it is bound.
            messages.add(0, ItemMessage(
                id = -(messages.size + 1),
                characterName = viewModel.dataManager.accountManager.firstName,
                text = binding.slider.inputField.text.toString(),
                index = messages.size,
                itemViewType = 1,
                status = 0,
            ))
            binding.slider.inputField.setText("")
            binding.slider.itemList.adapter?.notifyItemInserted(0)
            binding.slider.itemList.scrollToPosition(0)
            // A one-shot layout listener scrolls to position 0 again after the insert has been
            // laid out, then removes itself so later layouts do not scroll.
            binding.slider.itemList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.slider.itemList.scrollToPosition(0)
                    binding.slider.itemList.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
        }
        // The loading layout's button calls the same retry that setupContactUs calls at its end.
        binding.slider.loadingLayout.button.setOnClickListener {
            viewModel.retry()
        }

        with(viewModel) {
            // A second observer on pageLiveData, besides the one in onViewCreated; while
            // contact-us is set up, each page update also fills the summary text and the call
            // button.
            pageLiveData.observe(viewLifecycleOwner) { page ->
                binding.slider.errorText.text = page?.summary
                binding.slider.registerButton.text = page?.subTitle
                binding.slider.registerButton.setOnClickListener { callSupport() }
                binding.slider.errorText.visibility = View.VISIBLE
                binding.slider.registerButton.visibility = View.VISIBLE
            }
            // Merges one server page into messages. For each thread, its replies are appended
            // first as viewType 0 and then the thread itself as viewType 1. Items already present
            // by ItemMessage equality are skipped.
            messageLiveData.observe(viewLifecycleOwner) { response ->
                val size = messages.size
                response?.messages?.forEachIndexed { index, date ->
                    date.messages?.forEachIndexed { mIndex, message ->
                        val item = ItemMessage(
                            id = message.id,
                            url = message.avatarUrl,
                            characterName = message.replier,
                            text = message.body,
                            parentText = date.body,
                            index = mIndex,
                            createdDate = date.createDate ?: 0L,
                            itemViewType = 0,
                        )
                        if (!messages.contains(item))
                            messages.add(item)
                    }
                    val item = ItemMessage(
                        id = date.id,
                        url = date.avatarUrl,
                        characterName = date.name,
                        text = date.body,
                        itemViewType = 1,
                        index = index,
                        createdDate = date.createDate ?: 0L,
                    )
                    if (!messages.contains(item))
                        messages.add(item)
                }
                // While no scroll listener exists, or it is still on page 0, the whole list is
                // refreshed. After 100 ms a new paging listener is attached that requests the next
                // page through nextPage.
                if ((endlessScrollListener?.currentPage ?: 0) == 0) {
                    endlessScrollListener?.reset()
                    binding.slider.itemList.adapter?.notifyDataSetChanged()
                    binding.slider.itemList.postDelayed({
                        binding.slider.itemList.scrollToPosition(0)
                        endlessScrollListener = object : EndlessScrollListener() {
                            override fun onLoadMore(current_page: Int) {
                                viewModel.nextPage(current_page)
                            }
                        }
                        endlessScrollListener?.totalPages = response.totalPage!!
                        binding.slider.itemList.addOnScrollListener(endlessScrollListener!!)
                    }, 100)
                } else {
                     binding.slider.itemList.adapter?.notifyItemRangeInserted(
                        size, messages.size - size
                    )
                }
            }
        }

        // Only true values count; when the count reaches 10 it returns to zero and the scroll
        // listener's totalPages is assigned again.
        viewModel.messageSentLiveData.observe(viewLifecycleOwner) {
            if (it == true)
                pageLoadCounter++
            if (pageLoadCounter == 10) {
                pageLoadCounter = 0
                endlessScrollListener?.apply {
                    totalPages = totalPages
                }
            }
        }

        // Requests page 0, so the first messageLiveData update goes through the full refresh
        // branch and creates the paging listener.
        loadMessages()

        viewModel.getPageContactUs("30contact-us")
        viewModel.retry()
    }

    /**
     * The support settings are stored as JSON in preferences, with "{}" as the default; a parse
     * error or a failure to dial is caught and only logged.
     */
    private fun callSupport() {
        try {
            val item = Gson().fromJson(
                viewModel.dataManager.preferencesManager.getString(SettingsItem.AppSettingsKey.SUPPORT_CONFIG_30nama.key, "{}"),
                SupportNumber::class.java
            )
            dial(requireActivity(), item.phoneNumber.orEmpty())
        } catch (ex: Exception) {
            Logger.d(ex)
        }
    }

    private fun loadMessages() {
        viewModel.nextPage(0)
    }

    /**
     * FAQ and rules share ViewFlipper child 0, the WebView, and each loads its own page.
     * Contact-us uses child 1. Unknown section names change nothing.
     */
    private fun selectSection(section: String) {
        when (section) {
            "30FAQ" -> {
                binding.viewFlipper.displayedChild = 0
                viewModel.getPage(section)
                selectTab(binding.nextButton.tag.toString())
            }

            "30Rules" -> {
                binding.viewFlipper.displayedChild = 0
                viewModel.getPage(section)
                selectTab(binding.retryButton.tag.toString())
            }

            "30contact-us" -> {
                binding.viewFlipper.displayedChild = 1
                selectTab(binding.backButton.tag.toString())
                // A null adapter means setupContactUs has not run for this view yet; on later
                // visits only the contact-us page text is requested again.
                if (binding.slider.itemList.adapter == null) setupContactUs()
                else viewModel.getPageContactUs("30contact-us")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the KeyboardHeightObserver held in disposables when the fragment itself is
        // destroyed, not when its view is.
        disposables.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This progress callback applies to the FAQ and rules pages until setupContactUs replaces
        // it.
        viewModel::callback.set(
            ActionPair(
                { binding.progressBar.visibility = View.VISIBLE },
                { binding.progressBar.visibility = View.GONE }
            )
        )

        binding.webView.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.colorPrimaryDark
            )
        )
        // JavaScript and file and content access are off, so the WebView only shows the static
        // HTML built below. Consuming long clicks keeps the text selection menu from opening.
        binding.webView.apply {
            settings.apply {
                allowFileAccess = false
                javaScriptEnabled = false
                allowContentAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            setOnLongClickListener { true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
        }

        // FAQ is opened first, so a set notification flag can still switch to contact-us in the
        // next call.
        selectSection("30FAQ")
        checkAboutUsFromNotification()

        // Wraps the page body in a stylesheet that forces white, right-to-left, justified text in
        // a font from the app assets. A null page or body yields an empty body.
        viewModel.pageLiveData.observe(viewLifecycleOwner, {
            val data = "<html><head><style>@font-face " +
                    "{font-family: \"MyFont\";" +
                    "src: url('file:///android_asset/fonts/iran_yekan.ttf');} " +
                    "body {login_activity_background:#F9F9F9 !important; } " +
                    "div,h1,h2,p,h3 { color: #FFFFFF  !important; " +
                    "padding: 25px 25px 25px 25px !important; " +
                    "font-family:\"MyFont\" !important; " +
                    "line-height:35px !important; " +
                    "text-align: justify !important; " +
                    "direction: rtl !important;} *{font-family:\"MyFont\" !important; " +
                    "color: #FFFFFF !important; " +
                    "direction: rtl !important;}" +
                    "</style></head><body>" + (it?.body ?: "") + "</body></html>"

            // The base URL is the assets folder, the same location the stylesheet's font URL
            // points into.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/", data, "text/html", "utf-8", null
            )
        })

        // Each button's handler passes a fixed section name, and selectSection then restyles the
        // buttons from their tags.
        binding.nextButton.setOnClickListener { selectSection("30FAQ") }
        binding.retryButton.setOnClickListener { selectSection("30Rules") }
        binding.backButton.setOnClickListener { selectSection("30contact-us") }
    }
}
