/*
 * Shows app messages in a RecyclerView and switches the screen between a progress bar, an
 * empty-state title, the list and an included error view with a retry button. onViewCreated
 * installs the view model's loading callbacks, then builds the adapter, then requests messages.
 * Each successful result replaces the messages field, and ListUtils.copy of it is submitted to the
 * adapter. Tapping an item sets its IsRead flag and navigates to the in-app message screen with
 * its id.
 */
package org.sollador.android.ui.fragment.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import notifications.NotificationsHiltBase as BaseViewBindingFragment
import app.inappmessage.nav.InAppMessageDirections
import app.calendar.persian.PersianCalendar
import callback.ActionPair
import com.bumptech.glide.Glide
import app.adapter.AppExecutors
import app.adapter.navigateSafe
import app.databinding.HomeBinding
import app.databinding.ItemNotificationBinding
import ir.elbevan.app.R
import java.util.Calendar
import org.sollador.android.model.response.appMessage.AppMessage
import app.content.ui.GenericListAdapter
import app.util.ListUtils

class FragmentNotifications : BaseViewBindingFragment<HomeBinding>() {

    private val viewModel: FragmentNotificationsViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.fragment_notifications
    private val messages = ArrayList<AppMessage>()
    /**
     * Must be assigned before setupAdapter runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    private var adapter: GenericListAdapter<AppMessage, ItemNotificationBinding>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first lambda hides the title and error view and shows the progress bar. The second
        // only makes the progress bar INVISIBLE, so it keeps its layout space.
        viewModel.callback = (
            ActionPair(
                {
                    binding.apply {
                        titleView.visibility = View.GONE
                        includedBinding.root.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                },
                {
                    binding.progressBar.visibility = View.INVISIBLE
                }
            )
        )

        setupAdapter()
        observeMessages()
    }

    // The timestamp is given in seconds
    fun formatDate(timeStamp: Int): String {
        // The seconds value is widened to Long before multiplying, so a value like 1700000000
        // becomes 1700000000000 ms without Int overflow.
        val cal = PersianCalendar().apply { timeInMillis = timeStamp.toLong() * 1000 }
        // The month gets 1 added, so month 0 prints as 1. No field is zero-padded, so 9:05 prints
        // as "9:5".
        val persianDate = cal.year.toString() + "/" +
                (cal.month + 1) + "/" + cal.day + " " + cal.get(
            Calendar.HOUR_OF_DAY
        ) + ":" + cal.get(Calendar.MINUTE)
        return persianDate
    }

    private fun setupAdapter() {

        binding.imageView.setOnClickListener { findNavController().popBackStack() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = GenericListAdapter(
            appExecutors, context,
            intArrayOf(R.layout.item_notification),
            { model, _, binding ->
                binding.apply {
                    // Data binding variable of the item layout
                    setVariable(30, model)
                    itemContainer.setOnClickListener {
                        model.IsRead = true
                        // A message without an id navigates with -1.
                        navigateSafe(this@FragmentNotifications,
                            InAppMessageDirections.toShowFragmentInAppMessage(model.id?:-1, null))
                    }
                    // Only category id 1 shows the primary badge. A null category or any other id
                    // shows the secondary badge.
                    val isPrimary = model.category?.id == 1
                    primaryBadge.visibility = if (isPrimary) View.VISIBLE else View.GONE
                    secondaryBadge.visibility = if (isPrimary) View.GONE else View.VISIBLE
                    categoryTitle.text = model.category?.title
                    titleView.text = model.title

                    // A null createDate throws NullPointerException while the item is bound.
                    dateView.text = formatDate(model.createDate!!)
                    Glide.with(requireActivity()).load(model.image1).into(imageView)
                }
            }, ItemDiffCallback()
        )
        binding.recyclerView.adapter = adapter
    }

    private fun observeMessages() {
        viewModel.getMessages(onSuccess = {
            if (it.isEmpty()) {
                // An empty result shows only the title and leaves the adapter's previous list
                // untouched.
                binding.apply {
                    titleView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    includedBinding.root.visibility = View.GONE
                }
            } else {
                binding.apply {
                    titleView.visibility = View.GONE
                    includedBinding.root.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
                // The field is cleared first, so it holds only the latest result and never
                // accumulates earlier ones.
                messages.clear()
                messages.addAll(it)
                adapter?.submitList(ListUtils.copy(messages))
            }
        }, onError = {
            binding.apply {
                titleView.visibility = View.GONE
                recyclerView.visibility = View.GONE
                includedBinding.root.visibility = View.VISIBLE
            }

            binding.includedBinding.button.setOnClickListener {
                // Retrying re-requests the messages, and a new failure sets this listener again.
                observeMessages()
            }
        })
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<AppMessage>() {

        override fun areItemsTheSame(
            oldItem: AppMessage,
            newItem: AppMessage
        ): Boolean =
            oldItem.id == newItem.id

        /**
         * Only ids are compared, so a message whose title, image or read flag changed but whose id
         * stayed the same is treated as unchanged and is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: AppMessage,
            newItem: AppMessage
        ): Boolean =
            oldItem.id == newItem.id
    }
}
