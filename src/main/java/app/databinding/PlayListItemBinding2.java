/*
 * Declares the views of a playlist item row (check box, icon, root and title) plus a bindable
 * PlayListItem. The constructor calls ViewDataBinding first and then keeps each view in a final
 * field; subclasses supply the binding logic and set mItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.playList.PlayListItem;

public abstract class PlayListItemBinding2 extends ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textTitle;

    @Bindable
    protected PlayListItem mItem;

    /**
     *
     * @param bindingComponent the binding component
     */
    public PlayListItemBinding2(Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.ImageView imageIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView textTitle) {
        // Java requires the super call first; localFieldCount sets how many observable fields the
        // binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.imageIcon = imageIcon;
        this.rootLayout = rootLayout;
        this.textTitle = textTitle;
    }

    /**
     * Returns the last stored item, possibly null.
     */
    public PlayListItem getItem() {
        return mItem;
    }
}
