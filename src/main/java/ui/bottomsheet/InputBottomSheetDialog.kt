/*
 * Bottom sheet with one text field and a confirm button. newInstance puts the initial text, hint,
 * title and input type into the arguments and keeps the callback in a field. When the dialog is
 * shown, the sheet is forced to the expanded state. Confirming passes the dialog, the typed text
 * and an ActionPair built from onStartTask and onStopTask to the callback. Those two actions make
 * the dialog non-cancelable and hide the form, then reverse that.
 */
package ui.bottomsheet

import app.ui.base.BaseBottomSheetFragment as BaseBottomSheetDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.databinding.SearchFormBinding
import app.dialog.toEnglishDigits
import callback.ActionPair
import callback.ApiCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.elbevan.app.R

class InputBottomSheetDialog : BaseBottomSheetDialog<SearchFormBinding>() {
    /**
     * Not stored in the arguments Bundle, so it is set only through newInstance or direct
     * assignment. While it is null, confirming does nothing.
     */
    var callback: ((Dialog, ApiCallback, String) -> Unit)? = null

    companion object {
        fun newInstance(
            input: String?,
            hint: String,
            title: String? = null,
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            callback: ((Dialog, ApiCallback, String) -> Unit)?
        ): InputBottomSheetDialog {
            val dialog = InputBottomSheetDialog()
            val args = Bundle()
            args.putString("_EXTRA.INPUT", input)
            args.putString("_EXTRA.HINT", hint)
            args.putString("_EXTRA.TITLE", title)
            args.putInt("_EXTRA.INPUT_TYPE", inputType)
            dialog.arguments = args
            dialog.callback = callback
            return dialog
        }

        private fun onDialogShow(dialog: Dialog, di: DialogInterface) {
            // Posted so the expansion runs on a later pass of the current thread's looper, after
            // the show callback has returned.
            Handler().post { dialog.expandSheet() }
        }

        /**
         * Does nothing unless this is a BottomSheetDialog whose design_bottom_sheet view is a
         * FrameLayout.
         */
        private fun Dialog.expandSheet() {
            (this as? BottomSheetDialog)?.let { sheet ->
                (sheet.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override val layoutId = R.layout.fragment_bottom_sheet_input_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { onDialogShow(this, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("_EXTRA.INPUT")?.let { binding.input.setText(it) }
        // getInt gives 0 if the key is absent; newInstance always writes it.
        arguments?.getInt("_EXTRA.INPUT_TYPE")?.let { binding.input.inputType = it }
        // The message view is made visible only when a title was given; otherwise it keeps its
        // layout state.
        arguments?.getString("_EXTRA.TITLE")?.let {
            binding.message.visibility = View.VISIBLE
            binding.message.text = it
        }
        arguments?.getString("_EXTRA.HINT")?.let { binding.input.hint = it }
        binding.input.requestFocus()
        binding.button.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        val dialog = dialog ?: return
        val callback = callback ?: return
        // The text passes through toEnglishDigits before it reaches the callback.
        callback(
            dialog, ActionPair({ onStartTask(dialog) }, { onStopTask(dialog) }), binding.input.text.toString().toEnglishDigits()
        )
    }

    private fun onStartTask(dialog: Dialog) {
        dialog.setCancelable(false)
        binding.input.visibility = View.GONE
        binding.button.visibility = View.GONE
    }

    private fun onStopTask(dialog: Dialog) {
        dialog.setCancelable(true)
        binding.input.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
    }
}
