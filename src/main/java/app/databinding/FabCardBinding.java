/*
 * Holds the invite-friend dialog's close button, card and two text views as public final fields. A
 * subclass finds the views and passes them to the constructor, which stores them once the base
 * binding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the invite-friend dialog (dialog_invite_firend_input); the concrete binding finds the views and fills them in.
 */
public abstract class FabCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton btnClose;
    @NonNull
    public final androidx.cardview.widget.CardView cardView2;
    @NonNull
    public final android.widget.TextView simEtebari;
    @NonNull
    public final android.widget.TextView simSabet;

    protected FabCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton btnClose
        , androidx.cardview.widget.CardView cardView2
        , android.widget.TextView simEtebari
        , android.widget.TextView simSabet
    ) {
        // The base binding must be set up with the root and observed-field count before the
        // subclass views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.cardView2 = cardView2;
        this.simEtebari = simEtebari;
        this.simSabet = simSabet;
    }
}
