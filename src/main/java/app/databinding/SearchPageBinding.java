/*
 * Exposes the search screen's views as public final fields, set once by the subclass constructor
 * and never reassigned. One field, noInternetLayout, is a ButtonBarBinding for an included layout
 * rather than a view, so callers reach the include's views through it. SearchBindingImpl registers
 * that field as a contained binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the search screen (fragment_search); the concrete binding finds the views and fills them in.
 */
public abstract class SearchPageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final android.widget.ImageView imageSearchFilter;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmptySearchContainer;
    /**
     * This is a binding object, not a view. In SearchBindingImpl its lifecycle owner, invalidation
     * and rebinding are driven by the owning binding.
     */
    @NonNull
    public final ButtonBarBinding noInternetLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.ImageView scrollTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContainer;

    protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText editText
        , android.widget.ImageView imageSearchFilter
        , android.widget.ImageView imgBack
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmptySearchContainer
        , ButtonBarBinding noInternetLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.ImageView scrollTop
        , androidx.constraintlayout.widget.ConstraintLayout searchContainer
    ) {
        // Stores the nine arguments in parameter order. The three ImageViews share a type, as do
        // the two ConstraintLayouts, so a swapped argument would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageSearchFilter = imageSearchFilter;
        this.imgBack = imgBack;
        this.layoutEmptySearchContainer = layoutEmptySearchContainer;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.scrollTop = scrollTop;
        this.searchContainer = searchContainer;
    }
}
