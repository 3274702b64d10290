/*
 * Abstract base for a user profile layout, holding an avatar, a logo, a ConstraintLayout and title
 * and subtitle TextViews, plus a bindable User variable. A subclass implements setUser, and
 * getUser returns whatever it stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.core.model.User;

public abstract class UserProfileBinding2 extends ViewDataBinding {

	@NonNull
	public final ImageView avatar;
	@NonNull
	public final ImageView logo;
	// variables
	@Bindable
	protected User user;
	// views
	@NonNull
	public final ConstraintLayout root;
		@NonNull
		public final TextView subtitle;
		@NonNull
		public final TextView title;

	/**
	 * root is the layout root given to ViewDataBinding, while root1 is the ConstraintLayout kept
	 * in the field named root.
	 */
	public UserProfileBinding2(Object bindingComponent, View root, int localFieldCount
		, ImageView avatar
		, ImageView logo
		, ConstraintLayout root1
		, TextView title
		, TextView subtitle
	) {
		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;
		this.logo = logo;
		this.root = root1;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * Implementations are expected to store the value in user and schedule a rebind; getUser
	 * returns null until then.
	 */
	public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return user;
    }
}
