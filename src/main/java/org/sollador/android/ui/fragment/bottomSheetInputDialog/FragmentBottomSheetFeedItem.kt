/*
 * Shows a bottom sheet for one feed item that lets the user share a web link to it, copy that
 * link, or close the sheet. The link is built in onViewCreated from a fixed base address plus the
 * item's content and zone ids from the navigation arguments. The buttons are wired only after that
 * step, so every click handler sees it set. Share and copy both end by dismissing the dialog. When
 * the dialog shows, expansion is posted to a Handler so the sheet opens fully rather than partly.
 */
package org.sollador.android.ui.fragment.bottomSheetInputDialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.adapter.ContentUrlHelper
import app.databinding.BaseShareBinding
import app.dialog.shareText
import app.util.showToastSafely
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.elbevan.app.R
import bottomsheet.FeedItemHiltBase as BaseBottomSheetFragment
import ui.bottomsheet.FragmentBottomSheetFeedItemArgs
import preferences.PreferencesManager

class FragmentBottomSheetFeedItem : BaseBottomSheetFragment<BaseShareBinding>() {
    lateinit var presenter: PreferencesManager
    private val args: FragmentBottomSheetFeedItemArgs by navArgs()
    /**
     * Assigned in onViewCreated; reading it before then throws, because it is lateinit.
     */
    lateinit var link: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener only starts the expansion, and it runs each time the dialog is shown.
        dialog.setOnShowListener { di -> expandOnShow(dialog, di) }
        return dialog
    }

    override val layoutId: Int = R.layout.fragment_bottom_sheet_feed_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item gets its own link from the same base, so two items with the same content id
        // but different zone ids get different links.
        link = ContentUrlHelper.buildContentUrl(
            "https://streaming.example",
            args.feedItem.contentId,
            args.feedItem.zoneId
        )

        binding.btnClose.setOnClickListener(this::onCloseClick)
        binding.btnShare.setOnClickListener(this::onShareClick)
        binding.btnCopy.setOnClickListener(this::onCopyClick)

    }

    private fun copyLink() {
        val clipboard: ClipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("share link", link)
        clipboard.setPrimaryClip(clip)
        // Shows a fixed toast text after the clip is stored, then closes the sheet.
        showToastSafely(requireContext(), "\u06a9\u067e\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f")
        dialog?.dismiss()
    }

    private fun shareLink() {
        // The app name is passed as the share title and the link as the shared text.
        shareText(requireContext(), requireContext().getString(R.string.app_name), link)
        dialog?.dismiss()
    }

    private fun expandOnShow(dialog: Dialog, di: DialogInterface) {
        // Posting defers the work to a later message on the current thread's looper, after the
        // show callback has returned.
        Handler().post { this.expandBottomSheet(dialog) }
    }

    private fun expandBottomSheet(dialog: Dialog) {
        // If the dialog is not a BottomSheetDialog, or its sheet container is missing, the safe
        // casts yield null and nothing changes.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Forces the fully open state instead of the collapsed height the sheet would
            // otherwise use.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun onShareClick(view: View) {
        shareLink()
    }

    private fun onCopyClick(view: View) {
        copyLink()
    }
}
