/*
 * Holds the views of a layout with a toolbar, back and close buttons, four images, four texts, a
 * progress bar and a RecyclerView inside a content layout, plus a single bindable loading flag. A
 * concrete subclass locates the views and passes them to the constructor, which stores each once,
 * and the subclass supplies any binding logic. getLoading reads back whatever flag value has been
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding3 extends ViewDataBinding {

    /**
     * Nullable Boolean, null until something stores a value; code that unboxes getLoading's result
     * must check for null or it throws NullPointerException.
     */
    @Bindable
    protected Boolean loading;

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;

    /**
     * Several parameters share a type (ImageView, TextView, AppCompatImageView), so swapping two
     * of them compiles but binds the wrong view.
     */
    public ToolbarRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , AppCompatImageView closeButton
            , ImageView imageOne
            , ImageView imageTwo
            , AppCompatImageView imageThree
            , ImageView imageFour
            , ConstraintLayout contentLayout
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , Toolbar toolbar
            , TextView textOne
            , TextView textTwo
            , TextView textThree
            , TextView textFour
             ) {
        // The base class gets the component, root view and observed-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Returns the stored flag as is, null included.
     */
    public Boolean getLoading() {
        return loading;
    }
}
