/*
 * Holds the views of a toolbar-topped list layout. A concrete subclass resolves the back button,
 * list, toolbar and title, and the constructor stores each in a final field once the base binding
 * is built. No variables or binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding6 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;


    public ToolbarListBinding6(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageButton backButton
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView titleText
    ) {
        // The base binding is set up first, with its observed-field count, before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
