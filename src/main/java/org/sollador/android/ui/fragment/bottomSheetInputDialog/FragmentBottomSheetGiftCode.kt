/*
 * Bottom sheet where the user types a gift code, which can be prefilled from the arguments bundle,
 * and submits it through the view model. While the request runs, the form is locked and later
 * unlocked through the two ActionPair lambdas. The result then goes to one of two handlers, and
 * each of them dismisses the sheet and opens its own dialog. Both handlers also write a different
 * number under UPDATE_CUSTOMER_STATUS into the previous back-stack entry's saved state, so the
 * screen below can tell which path ran. The sheet expands fully on show, using the same posted
 * expansion as the feed-item sheet.
 */
package org.sollador.android.ui.fragment.bottomSheetInputDialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogFactory
import app.dialog.toEnglishDigits
import app.databinding.VerifyCodeBinding
import callback.ActionPair
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.elbevan.app.R
import bottomsheet.GiftCodeHiltBase as BaseBottomSheetInputFragment

class FragmentBottomSheetGiftCode : BaseBottomSheetInputFragment<VerifyCodeBinding>() {

    private val viewModel: FragmentBottomSheetGiftCodeViewModel by viewModels()

    companion object {
        // Arguments key for an optional code that prefills the input field.
        const val EXTRA_INPUT = "_EXTRA.INPUT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di -> expandOnShow(dialog, di) }
        return dialog
    }

    override val layoutId: Int = R.layout.fragment_bottom_sheet_gift_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or no string under EXTRA_INPUT, the field keeps whatever text it
        // already had.
        arguments?.let { args ->
            args.getString(EXTRA_INPUT)?.let { input ->
                binding.inputCode.setText(input)
            }
        }

        // Focus goes to the input so the user can type right away.
        binding.inputCode.requestFocus()
        binding.btnSubmit.setOnClickListener(this::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        // The code is read at click time and passed through toEnglishDigits before it is sent.
        binding.inputCode.text.toString().toEnglishDigits().let { code ->
            viewModel.useGiftCode(
                ActionPair(
                    // Lock the form while the request runs
                    {
                        // Making the dialog non-cancelable also blocks the back key and outside
                        // taps, so the sheet cannot close in the middle of a request.
                        dialog?.setCancelable(false)
                        binding.inputCode.isEnabled = false
                        // INVISIBLE hides the button while keeping its space, so the layout does
                        // not jump.
                        binding.btnSubmit.visibility = View.INVISIBLE
                    },
                    // Unlock it once the request is done
                    {
                        dialog?.setCancelable(true)
                        binding.inputCode.isEnabled = true
                        binding.btnSubmit.visibility = View.VISIBLE
                    }
                ),
                code,
                {
                    dialog?.dismiss()
                    // Opens the dialog even when the result or its message is null, falling back
                    // to an empty message.
                    showNoSubscription(it?.message ?: "")
                },
                {
                    // The sheet is dismissed first; the error dialog is then opened from the
                    // fragment's context, if it is still available.
                    dialog?.dismiss()
                    showError(it)
                }
            )
        }
    }

    /**
     * Shows an alert with only a close button, then writes 0 under UPDATE_CUSTOMER_STATUS.
     */
    private fun showError(message: String) {
        context?.let {
            DialogFactory.createAlertDialog(
                it,
                cancelable = true,
                title = getString(R.string.error),
                message = message,
                negativeTextRes = R.string.close,
                onNegative = { dialog, _, _, _ -> dialog.dismiss() }
            ).show()
        }

        // Tell the previous screen to refresh the customer's status
        findNavController().apply {
            // If there is no previous back-stack entry, the safe calls skip the write and nothing
            // is reported.
            previousBackStackEntry?.savedStateHandle?.set(
                "UPDATE_CUSTOMER_STATUS",
                0
            )
        }
    }

    /**
     * Unlike showError, this uses requireContext, so it throws if the fragment is no longer
     * attached; afterwards it writes 1 under the same key.
     */
    private fun showNoSubscription(message: String) {
        DialogFactory.createSingleButtonDialog(
            requireContext(),
            getString(R.string.dialog_no_subscription_title),
            message,
            getString(R.string.close),
            { it.dismiss() }
        ).show()

        // Tell the previous screen to refresh the customer's status
        findNavController().apply {
            // Same key as the error path but value 1, so a reader can tell this path from the
            // error path.
            previousBackStackEntry?.savedStateHandle?.set(
                "UPDATE_CUSTOMER_STATUS",
                1
            )
        }
    }

    private fun expandOnShow(dialog: Dialog, di: DialogInterface) {
        // Posting lets expansion run after the show callback has returned.
        Handler().post { this.expandBottomSheet(dialog) }
    }

    private fun expandBottomSheet(dialog: Dialog) {
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // A dialog of another type, or a missing sheet container, leaves the sheet in its default
        // state.
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Forces the fully open state so the input and submit button are visible together.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
