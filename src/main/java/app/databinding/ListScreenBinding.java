/*
 * Declares the abstract binding for a list screen. It holds a recycler list, a progress bar, a
 * content group, title and subtitle texts, an icon, a close image, an action button, a toolbar,
 * two ConstraintLayouts and the binding of an included toolbar layout. Subclasses pass these into
 * the constructor, which keeps each in a public final field. There are no bindable variables, so
 * the class only exposes views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;

    /**
     * Holds the binding of an included layout rather than a view; that layout's views are reached
     * through this field.
     */
    @NonNull
    public final ButtonBarBinding toolbarInclude;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.TextView txtSubtitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The remaining arguments are stored
     * unchanged in the field of the same name.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.button.MaterialButton btnAction,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.constraintlayout.widget.Group groupContent,
        androidx.appcompat.widget.AppCompatImageView imgIcon,
        androidx.appcompat.widget.AppCompatImageView imgClose,
        ButtonBarBinding toolbarInclude,
        androidx.constraintlayout.widget.ConstraintLayout layoutContent,
        android.widget.ProgressBar progressBar,
        androidx.recyclerview.widget.RecyclerView recyclerList,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView txtTitle,
        android.widget.TextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.container = container;
        this.groupContent = groupContent;
        this.imgIcon = imgIcon;
        this.imgClose = imgClose;
        this.toolbarInclude = toolbarInclude;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
    }
}
