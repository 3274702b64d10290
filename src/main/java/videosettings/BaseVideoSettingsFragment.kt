package videosettings

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseDialogFragment

/**
 * Base of the video settings dialog: a BaseDialogFragment whose layout comes from getLayoutResId
 * (unless the subclass overrides layoutId itself).
 */
abstract class BaseVideoSettingsFragment<T : ViewDataBinding> : BaseDialogFragment<T>() {

    open fun getLayoutResId(): Int = 0

    open fun getBindingVariable(): Int = 0

    override val layoutId: Int
        get() = getLayoutResId()
}
