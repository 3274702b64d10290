/*
 * Abstract base for a search form layout, holding a button, a card, an input field, a progress bar
 * and a message TextView; it has no bound variables and a subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SearchFormBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatButton button;
	@NonNull
	public final MaterialCardView card;
	@NonNull
	public final EditText input;
	@NonNull
	public final TextView message;
	@NonNull
	public final ProgressBar progress;

	/**
	 * The parameter order (button, card, input, progress, message) is the order subclasses must
	 * pass the views in, which differs from the order the fields are declared.
	 */
	public SearchFormBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatButton button
		, MaterialCardView card
		, EditText input
		, ProgressBar progress
		, TextView message
	) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.card = card;
		this.input = input;
		this.progress = progress;
		this.message = message;
	}

}
