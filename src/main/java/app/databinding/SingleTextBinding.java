package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a comment template chip (item_comment_template); the concrete binding finds the views and fills them in.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
