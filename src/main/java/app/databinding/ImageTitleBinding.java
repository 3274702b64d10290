/*
 * Abstract binding base for an image-with-title layout; it stores an image view, its
 * `ConstraintLayout` and a text view, with no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView;

    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout constraintLayout
        , TextView textView
    ) {
        // All three references are fixed once here; subclasses must supply them already looked up.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }
}
