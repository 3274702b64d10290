package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a spinner item (layout_custom_view_spinner_item); the concrete binding finds the views and fills them in.
 */
public abstract class LayoutCustomViewSpinnerItemBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected Integer mIndex;

    protected LayoutCustomViewSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setIndex(@Nullable Integer index);

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }
}
