/*
 * Abstract ViewDataBinding for a content poster cell. It holds icon, poster, thumbnail, banner,
 * badge, divider, container and label views plus three bindable values: a Content, a title and a
 * subtitle. The constructor forwards to ViewDataBinding and stores the views. The getters return
 * the protected fields directly, but the three setters are abstract, so storing a value and
 * requesting a rebind are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import org.sollador.android.model.response.content.Content;

public abstract class ContentPosterBinding extends ViewDataBinding {
  /**
   * Read back by getContent. Nothing in this class writes it; a subclass implementing setContent
   * can.
   */
  @Bindable
  protected Content mContent;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView label;

  public ContentPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ShapeableImageView poster, ShapeableImageView thumbnail,
      ShapeableImageView banner, ImageView badge, View divider, ConstraintLayout container,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.poster = poster;
    this.thumbnail = thumbnail;
    this.banner = banner;
    this.badge = badge;
    this.divider = divider;
    this.container = container;
    this.label = label;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Each abstract setter accepts null; a subclass supplies the implementation.
   */
  public abstract void setContent(@Nullable Content content);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public Content getContent() {
        return mContent;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
}
