/*
 * Receives the SMS Retriever broadcast and pulls a numeric code out of the message text. configure
 * should be called first to set the listener and the code's digit count. On a success status, the
 * first run of that many digits is passed to onCodeFound. A timeout status calls onTimeout
 * instead.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

/**
 * [BroadcastReceiver] that handles response from [SmsRetriever]
 */
class SmsRetrieverReceiver : BroadcastReceiver() {
    var listener: SmsListener? = null
    var codeLength: Int? = null

    fun configure(listener: SmsListener, codeLength: Int) {
        this.listener = listener
        this.codeLength = codeLength
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = (extras?.get(SmsRetriever.EXTRA_STATUS) as Status)
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val messageIntent = extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // With codeLength 6 the pattern is \d{6}, so for the message "code 1234567"
                    // find() returns "123456", the first six digits of the run.
                    val codePattern = Pattern.compile("\\d{$codeLength}")
                    val matcher = codePattern.matcher(messageIntent)
                    if (matcher.find()) {
                        val code = matcher.group(0)
                        listener?.onCodeFound(code)
                    }
                }
                // Any other status code is ignored, and the listener is not called.
                CommonStatusCodes.TIMEOUT -> {
                    listener?.onTimeout()
                }
            }
        }
    }

    /**
     * Notifies when [BroadcastReceiver] got timeout or found code in sms
     */
    interface SmsListener {
        fun onTimeout()
        fun onCodeFound(code: String)
    }
}
