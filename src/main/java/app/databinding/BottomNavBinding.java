/*
 * Abstract binding base holding the single `BottomNavigationView` of a bottom-navigation layout;
 * subclasses pass it in and no bindable variable is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavView;

    public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor parameter name differs from the field; both refer to the same view.
        this.bottomNavView = bottomNavigation;
    }
}
