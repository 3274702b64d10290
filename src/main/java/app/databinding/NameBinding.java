/*
 * Abstract base for a layout with one icon image and a bindable String name. setName is left to
 * the subclass, and getName returns the protected field, so it reflects whatever that setter
 * stored, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @Bindable
    protected String name;

    public NameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }

    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }
}
