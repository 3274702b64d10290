/*
 * Holds typed references to the views of an attachment list row and the AttachmentListItem bound
 * to it. It is an abstract ViewDataBinding, so a subclass completes it. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores each view as given.
 * getAttachment returns whatever is currently in mAttachment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.AttachmentListItem;

public abstract class AttachmentItemBinding extends ViewDataBinding {
  @Bindable
  protected AttachmentListItem mAttachment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View separator;

  public AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView thumbnail, ImageView preview, View divider, TextView nameText,
      TextView sizeText, TextView dateText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.preview = preview;
    this.divider = divider;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.separator = separator;
  }

    public AttachmentListItem getAttachment() {
        return mAttachment;
    }
}
