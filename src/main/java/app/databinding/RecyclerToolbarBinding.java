/*
 * Abstract holder for a layout with a toolbar and title text, an image view, a linear layout and a
 * recycler view, with no bindable variables. The constructor hands the binding component, root and
 * observed field count to the base class. It then stores the five views in final fields that
 * callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
	public RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ImageView imageView
            , LinearLayoutCompat linearLayout
            , Toolbar toolbar
            , TextView titleText
        ) {
		super(_bindingComponent, _root, _localFieldCount);
        // All five fields are final, so this constructor is the only place they can be set.
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
