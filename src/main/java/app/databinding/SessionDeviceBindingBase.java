/*
 * Holds the views of a session row as public final fields, assigned once by a subclass
 * constructor: one MaterialButton and seven TextViews. There are no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a session row (item_session); the concrete binding finds the views and fills them in.
 */
public abstract class SessionDeviceBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton terminateButton;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView tvDateX;
    @NonNull
    public final android.widget.TextView deviceText;
    @NonNull
    public final android.widget.TextView tvDeviceX;
    @NonNull
    public final android.widget.TextView ipText;
    @NonNull
    public final android.widget.TextView tvIpX;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected SessionDeviceBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton terminateButton
        , android.widget.TextView dateText
        , android.widget.TextView tvDateX
        , android.widget.TextView deviceText
        , android.widget.TextView tvDeviceX
        , android.widget.TextView ipText
        , android.widget.TextView tvIpX
        , android.widget.TextView tvTitle
    ) {
        // After the superclass setup, the eight views are stored in parameter order. Seven of them
        // are TextViews, so a subclass passing them in a different order would compile yet put
        // each text in the wrong view, for example a date into deviceText.
        super(_bindingComponent, _root, _localFieldCount);
        this.terminateButton = terminateButton;
        this.dateText = dateText;
        this.tvDateX = tvDateX;
        this.deviceText = deviceText;
        this.tvDeviceX = tvDeviceX;
        this.ipText = ipText;
        this.tvIpX = tvIpX;
        this.tvTitle = tvTitle;
    }
}
