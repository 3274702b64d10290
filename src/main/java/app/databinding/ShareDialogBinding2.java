/*
 * Holds thirteen views of one layout as public final fields for a subclass to fill: a
 * FloatingActionButton, a FrameLayout and eleven LinearLayouts. It declares no binding variables.
 * Callers reach the views through these fields once the subclass constructor has run, and none of
 * the fields is reassigned afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the share dialog (share_dialog); the concrete binding finds the views and fills them in.
 */
public abstract class ShareDialogBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton btnClose;
    @NonNull
    public final android.widget.FrameLayout cvRoot;
    @NonNull
    public final android.widget.LinearLayout lnBale;
    @NonNull
    public final android.widget.LinearLayout lnDirectInstagram;
    @NonNull
    public final android.widget.LinearLayout lnEitta;
    @NonNull
    public final android.widget.LinearLayout lnIgap;
    @NonNull
    public final android.widget.LinearLayout lnListItem;
    @NonNull
    public final android.widget.LinearLayout lnShareClipboard;
    @NonNull
    public final android.widget.LinearLayout lnShareMore;
    @NonNull
    public final android.widget.LinearLayout lnShareSms;
    @NonNull
    public final android.widget.LinearLayout lnShareTelegram;
    @NonNull
    public final android.widget.LinearLayout lnShareWhatsapp;
    @NonNull
    public final android.widget.LinearLayout lnSorosh;

    protected ShareDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton btnClose
        , android.widget.FrameLayout cvRoot
        , android.widget.LinearLayout lnBale
        , android.widget.LinearLayout lnDirectInstagram
        , android.widget.LinearLayout lnEitta
        , android.widget.LinearLayout lnIgap
        , android.widget.LinearLayout lnListItem
        , android.widget.LinearLayout lnShareClipboard
        , android.widget.LinearLayout lnShareMore
        , android.widget.LinearLayout lnShareSms
        , android.widget.LinearLayout lnShareTelegram
        , android.widget.LinearLayout lnShareWhatsapp
        , android.widget.LinearLayout lnSorosh
    ) {
        // The thirteen arguments are stored in parameter order. Eleven of them share the
        // LinearLayout type, so a subclass that passes them in another order still compiles, but
        // lnShareClipboard would then hold another row's view. The order here and in the subclass
        // must be kept in step.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.cvRoot = cvRoot;
        this.lnBale = lnBale;
        this.lnDirectInstagram = lnDirectInstagram;
        this.lnEitta = lnEitta;
        this.lnIgap = lnIgap;
        this.lnListItem = lnListItem;
        this.lnShareClipboard = lnShareClipboard;
        this.lnShareMore = lnShareMore;
        this.lnShareSms = lnShareSms;
        this.lnShareTelegram = lnShareTelegram;
        this.lnShareWhatsapp = lnShareWhatsapp;
        this.lnSorosh = lnSorosh;
    }
}
