/*
 * Abstract base for a content item layout. It holds final references to the card, image, badge,
 * icon and text views and keeps a bindable Content variable. A subclass inflates the layout, hands
 * the views to this constructor and implements setContent. getContent returns whatever the
 * subclass last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.content.Content;

public abstract class ContentItemBinding2 extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView badge;
	@NonNull
	public final CardView card;
	@NonNull
	public final ImageView cover;
		@NonNull
		public final TextView subtitle;
		@NonNull
		public final ImageView thumbnail;
		@NonNull
		public final TextView title;
	@NonNull
	public final ImageView icon;
	// variables
	@Bindable
	protected Content content;
	// views
	@NonNull
	public final ConstraintLayout root;
		@NonNull
		public final TextView summary;

	/**
	 * root goes to ViewDataBinding as the layout root, while root1 is the ConstraintLayout kept in
	 * the field named root; a caller may pass the same view for both or two different views.
	 */
	public ContentItemBinding2(Object bindingComponent, View root, int localFieldCount
		, CardView card
		, ImageView cover
		, ImageView thumbnail
		, AppCompatImageView badge
		, ImageView icon
		, ConstraintLayout root1
		, TextView title
		, TextView subtitle
		, TextView summary
	) {
		super(bindingComponent, root, localFieldCount);
		this.card = card;
		this.cover = cover;
		this.thumbnail = thumbnail;
		this.badge = badge;
		this.icon = icon;
		this.root = root1;
		this.title = title;
		this.subtitle = subtitle;
		this.summary = summary;
	}

	/**
	 * Implementations are expected to store the value in content and schedule a rebind; until one
	 * is set, getContent returns null.
	 */
	public abstract void setContent(@Nullable Content content);

    @Nullable
    public Content getContent() {
        return content;
    }
}
