/*
 * Abstract holder for a list dialog's views: a container, a RecyclerView and positive and negative
 * buttons. Each is assigned once in the constructor and is final after that. No bindable variables
 * are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public ListDialogBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton positiveButton
            , MaterialButton negativeButton
            , ConstraintLayout container
            , RecyclerView recyclerView

    ) {
        // localFieldCount is the number of observable fields that a subclass watches. It is passed
        // straight to the base class.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }

}
