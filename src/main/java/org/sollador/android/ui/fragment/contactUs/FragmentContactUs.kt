/*
 * Shows a support conversation in a reversed RecyclerView, lets the user type and send messages,
 * and fills a header with page text and a call button. onViewCreated wires the view model's
 * progress callback, builds the list, subscribes to the view model's LiveData, then requests the
 * page and the messages. Loaded and newly typed messages are merged into the shared messages list,
 * and a copy of it is submitted to the adapter after each change. A sent message is inserted with
 * status 0, so binding its row starts addMessage, whose callbacks set the item's status and switch
 * the row's icon and animation.
 */
package org.sollador.android.ui.fragment.contactUs

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import contactus.ContactUsHiltBase as BaseFragment
import callback.ActionPair
import app.databinding.AuthFormBaseBinding
import app.databinding.MessageItemBinding2
import app.util.copyList as copy
import app.util.dial
import com.google.gson.Gson
import ir.elbevan.app.R
import javax.inject.Inject
import org.sollador.android.model.ItemMessage
import org.sollador.android.model.request.AddMessageRequest
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.MessageResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.SupportNumber
import app.content.ui.GenericListAdapter
import app.adapter.AppExecutors
import app.adapter.EndlessScrollListener
import app.adapter.KeyboardHeightObserver

class FragmentContactUs : BaseFragment<AuthFormBaseBinding>() {

    /**
     * Null until setupRecycler runs; later callers use safe calls, so submissions made before that
     * are dropped.
     */
    private var adapter: GenericListAdapter<ItemMessage, ViewDataBinding>? = null

    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Created by setupPagination once the first page of messages is shown; while null, currentPage
     * reads as 0.
     */
    private var scrollPagingListener: EndlessScrollListener? = null
    private var layoutManager: LinearLayoutManager? = null

    private val viewModel: FragmentContactUsViewModel by viewModels()

    /**
     * Counts true values from addMessageStatus; onNearListEnd sets it back to 0 on the tenth.
     */
    private var loadTriggerCount = 0
    /**
     * Index 0 is the newest message, drawn at the bottom because the layout is reversed; the
     * adapter only ever receives copies of this list.
     */
    private val messages = ArrayList<ItemMessage>()

    private val keyboardListener = KeyboardHeightObserver()

    override val layoutId = R.layout.fragment_contact_us


    override fun onDestroy() {
        super.onDestroy()
        // Releases the activity-level observer attached in setupRecycler.
        keyboardListener.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the view model's callback property through a property reference, so the progress
        // bar shows while the view model reports work in progress.
        viewModel::callback.set(
            ActionPair(
                start = { binding.progressBar.visibility = View.VISIBLE },
                end = { binding.progressBar.visibility = View.GONE })
        )


        setupRecycler()

        observeViewModel()
        viewModel.getPage(page = "30contact-us")
        // The same call the retry button makes, used here for the first load.
        viewModel.retry()

    }

    /**
     * The loading layout shown here holds the button that calls onRetryClick.
     */
    override fun handleError(view: View, error: Throwable) {
        viewModel.callback?.onError()
        binding.loadingLayout.root.visibility = View.VISIBLE

    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner, this::onErrorReceived)
        viewModel.pageResponse.observe(viewLifecycleOwner, this::onPageLoaded)
        viewModel.messageResponse.observe(viewLifecycleOwner, this::onMessagesLoaded)
        // Status updates from the view model drive the page-count refresh in onNearListEnd.
        viewModel.addMessageStatus.observe(viewLifecycleOwner, this::onNearListEnd)
    }


    private fun setupRecycler() = with(binding) {
        // The first callback shows the input form and the second hides it; both relayout the root
        // and jump to position 0, the newest message.
        keyboardListener.attach(requireActivity(), { _, _ ->
            formContainer.visibility = View.VISIBLE
            rootLayout.requestLayout()
            itemList.scrollToPosition(0)
        }, { _, _ ->
            formContainer.visibility = View.GONE
            rootLayout.requestLayout()
            itemList.scrollToPosition(0)
        })

        // Status changes rebind rows, and without change animations the icon and animation swap
        // instantly instead of cross-fading.
        itemList.itemAnimator?.changeDuration = 0
        (itemList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        layoutManager = LinearLayoutManager(requireActivity()).apply {

            // Together these draw position 0 at the bottom, matching messages where index 0 is
            // newest.
            stackFromEnd = true
            reverseLayout = true
        }
        binding.itemList.layoutManager = layoutManager
        adapter = GenericListAdapter(

            appExecutors = appExecutors,
            diffCallback = MessageDiffCallback(),
            context = activity,
            layout = intArrayOf(
                R.layout.item_conversation_left,
                R.layout.item_conversation_right
            )
            ,
            onBindViewHolder = { item, position, binding ->
                // 30 is the data binding variable id of the message item
                binding.setVariable(30, item)

                if (binding is MessageItemBinding2) {
                    // The tag lets addMessage's callbacks check whether this recycled view still
                    // shows the same message before touching it.
                    binding.root.tag = item.id
                    when (item.status) {
                        // Status 0 marks an unsent message; its icon becomes a send button and is
                        // clicked at once, so binding the row starts the send; any other status
                        // clears the listener.
                        0 -> {
                            binding.icon.setOnClickListener {
                                // The position is looked up by id at click time because inserts at
                                // index 0 shift every index.
                                addMessage(messages.indexOfFirst { it.id == item.id }, binding)
                            }
                            binding.icon.callOnClick()
                        }
                        else -> {
                            binding.icon.setOnClickListener(null)
                        }
                    }
                }
            }
        )

        binding.itemList.adapter = adapter
        binding.loginButton.setOnClickListener {
            sendMessage()
        }
        binding.loadingLayout.button.setOnClickListener { onRetryClick(it) }
    }

    /**
     * Both id and index read the size before the add: with 5 messages the new item gets id -6 and
     * index 5.
     */
    private fun sendMessage() {
        // The new id is negative and derived from the size before insertion: with 5 messages it
        // gets id -6. Status 0 makes its bind trigger the send through the icon click.
        messages.add(
            0,
            ItemMessage(
                id = -(messages.size + 1),
                characterName = viewModel.dataManager.accountManager.firstName,
                text = binding.inputField.text.toString(),
                index = messages.size,
                itemViewType = 1,
                status = 0
            )
        )
        binding.inputField.setText("")
        // A fresh copy gives DiffUtil a list distinct from the one it last saw.
        adapter?.submitList(messages.copy())
        binding.itemList.scrollToPosition(0)
        // Scrolls once more after the next layout pass, when the new row is in place, then removes
        // itself so it runs only once.
        binding.itemList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.itemList.scrollToPosition(0)
                    binding.itemList.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
    }


    /**
     * Each ActionPair start sets a status (2 shows the animation, 3 shows the icon again) and each
     * end sets status 1 and hides both; view changes apply only while the row's tag still equals
     * the item id.
     */
    private fun addMessage(
        position: Int,
        binding: MessageItemBinding2
    ) {
        // The index is looked up in messages when the icon is clicked.
        val item = messages[position]
        viewModel.addMessage(
            AddMessageRequest(item.characterName, item.text),
            ActionPair(start = {
                item.status = 2

                if (binding.root.tag == item.id) {
                    binding.animation.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }

            },
                end = {
                    item.status = 1
                    if (binding.root.tag == item.id) {
                        binding.animation.visibility = View.GONE
                        binding.icon.visibility = View.GONE
                    }

                }),
            ActionPair(start = {
                item.status = 3
                if (binding.root.tag == item.id) {
                    binding.animation.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }

            },
                end = {
                    item.status = 1
                    if (binding.root.tag == item.id) {
                        binding.animation.visibility = View.GONE
                        binding.icon.visibility = View.GONE
                    }
                })
        )
    }


    /**
     * Both checks compare only ids, so status changes do not reach rows through diffing;
     * addMessage updates the bound views directly.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<ItemMessage>() {
        override fun areItemsTheSame(oldItem: ItemMessage, newItem: ItemMessage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemMessage, newItem: ItemMessage): Boolean {
            return oldItem.id == newItem.id
        }

    }

    /**
     * Flattens each thread into its replies (view type 0) followed by the thread body itself (view
     * type 1), appending each after items already held and skipping any that messages already
     * contains by equality.
     */
    private fun onMessagesLoaded(response: MessageResponse?) {
        response?.messages?.forEachIndexed { index, messageResponseItem ->
            messageResponseItem.messages?.forEachIndexed { index2, item ->


                val newItem = ItemMessage(
                    id = item.id,
                    url = item.avatarUrl,
                    characterName = item.replier,
                    text = item.body,
                    parentText = messageResponseItem.body,
                    index = index2,
                    createdDate = messageResponseItem.createDate ?: 0,
                    itemViewType = 0
                )
                // Inside the inner lambda this label skips only the current reply.
                if (messages.contains(newItem)) return@forEachIndexed
                messages.add(newItem)
            }

            val newItem = ItemMessage(
                id = messageResponseItem.id,
                url = messageResponseItem.avatarUrl,
                characterName = messageResponseItem.name,
                text = messageResponseItem.body,
                index = index,
                createdDate = messageResponseItem.createDate ?: 0,
                itemViewType = 1
            )
            if (messages.contains(newItem)) return@forEachIndexed
            messages.add(newItem)
        }
        // Without a listener, or on page 0, this is treated as the first load: the list is shown
        // and pagination is set up 100 ms later; later pages are just submitted.
        if ((scrollPagingListener?.currentPage ?: 0) == 0) {
            scrollPagingListener?.reset()
            adapter?.submitList(messages.copy())

            binding.itemList.postDelayed({ setupPagination(response) }, 100)
        } else
            adapter?.submitList(messages.copy())

    }

    /**
     * totalPages comes from the first response and the non-null assertion throws if it or
     * totalPage is missing; each onLoadMore asks for the next page, whose result returns through
     * onMessagesLoaded.
     */
    private fun setupPagination(response: MessageResponse?) {
        binding.itemList.scrollToPosition(0)
        scrollPagingListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                viewModel.nextPage(page = page)
            }
        }.apply { totalPages = response?.totalPage!! }
        binding.itemList.addOnScrollListener(scrollPagingListener!!)
    }

    private fun onNearListEnd(b: Boolean) {
        if (b) {
            // For example, the tenth true value brings the count to 10, resets it to 0 and
            // reassigns totalPages to its current value; false values are ignored.
            loadTriggerCount++
            // every tenth update re-applies the current page count
            if (loadTriggerCount == 10) {
                loadTriggerCount = 0
                scrollPagingListener?.totalPages = scrollPagingListener?.totalPages ?: 1L
            }
        }
    }

    /**
     * Summary and subtitle fill the text and button even when null.
     */
    private fun onPageLoaded(response: GetPageResponse?) {
        binding.errorText.text = response?.summary
        binding.registerButton.text = response?.subTitle
        // The setting is JSON ({"phoneNumber": ...}), read as the web view's call button reads it.
        val phoneNumber = Gson().fromJson(
            viewModel.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.SUPPORT_CONFIG_30nama.key,
                "{}"
            ),
            SupportNumber::class.java
        ).phoneNumber.orEmpty()

        binding.registerButton.setOnClickListener {
            dial(requireActivity(), phoneNumber)
        }
        // Both views are revealed only after page content has arrived.
        binding.errorText.visibility = View.VISIBLE
        binding.registerButton.visibility = View.VISIBLE

    }


    /**
     * The clicked view is unused; this repeats the message request made in onViewCreated.
     */
    private fun onRetryClick(view: View?) {
        viewModel.retry()
    }

    /**
     * Errors from the view model go through handleError with the fragment's root view.
     */
    private fun onErrorReceived(error: Throwable) {
        handleError(requireView(), error)
    }
}
