// Stand-in for the JustifyTextView widget library (com.github.view.customs; no registry serves it):
// a TextView that justifies its lines (inter-word), as the layouts and bindings use it.
package com.github.view.customs

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
    }
}
