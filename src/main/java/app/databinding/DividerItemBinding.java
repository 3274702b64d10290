/*
 * Abstract base that holds a divider view, an icon and a label from one item layout; it has no
 * bound variables, and a subclass supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView label;
	// views
	@NonNull
	public final View divider;

	public DividerItemBinding(Object bindingComponent, View root, int localFieldCount
		, View divider
		, ImageView icon
		, TextView label
	) {
		super(bindingComponent, root, localFieldCount);
		this.divider = divider;
		this.icon = icon;
		this.label = label;
	}

}
