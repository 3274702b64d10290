/*
 * Holds the four views of a layout with a back button, a toolbar, a RecyclerView and a title text,
 * and declares no variables. A concrete subclass passes the located views to the constructor,
 * which stores each in a final field for callers to use directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding4 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;


    /**
     * Arguments must come in this order; the four types differ, so a misordered call fails to
     * compile.
     */
    public ToolbarListBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , Toolbar toolbar
            , RecyclerView recyclerView
            , AppCompatTextView titleText
             ) {
        // The base class is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
