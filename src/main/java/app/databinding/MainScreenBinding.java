/*
 * Abstract holder for the main screen's views: a toolbar with a back button and a title, a tab
 * layout, a ViewFlipper, and two RecyclerViews, one named for a list and one for a grid.
 * Subclasses pass every view in through the constructor. All the fields are final, so this binding
 * cannot point at a different view. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final RecyclerView itemsGrid;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewFlipper viewFlipper;

    public MainScreenBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageButton backButton
            , RecyclerView itemsList
            , RecyclerView itemsGrid
            , TabLayout tabLayout
            , Toolbar toolbar
            , TextView titleText
            , ViewFlipper viewFlipper

    ) {
        // The base class receives the count of observable fields that the subclass watches, and
        // the views are then stored in the given order.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.itemsList = itemsList;
        this.itemsGrid = itemsGrid;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewFlipper = viewFlipper;
    }

}
