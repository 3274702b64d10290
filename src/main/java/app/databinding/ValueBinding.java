/*
 * Defines an abstract binding with no views of its own. It holds two bindable values, an Integer
 * number and a String text, each read through its getter and null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ValueBinding extends ViewDataBinding {
    @Bindable

    protected Integer number;
    @Bindable

    protected String text;

    public ValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Integer getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
