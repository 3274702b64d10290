package dialog

/**
 * The two-button dialog's actions, as the content details' dialog handlers run them
 * (RunThenDismissAction: confirm, CancelThenDismissAction: cancel).
 */
class CustomDialog {
    interface DialogAction {
        fun onConfirm()
        fun onCancel()
    }
}
