package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the subtitle panel of the player settings (exo_layout_subtitle); the concrete binding finds the views and fills them in.
 */
public abstract class OptionsFormBindingBase extends ViewDataBinding {
    protected OptionsFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
