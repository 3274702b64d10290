/*
 * Exposes the icon, root layout and title of a header item as final fields filled by a subclass.
 * No bindable variable is declared, so this class writes nothing into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The root layout is passed in like the other views rather than looked up, so the caller
     * decides which view fills each field.
     */
    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageIcon, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}
