/*
 * Abstract base for a row with left and right texts and icons, a subtitle, a progress bar and a
 * container, plus one bindable String. A subclass supplies the seven views through the constructor
 * and implements setText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleText;

    /**
     * getText reads only this field, so a value reaches the getter only if the subclass setter
     * assigns it here. It stays null until then.
     */
    @Bindable
    protected String text;

    public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, ProgressBar progressBar, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }

    /**
     * Each subclass decides how the string reaches the views and how it marks itself dirty.
     */
    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
