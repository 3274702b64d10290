/*
 * Builds the app's dialogs. Each builder goes through newDialog, which makes a themed Dialog with
 * no title bar and one layout; the builder then finds that layout's views by id and sets their
 * texts and clicks. A text can be given as a string or as a string resource, and the string wins
 * when both are given. A text view or button given neither is hidden. Alert buttons and the input
 * dialog's negative button dismiss on a click only when no listener is given, so a caller that
 * passes a listener decides when the dialog closes. No builder calls show(); the caller shows the
 * returned dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton
import ir.elbevan.app.R
import org.sollador.android.model.response.ReportItem
import org.sollador.android.util.customView.Spinner
import app.util.showToast

/** A button of an alert dialog: the dialog, then its positive, negative and neutral buttons. */
typealias DialogButtonListener = (Dialog, Button, Button, Button) -> Unit

/** A button of an input dialog: the dialog, the text typed, then the positive and negative buttons. */
typealias DialogInputListener = (Dialog, String, Button, Button) -> Unit

/** Builds the app's standard dialogs: alert, loading, input, share, invite, report and traffic. */
object DialogFactory {

    /** Apps offered by the share dialog, by package name. */
    private val sharePackages: List<String> = listOf(
        "org.telegram.messenger",
        "com.whatsapp",
        "com.instagram.android",
        "ir.nasim",
        "ir.eitaa.messenger",
        "net.iGap",
        "mobi.mmdt.ottplus"
    )

    /**
     * The default filter for createShareDialog. A package gets a button only if it is also in that
     * method's id map, so a package added here alone shows nothing.
     */
    fun getSharePackages(): List<String> = sharePackages

    /**
     * Every builder below goes through this method. Its cancelable flag controls whether back and
     * outside taps close the dialog.
     */
    private fun newDialog(context: Context, @StyleRes theme: Int, layout: Int, cancelable: Boolean): Dialog =
        Dialog(context, theme).apply {
            // Window features must be requested before content is added, so this call has to stay
            // ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // the dialog's own themed context, so its texts take the dialog theme's colours
            setContentView(layoutInflater.inflate(layout, null))
            // With false, only code can close the dialog, through dismiss() or a listener.
            setCancelable(cancelable)
        }

    /**
     * Resolves the label: text first, then textRes, else null. A null label hides the button.
     * Example: (null, R.string.x) shows that string, and ("Hi", R.string.x) shows "Hi".
     */
    private fun Button.showText(text: CharSequence?, @StringRes textRes: Int?) {
        val label = text ?: textRes?.let { context.getString(it) }
        visibility = if (label == null) View.GONE else View.VISIBLE
        this.text = label
    }

    /**
     * Same rule for plain text views, used for titles and messages. Giving both arguments null
     * hides the view.
     */
    private fun TextView.showText(text: CharSequence?, @StringRes textRes: Int?) {
        val label = text ?: textRes?.let { context.getString(it) }
        visibility = if (label == null) View.GONE else View.VISIBLE
        this.text = label
    }

    /**
     * An alert with a title, a message, an optional icon and up to three buttons; a button shows
     * only when its text is given. Each listener gets the dialog and the three buttons.
     */
    fun createAlertDialog(
        context: Context,
        @StyleRes theme: Int = R.style.ThemeDialog_Dark,
        cancelable: Boolean = true,
        @DrawableRes imageRes: Int? = null,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        message: CharSequence? = null,
        @StringRes messageRes: Int? = null,
        positiveText: String? = null,
        @StringRes positiveTextRes: Int? = null,
        negativeText: String? = null,
        @StringRes negativeTextRes: Int? = null,
        neutralText: String? = null,
        @StringRes neutralTextRes: Int? = null,
        @DrawableRes positiveIconRes: Int? = null,
        @DrawableRes negativeIconRes: Int? = null,
        rtlLayout: Boolean = true,
        onPositive: DialogButtonListener? = null,
        onNegative: DialogButtonListener? = null,
        onNeutral: DialogButtonListener? = null
    ): Dialog {
        // Every view below is looked up in dialog_with_icon, so these ids must exist in that
        // layout or findViewById returns null.
        val dialog = newDialog(context, theme, R.layout.dialog_with_icon, cancelable)
        // The layout's btn_natural serves as positive, btn_no as negative and btn_ok as neutral.
        val positive = dialog.findViewById<MaterialButton>(R.id.btn_natural)
        val negative = dialog.findViewById<MaterialButton>(R.id.btn_no)
        val neutral = dialog.findViewById<MaterialButton>(R.id.btn_ok)
        // Mirrors the whole dialog body. The default, rtlLayout true, lays it out right to left.
        dialog.findViewById<View>(R.id.lyt_wrapper).layoutDirection =
            if (rtlLayout) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        dialog.findViewById<TextView>(R.id.tv_title).showText(title, titleRes)
        dialog.findViewById<TextView>(R.id.txt_body).showText(message, messageRes)
        // The icon is shown only when imageRes is given.
        dialog.findViewById<ImageView>(R.id.img_dialog_icon).apply {
            visibility = if (imageRes == null) View.GONE else View.VISIBLE
            imageRes?.let { setImageResource(it) }
        }
        positive.showText(positiveText, positiveTextRes)
        negative.showText(negativeText, negativeTextRes)
        neutral.showText(neutralText, neutralTextRes)
        // Icons are set only when given; otherwise the layout's own icon, if any, stays.
        positiveIconRes?.let { positive.setIconResource(it) }
        negativeIconRes?.let { negative.setIconResource(it) }
        // invoke returns Unit, which is never null, so dismiss runs only when onPositive is null.
        // When a listener is given it must dismiss the dialog itself. The same holds for the next
        // two buttons.
        positive.setOnClickListener { onPositive?.invoke(dialog, positive, negative, neutral) ?: dialog.dismiss() }
        negative.setOnClickListener { onNegative?.invoke(dialog, positive, negative, neutral) ?: dialog.dismiss() }
        neutral.setOnClickListener { onNeutral?.invoke(dialog, positive, negative, neutral) ?: dialog.dismiss() }
        return dialog
    }

    /** An alert with one button whose action gets the dialog. */
    fun createSingleButtonDialog(
        context: Context,
        title: String?,
        message: String?,
        buttonText: String,
        action: (Dialog) -> Unit
    ): Dialog = createAlertDialog(
        context,
        title = title,
        message = message,
        neutralText = buttonText,
        onNeutral = { dialog, _, _, _ -> action(dialog) }
    )

    /** A spinner with a text under it, not cancelable by the user. */
    fun createLoadingDialog(context: Context, message: String? = null): Dialog =
        newDialog(context, R.style.ThemeDialog_Dark, R.layout.dialog_loading, false).apply {
            // A null message hides the description. The dialog is not cancelable, so the caller
            // has to dismiss it.
            findViewById<TextView>(R.id.tv_description).showText(message, null)
        }

    /**
     * A dialog with one text field. The positive listener gets the text typed; with showTimer the
     * resend line shows timerHintRes and its clicks go to onResend.
     */
    fun createInputDialog(
        context: Context,
        @StyleRes theme: Int = R.style.ThemeDialog_Dark,
        cancelable: Boolean = true,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        message: String? = null,
        value: String? = null,
        @StringRes hintRes: Int? = null,
        inputType: Int? = null,
        textAlignment: Int? = null,
        minLength: Int = 0,
        maxLength: Int? = null,
        singleLine: Boolean = false,
        showTimer: Boolean = false,
        @StringRes timerHintRes: Int? = null,
        @StringRes positiveTextRes: Int? = null,
        @StringRes negativeTextRes: Int? = null,
        onPositive: DialogInputListener? = null,
        onNegative: DialogInputListener? = null,
        onResend: ((Dialog, TextView) -> Unit)? = null
    ): Dialog {
        // The layout dialog_input must hold all of these ids.
        val dialog = newDialog(context, theme, R.layout.dialog_input, cancelable)
        val edit = dialog.findViewById<EditText>(R.id.edt)
        val positive = dialog.findViewById<MaterialButton>(R.id.btn_ok)
        val negative = dialog.findViewById<MaterialButton>(R.id.btn_no)
        val resend = dialog.findViewById<TextView>(R.id.txt_resend)
        dialog.findViewById<TextView>(R.id.txt_title).showText(title, titleRes)
        dialog.findViewById<TextView>(R.id.txt_message).showText(message, null)
        // A null value leaves the field empty.
        edit.setText(value)
        hintRes?.let { edit.setHint(it) }
        inputType?.let { edit.inputType = it }
        textAlignment?.let { edit.textAlignment = it }
        // Replaces the field's filters with a single LengthFilter, which stops typing past
        // maxLength. minLength is checked only when positive is clicked.
        maxLength?.let { edit.filters = arrayOf(InputFilter.LengthFilter(it)) }
        edit.isSingleLine = singleLine
        // The resend line is shown only with showTimer, but its click handler is set either way.
        // The TextView is passed on so the caller can update the timer text.
        resend.visibility = if (showTimer) View.VISIBLE else View.GONE
        timerHintRes?.let { resend.setText(it) }
        resend.setOnClickListener { onResend?.invoke(dialog, resend) }
        // Buttons take only resource texts here. A null positiveTextRes or negativeTextRes hides
        // that button.
        positive.showText(null, positiveTextRes)
        negative.showText(null, negativeTextRes)
        // Too short a text is ignored with no feedback. Example: with minLength 4, "123" does
        // nothing and "1234" reaches onPositive. This button never dismisses by itself, even when
        // onPositive is null.
        positive.setOnClickListener {
            val text = edit.text?.toString().orEmpty()
            if (text.length >= minLength) onPositive?.invoke(dialog, text, positive, negative)
        }
        negative.setOnClickListener {
            // Passes the current text. Without onNegative the click just dismisses.
            onNegative?.invoke(dialog, edit.text?.toString().orEmpty(), positive, negative) ?: dialog.dismiss()
        }
        return dialog
    }

    /**
     * Shares body: each app of packages that is installed gets its button, plus SMS, clipboard and
     * the system chooser. onCardClicked runs after any choice.
     */
    fun createShareDialog(
        context: Context,
        body: String,
        packages: List<String> = getSharePackages(),
        onCardClicked: (() -> Unit)? = null
    ): Dialog {
        // Cancelable, so back or an outside tap closes it without calling onCardClicked.
        val dialog = newDialog(context, R.style.ThemeDialog_Dark, R.layout.share_dialog, true)
        // Maps each card's view id to the app it shares to. Only apps in this map can ever get a
        // card.
        val apps = mapOf(
            R.id.ln_share_telegram to "org.telegram.messenger",
            R.id.ln_share_whatsapp to "com.whatsapp",
            R.id.ln_direct_instagram to "com.instagram.android",
            R.id.ln_bale to "ir.nasim",
            R.id.ln_eitta to "ir.eitaa.messenger",
            R.id.ln_igap to "net.iGap",
            R.id.ln_sorosh to "mobi.mmdt.ottplus"
        )
        // A card shows only if its package is both in packages and installed, according to
        // isPackageInstalled. Otherwise it is GONE but keeps its click handler.
        apps.forEach { (id, pkg) ->
            dialog.findViewById<View>(id).apply {
                visibility =
                    if (pkg in packages && isPackageInstalled(pkg, context)) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Instagram goes through shareToInstagram; every other app goes through
                    // shareTextToApp with its package.
                    if (pkg == "com.instagram.android") shareToInstagram(context, body)
                    else shareTextToApp(context, pkg, body)
                    // After a choice, each card dismisses first and then calls onCardClicked; the
                    // SMS, clipboard and more buttons below follow the same order.
                    dialog.dismiss()
                    onCardClicked?.invoke()
                }
            }
        }
        // The "smsto:" URI with no number lets the user pick the recipient, and body goes in as
        // the sms_body extra.
        dialog.findViewById<View>(R.id.ln_share_sms).setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body)
            )
            dialog.dismiss()
            onCardClicked?.invoke()
        }
        // The clip is labelled with the app name. No toast is shown from here.
        dialog.findViewById<View>(R.id.ln_share_clipboard).setOnClickListener {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), body))
            dialog.dismiss()
            onCardClicked?.invoke()
        }
        // The system chooser path, titled with the app name, through shareText.
        dialog.findViewById<View>(R.id.ln_share_more).setOnClickListener {
            shareText(context, context.getString(R.string.app_name), body)
            dialog.dismiss()
            onCardClicked?.invoke()
        }
        // Close only dismisses; onCardClicked is not called.
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** The two line types to choose from; each listener gets the dialog and the chosen text. */
    fun createInviteDialog(
        context: Context,
        onFirst: (Dialog, String) -> Unit,
        onSecond: (Dialog, String) -> Unit
    ): Dialog {
        // Cancelable. Neither line view dismisses the dialog; the listeners must do it.
        val dialog = newDialog(context, R.style.ThemeDialog_Dark, R.layout.dialog_invite_firend_input, true)
        val first = dialog.findViewById<TextView>(R.id.sim_etebari)
        val second = dialog.findViewById<TextView>(R.id.sim_sabet)
        // Each listener gets the label currently shown on the tapped view, not a fixed value.
        first.setOnClickListener { onFirst(dialog, first.text.toString()) }
        second.setOnClickListener { onSecond(dialog, second.text.toString()) }
        // Close only dismisses, without calling onFirst or onSecond.
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * A report form: a reason chosen from reports and a free text. onSubmit gets the dialog, the
     * text, the submit button and the chosen reason.
     */
    fun createReportDialog(
        context: Context,
        reports: List<ReportItem>,
        onSubmit: (Dialog, String, Button, ReportItem?) -> Unit
    ): Dialog {
        // The reason list and the text field come from dialog_report.
        val dialog = newDialog(context, R.style.ThemeDialog_Dark, R.layout.dialog_report, true)
        val spinner = dialog.findViewById<Spinner>(R.id.sp_report_item)
        val edit = dialog.findViewById<EditText>(R.id.edt)
        val submit = dialog.findViewById<Button>(R.id.btn_ok)
        // A reason with a null title is listed as "". With an empty reports list the spinner is
        // left as the layout has it.
        if (reports.isNotEmpty()) spinner.setItems(reports.map { it.title.orEmpty() })
        // The check trims, so "   " is refused, but the text sent is untrimmed. getOrNull gives a
        // null reason when the spinner's position is outside reports, for example with an empty
        // list. onSubmit must dismiss the dialog itself.
        submit.setOnClickListener {
            // An empty report is refused, as the settings' report does.
            if (edit.text?.trim().isNullOrEmpty()) showToast(context, "لطفا متن گزارش را پر کنید")
            else onSubmit(dialog, edit.text?.toString().orEmpty(), submit, reports.getOrNull(spinner.selectedPosition))
        }
        // Close only dismisses, without submitting.
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /**
     * The traffic notice shown before a download: the right action subscribes, the left one
     * downloads anyway (hidden when null), close dismisses.
     */
    fun createDownloadTrafficDialog(
        context: Context,
        @StringRes title: Int,
        message: String?,
        secondaryMessage: String?,
        rightActionListener: ((Dialog) -> Unit)?,
        leftActionListener: ((Dialog) -> Unit)?
    ): Dialog {
        // Unlike the other texts, the title is required and must be a string resource.
        val dialog = newDialog(context, R.style.ThemeDialog_Dark, R.layout.dialog_download_internet_traffic, true)
        dialog.findViewById<TextView>(R.id.tv_title).setText(title)
        // A null message or secondary message hides its line.
        dialog.findViewById<TextView>(R.id.txt_message).showText(message, null)
        dialog.findViewById<TextView>(R.id.txt_submessage).showText(secondaryMessage, null)
        // Subscribe does nothing but call its listener. It never dismisses on its own, and with a
        // null listener the click does nothing.
        dialog.findViewById<View>(R.id.btn_subscribe).setOnClickListener { rightActionListener?.invoke(dialog) }
        // The download button is hidden when no leftActionListener is given, so a shown button
        // always has a listener.
        dialog.findViewById<View>(R.id.btn_download).apply {
            visibility = if (leftActionListener == null) View.GONE else View.VISIBLE
            setOnClickListener { leftActionListener?.invoke(dialog) }
        }
        // Close dismisses without calling either listener.
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
