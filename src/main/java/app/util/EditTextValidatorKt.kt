/*
 * Validates phone input while it is typed. validatePhoneInput derives a maximum length from the
 * first digit, applies it as a length filter and reports validity. addInputValidator runs such a
 * validator from a TextWatcher after each edit and shows the error only when the text is invalid
 * and has reached the returned length, so partial input stays free of errors.
 */
package app.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

typealias InputFilterValidator = Function2<EditText, Editable?, Pair<Int, Boolean>>

// A number starting with 9 may have 10 digits, one starting with 0 may have 11;
// it is valid when 10 digits remain without the leading 0.
fun EditText?.validatePhoneInput(editable: Editable?): Pair<Int, Boolean> {
    // Text starting with neither 9 nor 0 gets a limit of 1, so nothing more can be typed until the
    // first character is replaced.
    var mobileLength = 1
    val input = editable?.toString()
    var hasPrefix = false
    if (input?.startsWith("9") == true) {
        mobileLength = 10
        hasPrefix = true
    } else if (input?.startsWith("0") == true) {
        mobileLength = 11
        hasPrefix = true
    }
    this?.filters = arrayOf(InputFilter.LengthFilter(mobileLength))
    var isValid = hasPrefix && (input != null && (input.startsWith("09") || input.startsWith("9")))
    // "09123456789" loses its leading 0 and keeps 10 digits, so it is valid; "9123456789" is
    // checked whole and is also valid.
    val length = if (isValid && input?.startsWith("0") == true) input.substring(1) else input
    if (length?.length != 10) {
        isValid = false
    }
    return mobileLength to isValid
}

fun EditText?.addInputValidator(
    validationFun: InputFilterValidator,
    errorMessage: String?,
    onValid: Function2<Editable?, Boolean, Unit>? = null,
    onInvalid: Function2<Editable?, Boolean, Unit>? = null
) {
    this?.let {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The watcher is detached while the validator runs, so a text change the validator
                // causes does not re-enter this callback.
                it.removeTextChangedListener(this)
                val validationFlag = validationFun.invoke(it, s)
                it.addTextChangedListener(this)

                // For "0912", length 4 is below 11, so no error is shown yet.
                if (validationFlag.second || "$s".length < validationFlag.first) {
                    it.error = null
                    onValid?.invoke(s, validationFlag.second)
                } else {
                    it.error = errorMessage
                    onInvalid?.invoke(s, validationFlag.second)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        }
        it.addTextChangedListener(textWatcher)
    }
}
