package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the feed item bottom sheet (fragment_bottom_sheet_feed_item); the concrete binding finds the views and fills them in.
 */
public abstract class BaseShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCopy;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnShare;

    protected BaseShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , com.google.android.material.button.MaterialButton btnCopy
        , com.google.android.material.button.MaterialButton btnShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
    }
}
