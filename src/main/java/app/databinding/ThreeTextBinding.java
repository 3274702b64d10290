/*
 * Holds three text views for a layout with no bound variables. Subclasses pass the views in, and
 * this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;

    /**
     * The first and third views share a type, so swapping those two arguments compiles and binds
     * the wrong views.
     */
    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , android.widget.TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
