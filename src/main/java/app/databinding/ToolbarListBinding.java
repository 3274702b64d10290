/*
 * Abstract base for a screen with a toolbar and a list, holding the back button, action and logo
 * images, a progress bar, a RecyclerView, the Toolbar and its title and subtitle TextViews; a
 * subclass supplies the views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {

	@NonNull
	public final ImageButton back;
	@NonNull
	public final AppCompatImageView action;
		@NonNull
		public final RecyclerView list;
		@NonNull
		public final ProgressBar progress;
			@NonNull
			public final TextView subtitle;
			@NonNull
			public final TextView title;
			@NonNull
			public final Toolbar toolbar;
			@NonNull
			public final AppCompatImageView logo;

	/**
	 * Subclasses must pass views in this parameter order, which differs from the order the fields
	 * are declared; action and logo share a type, so swapping them would still compile.
	 */
	public ToolbarListBinding(Object bindingComponent, View root, int localFieldCount
		, ImageButton back
		, AppCompatImageView action
		, AppCompatImageView logo
		, ProgressBar progress
		, RecyclerView list
		, Toolbar toolbar
		, TextView title
		, TextView subtitle
	) {
		super(bindingComponent, root, localFieldCount);
		this.back = back;
		this.logo = logo;
		this.action = action;
		this.progress = progress;
		this.list = list;
		this.toolbar = toolbar;
		this.title = title;
		this.subtitle = subtitle;
	}

}
