package org.sollador.android.ui.fragment.webView

import app.adapter.EndlessScrollListener
import app.adapter.KeyboardHeightObserver
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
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
import app.ui.base.BaseFragment
import webview.WebViewArgs

class FragmentWebView : BaseFragment<WebViewPagerBinding>() {

    private val navArgs: WebViewArgs by navArgs()
    override val layoutId = R.layout.fragment_web_view

    private val viewModel: FragmentWebViewViewModel by viewModels()
    private val messages = ArrayList<ItemMessage>()
    private var layoutManager: LinearLayoutManager? = null
    private var endlessScrollListener: EndlessScrollListener? = null
    private val disposables = KeyboardHeightObserver()
    private var pageLoadCounter = 0

    private fun selectTab(tabId: String?) {
        try {
            // Tags arrive as strings. A non-numeric tag throws and is logged, while null or
            // numbers other than 1 to 3 leave the tabs unchanged.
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

    private fun checkAboutUsFromNotification() {
        if (GetPageRequest.PAGE_ABOUT_US_FROM_NOTIFICATION) {
            selectSection("30contact-us")
        }
    }

    private fun setupContactUs() {
        viewModel.setCallback(ActionPair({
            binding.slider.loadingLayout.visibility = View.VISIBLE
        }, {
            binding.slider.loadingLayout.visibility = View.GONE
        }))

        // Hides the reply layout while the content area is shorter than two thirds of the screen
        var heightConstraint = 0
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // Global layout fires on every layout pass, so visibility is only recomputed when the
            // content height actually changed.
            if (heightConstraint != binding.contentLayout.height) {
                heightConstraint = binding.contentLayout.height
                // Integer division comes first, so a 1920 px display gives 1920 / 3 * 2 = 1280.
                // Any content height under 1280 hides the reply layout.
                if (heightConstraint < Resources.getSystem().displayMetrics.heightPixels / 3 * 2) {
                    binding.slider.replyLayout.visibility = View.GONE
                    binding.slider.messageList.scrollToPosition(0)
                } else {
                    binding.slider.replyLayout.visibility = View.VISIBLE
                    binding.slider.messageList.scrollToPosition(0)
                }
            }
        }
        // Change animations are off, so a status update on a bound message redraws in place
        // instead of cross-fading.
        binding.slider.messageList.itemAnimator?.changeDuration = 0L
        (binding.slider.messageList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // With reverseLayout and stackFromEnd, index 0 is drawn at the bottom. New messages are
        // therefore inserted at 0 and the list scrolls to 0.
        layoutManager = LinearLayoutManager(requireActivity()).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        binding.slider.messageList.layoutManager = layoutManager
        binding.slider.messageList.adapter = BindingAdapter2(
            activity, messages,
            intArrayOf(R.layout.item_conversation_left, R.layout.item_conversation_right),
            onBind = { item, position, binder ->
                binder.setVariable(30, item)
                if (binder is MessageItemBinding2) {
                    // Only status 0 items get a send handler. The callbacks move the item to
                    // status 2 (animation shown), 1, or 3 (icon shown again so it can be tapped).
                    if (item.status == 0) {
                        binder.icon.setOnClickListener {
                            val message = messages[position]
                            viewModel.sendMessage(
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
                        binder.icon.callOnClick()
                    } else binder.icon.setOnClickListener(null)
                }
            }
        )

        binding.slider.sendButton.setOnClickListener {
            // The new item takes the list size as id and position before it is added, goes to
            // index 0 as viewType 1 with status 0, and is sent when it is bound.
            messages.add(0, ItemMessage(
                id = messages.size,
                characterName = viewModel.dataManager.accountManager.firstName,
                text = binding.slider.input.text.toString(),
                position = messages.size,
                viewType = 1,
                status = 0,
            ))
            binding.slider.input.setText("")
            binding.slider.messageList.adapter?.notifyItemInserted(0)
            binding.slider.messageList.scrollToPosition(0)
            // This is a one-shot listener. It scrolls again once the insertion is laid out, then
            // removes itself so later layouts are not affected.
            binding.slider.messageList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.slider.messageList.scrollToPosition(0)
                    binding.slider.messageList.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
        }
        binding.slider.supportLayout.retryButton.setOnClickListener {
            viewModel.retry()
        }

        with(viewModel) {
            pageResponse().observe(viewLifecycleOwner) { page ->
                binding.slider.summaryText.text = page?.summary
                binding.slider.subTitle.text = page?.subTitle
                binding.slider.subTitle.setOnClickListener { callSupport() }
                binding.slider.summaryText.visibility = View.VISIBLE
                binding.slider.subTitle.visibility = View.VISIBLE
            }
            messagesResponse().observe(viewLifecycleOwner) { response ->
                val size = messages.size
                // Each date entry adds its replies first, then itself. The contains check relies
                // on ItemMessage equality to skip items already present.
                response?.messages?.forEachIndexed { index, date ->
                    date.messages?.forEachIndexed { mIndex, message ->
                        val item = ItemMessage(
                            id = message.id,
                            image = message.avatarUrl,
                            characterName = message.replier,
                            text = message.body,
                            dateText = date.body,
                            position = mIndex,
                            timeStamp = date.createDate ?: 0L,
                            viewType = 0,
                        )
                        if (!messages.contains(item))
                            messages.add(item)
                    }
                    val item = ItemMessage(
                        id = date.id,
                        image = date.avatarUrl,
                        characterName = date.name,
                        text = date.body,
                        viewType = 1,
                        position = index,
                        timeStamp = date.createDate ?: 0L,
                    )
                    if (!messages.contains(item))
                        messages.add(item)
                }
                // While no listener exists or it is on page 0, the list is fully refreshed. The
                // endless scroll listener is attached 100 ms later, after scrolling to the newest
                // item.
                if ((endlessScrollListener?.currentPage ?: 0) == 0) {
                    endlessScrollListener?.reset()
                    binding.slider.messageList.adapter?.notifyDataSetChanged()
                    binding.slider.messageList.postDelayed({
                        binding.slider.messageList.scrollToPosition(0)
                        endlessScrollListener = object : EndlessScrollListener() {
                            override fun onLoadMore(current_page: Int) {
                                viewModel.loadNextPage(current_page)
                            }
                        }
                        // This throws if totalPage is null; the response is assumed to carry it.
                        endlessScrollListener?.totalPages = response.totalPage!!
                        binding.slider.messageList.addOnScrollListener(endlessScrollListener!!)
                    }, 100)
                } else {
                     binding.slider.messageList.adapter?.notifyItemRangeInserted(
                        size, response.messages.orEmpty().size
                    )
                }
            }
        }

        // Counts true emissions and wraps to 0 at 10, then reassigns totalPages on the current
        // listener.
        viewModel.pagingState().observe(viewLifecycleOwner) {
            if (it)
                pageLoadCounter++
            if (pageLoadCounter == 10) {
                pageLoadCounter = 0
                endlessScrollListener?.apply {
                    totalPages = totalPages
                }
            }
        }

        loadMessages()

        viewModel.openSection("30contact-us")
        viewModel.retry()
    }

    private fun callSupport() {
        try {
            // A missing setting falls back to "{}", which Gson maps to a SupportNumber with no
            // phone number, so an empty string is dialed. Parse errors are logged and nothing is
            // dialed.
            val item = Gson().fromJson(
                viewModel.dataManager.preferencesManager[SettingsItem.AppSettingsKey.SUPPORT_CONFIG_30nama.key, "{}"],
                SupportNumber::class.java
            )
            dial(requireActivity(), item.phoneNumber.orEmpty())
        } catch (ex: Exception) {
            Logger.d(ex)
        }
    }

    private fun loadMessages() {
        viewModel.loadMessages(page = messages.size)
    }

    private fun selectSection(section: String) {
        when (section) {
            "30FAQ" -> {
                // Child 0 is the web page used for FAQ and Rules; child 1 is the contact-us chat.
                binding.viewFlipper.displayedChild = 0
                viewModel.loadPage(section)
                selectTab(binding.nextButton.tag.toString())
            }

            "30Rules" -> {
                binding.viewFlipper.displayedChild = 0
                viewModel.loadPage(section)
                selectTab(binding.retryButton.tag.toString())
            }

            "30contact-us" -> {
                binding.viewFlipper.displayedChild = 1
                selectTab(binding.backButton.tag.toString())
                setupContactUs()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard observer together with the fragment.
        disposables.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupContactUs replaces this callback with one driving the chat loading layout.
        viewModel.setCallback(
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
        // The page body is server HTML inserted raw into the markup. These settings keep scripts
        // off and file, content and cross-origin file access blocked.
        binding.webView.apply {
            settings.apply {
                allowFileAccess = false
                javaScriptEnabled = false
                allowContentAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
            }
            // Consuming long clicks suppresses text selection and the context menu.
            setOnLongClickListener { true }
            isLongClickable = false
            isHapticFeedbackEnabled = false
        }

        selectSection("30FAQ")
        // Runs after the default FAQ selection, so the notification flag can switch the view to
        // contact-us.
        checkAboutUsFromNotification()

        viewModel.pageResponse().observe(viewLifecycleOwner, {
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
                    "</style></head><body>" + it?.body + "</body></html>"

            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/", data, "text/html", "utf-8", null
            )
        })

        binding.nextButton.setOnClickListener { selectSection("30FAQ") }
        binding.retryButton.setOnClickListener { selectSection("30Rules") }
        binding.backButton.setOnClickListener { selectSection("30contact-us") }
    }
}
