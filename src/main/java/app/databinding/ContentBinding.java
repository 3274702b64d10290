/*
 * Abstract data-binding base for a layout with one title text view and a bindable Content value.
 * It stores the view reference it is given, and the protected field holds the Content that a
 * subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Content mContent;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

    /**
     * Returns the stored field directly, so it is null until mContent is assigned.
     */
    public Content getContent() {
        return mContent;
    }
}
