/*
 * Holds final references to a floating close button and four text views of one layout, set once by
 * a subclass through the protected constructor; it declares no bindable variables, so the caller
 * fills and wires the views itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the image source chooser (fragment_image_source_chooser); the concrete binding finds the views and fills them in.
 */
public abstract class NavDrawerBindingBase2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton btnClose;
    @NonNull
    public final android.widget.TextView navCamera;
    @NonNull
    public final android.widget.TextView navDelete;
    @NonNull
    public final android.widget.TextView navGallery;
    @NonNull
    public final android.widget.TextView navOpen;

    protected NavDrawerBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton btnClose
        , android.widget.TextView navCamera
        , android.widget.TextView navDelete
        , android.widget.TextView navGallery
        , android.widget.TextView navOpen
    ) {
        // The four text views share one type, so their order must match what the subclass passes;
        // a swap would compile and bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.navCamera = navCamera;
        this.navDelete = navDelete;
        this.navGallery = navGallery;
        this.navOpen = navOpen;
    }
}
