/*
 * Shows a download's state as one of several looks (a download arrow, an in-progress image, a
 * completed image, an animation or a progress bar) and offers a popup menu of actions that fit
 * that state. State comes in either as a raw fetch2 Status value through the status property or as
 * a DownloadEvent through setStatus. Both store the value in currentStatus and switch which of the
 * three bound child views is visible. showMenu reads the same currentStatus, so the menu depends
 * on whichever setter ran last. The binding must be inflated by init before any of these run, and
 * both constructors do that.
 */
package org.sollador.android.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LottieLoadingBinding
import app.di.providers.DownloadManager.DownloadEvent
import widget.ListPopup
import ir.elbevan.app.R
import com.tonyodev.fetch2.Status

class DownloadIconView : FrameLayout {

    /**
     * Inflated layout holding animationView, imageView and pbProgress; every show helper toggles
     * these three so that exactly one of them is visible.
     */
    lateinit var binding: LottieLoadingBinding
    private var compact: Boolean = false

    // Backing value of status; setStatus(event) writes it without refreshing the icon.
    private var currentStatus = Status.NONE.value
    var status: Int
        get() = currentStatus
        set(value) {
            // Stored before the view is refreshed, so showMenu sees the new value even when it
            // matches none of the branches below; such a value leaves the current icon unchanged.
            currentStatus = value
            if (value == Status.NONE.value) {
                showDownloadIcon()
            } else if (value == Status.REMOVED.value
                || value == Status.DELETED.value
                || value == Status.CANCELLED.value
            ) {
                showDownloadIcon()
            } else if (value == Status.ADDED.value
                || value == Status.QUEUED.value
            ) {
                // Added or queued downloads show the progress bar until DOWNLOADING arrives, which
                // switches to the animation instead.
                showProgressBar()
            } else if (value == Status.FAILED.value) {
                // A failed download shows the same downloading image as a paused one; the menu,
                // not the icon, tells them apart (retry versus continue).
                showDownloadingIcon()
            } else if (value == Status.PAUSED.value) {
                showDownloadingIcon()
            } else if (value == Status.COMPLETED.value) {
                showCompleted()
            } else if (value == Status.DOWNLOADING.value) {
                showPlaceholder()
            }
        }

    fun showCompleted() {
        binding.animationView.visibility = GONE
        binding.imageView.visibility = VISIBLE
        binding.imageView.setImageResource(R.drawable.ic_completed_download)
        binding.pbProgress.visibility = GONE
    }


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        // Attaches the inflated layout to this FrameLayout, so binding is ready before the styled
        // attributes are read and the first icon is set.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_download_icon_view,
            this,
            true
        )
        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.DownloadIconView,
                0,
                0
            )
            // Reads a boolean from the DownloadIconView styleable with a default of false; the
            // TypedArray is recycled straight after, since the platform pools these arrays.
            compact = a.getBoolean(0, false)
            a.recycle()
        }
        // Every new view starts with the not-downloaded look, which matches currentStatus starting
        // at NONE.
        showDownloadIcon()
    }

    private fun showDownloadIcon() {
        binding.animationView.visibility = GONE
        binding.imageView.visibility = VISIBLE
        binding.imageView.setImageResource(R.drawable.ic_download)
        binding.pbProgress.visibility = GONE
    }

    fun showMenu(
        anchorView: View,
        onResume: () -> Unit,
        onPause: () -> Unit,
        onCancel: () -> Unit,
        onRetry: () -> Unit,
        onPlay: (() -> Unit)? = null,
        onDownloadOther: (() -> Unit)? = null,
        onDelete: (() -> Unit)? = null,
        onDownloadPage: (() -> Unit)? = null
    ) {
        // Chooses the labels from the current status. For example, FAILED gives retry and cancel,
        // and NONE gives continue rather than a start option. Any status not listed, such as ADDED
        // or QUEUED, falls through to the pause and cancel pair.
        val items =
            when (status) {
                Status.FAILED.value -> {
                    arrayOf(
                        context.getString(R.string.retry_download),
                        context.getString(R.string.cancel_download)
                    )
                }
                Status.PAUSED.value, Status.NONE.value -> {
                    arrayOf(
                        context.getString(R.string.continue_download),
                        context.getString(R.string.cancel_download)
                    )
                }
                Status.DOWNLOADING.value -> {
                    arrayOf(
                        context.getString(R.string.pause_download),
                        context.getString(R.string.cancel_download)
                    )
                }
                Status.COMPLETED.value -> {
                    // For completed downloads only the actions whose callback was passed appear,
                    // always in the order play, other, delete, page; if none was passed, the popup
                    // gets an empty array.
                    ArrayList<String>().apply {
                        if (onPlay != null) {
                            add(context.getString(R.string.play))
                        }
                        if (onDownloadOther != null) {
                            add(context.getString(R.string.download_other))
                        }
                        if (onDelete != null) {
                            add(context.getString(R.string.delete))
                        }
                        if (onDownloadPage != null) {
                            add(context.getString(R.string.download_page))
                        }
                    }.toTypedArray()
                }
                else -> {
                    arrayOf(
                        context.getString(R.string.pause_download),
                        context.getString(R.string.cancel_download)
                    )
                }
            }

        // The tapped position is mapped back to a callback by comparing its label with each
        // resource string, so if two of these strings share the same text, the first matching
        // branch wins. Example: with status FAILED, tapping position 0 yields the retry label and
        // runs onRetry.
        ListPopup(context, items, anchorView)
            .show { pos ->
                val item = items[pos]
                when {
                    item == context.getString(R.string.continue_download) -> {
                        onResume()
                    }
                    item == context.getString(R.string.pause_download) -> {
                        onPause()
                    }
                    item == context.getString(R.string.cancel_download) -> {
                        onCancel()
                    }
                    item == context.getString(R.string.retry_download) -> {
                        onRetry()
                    }
                    item == context.getString(R.string.play) -> {
                        onPlay?.invoke()
                    }
                    item == context.getString(R.string.download_other) -> {
                        onDownloadOther?.invoke()
                    }
                    item == context.getString(R.string.delete) -> {
                        onDelete?.invoke()
                    }
                    item == context.getString(R.string.download_page) -> {
                        onDownloadPage?.invoke()
                    }
                }
            }
    }

    private fun showDownloadingIcon() {
        binding.animationView.visibility = GONE
        binding.imageView.visibility = VISIBLE
        binding.imageView.setImageResource(R.drawable.ic_downloading)
        binding.pbProgress.visibility = GONE
    }

    private fun showPlaceholder() {
        binding.animationView.visibility = VISIBLE
        binding.imageView.visibility = GONE
        binding.pbProgress.visibility = GONE
    }

    private fun showProgressBar() {
        binding.animationView.visibility = GONE
        binding.imageView.visibility = GONE
        binding.pbProgress.visibility = VISIBLE
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    /**
     * Each branch picks the icon directly instead of going through the status setter, so an event
     * can show a different look than the same Status would: Added and Started show the animation,
     * while Resumed and Queued show the progress bar.
     */
    fun setStatus(event: DownloadEvent?) {
        // WaitingNetwork and BlockUpdated events change neither currentStatus nor the icon.
        when (event) {
            is DownloadEvent.Completed -> {
                currentStatus = Status.COMPLETED.value
                showCompleted()
            }
            is DownloadEvent.Paused -> {
                currentStatus = Status.PAUSED.value
                showDownloadingIcon()
            }
            is DownloadEvent.Progress -> {
                currentStatus = Status.DOWNLOADING.value
                showPlaceholder()
            }
            is DownloadEvent.Error -> {
                currentStatus = Status.FAILED.value
                showDownloadingIcon()
            }
            is DownloadEvent.Deleted -> {
                currentStatus = Status.NONE.value
                showDownloadIcon()
            }
            is DownloadEvent.Added -> {
                showPlaceholder()
                currentStatus = Status.ADDED.value
            }
            is DownloadEvent.Started -> {
                showPlaceholder()
                currentStatus = Status.DOWNLOADING.value
            }
            is DownloadEvent.Resumed -> {
                currentStatus = Status.DOWNLOADING.value
                showProgressBar()
            }
            is DownloadEvent.Queued -> {
                currentStatus = Status.QUEUED.value
                showProgressBar()
            }
            is DownloadEvent.Cancelled -> {
                currentStatus = Status.NONE.value
                showDownloadIcon()
            }
            is DownloadEvent.Removed -> {
                currentStatus = Status.NONE.value
                showDownloadIcon()
            }
            is DownloadEvent.WaitingNetwork -> {
            }
            is DownloadEvent.BlockUpdated -> {
            }
            // A null event is treated as paused, so the menu then offers continue and cancel.
            null -> {
                currentStatus = Status.PAUSED.value
                showDownloadingIcon()
            }
        }

    }
}
