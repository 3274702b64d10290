package org.sollador.android.ui.fragment.downloads

import android.content.DialogInterface

// کلاس برای پذیرش عمل و بستن دیالوگ
class DismissAndRunListener(private val action: () -> Unit) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        // The action runs before the dialog is dismissed.
        action()
        dialog.dismiss()
    }
}
