/*
 * Holds a linear container and a text view for one language entry, plus a bindable Language field.
 * Only a getter is declared, so the field is set by code outside this class and reads null until
 * then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.player.model.Language;

public abstract class LanguageSelectorBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    // variables
    @Bindable
    protected Language language;

    /**
     * The views are stored as given in final fields.
     */
    public LanguageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatTextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
    }

    public Language getLanguage() {
        return language;
    }
}
