/*
 * Abstract base that holds a single TextView from a layout with no bound variables; a subclass
 * supplies the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

	@NonNull
	public final TextView text;

	public TextBinding(Object bindingComponent, View root, int localFieldCount
		, TextView text
	) {
		super(bindingComponent, root, localFieldCount);
		this.text = text;
	}

}
