/*
 * Base for bindings that show a title beside an image: it holds an ImageView and a TextView and a
 * bindable title string. Subclasses supply setTitle, and getTitle returns whatever value was last
 * stored in the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
  @Bindable
  protected String title;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Each subclass decides how a new title is stored and when the views are rebound.
   */
  public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }
}
