/*
 * Holds final references to a screen's views, with no bindable variables. The views are a save
 * button, four cards, an icon, an options container, two seek bars, three custom spinners, a
 * switch, a toolbar, seven text views and three dividers. The constructor passes the root and
 * local field count to ViewDataBinding and then stores each view. The references are therefore
 * fixed for the life of the binding, and a subclass only has to hand them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    /**
     * The four cards share the CardView type, so only their parameter position tells them apart.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardOne;
    @NonNull
    public final androidx.cardview.widget.CardView cardTwo;
    @NonNull
    public final androidx.cardview.widget.CardView cardThree;
    @NonNull
    public final androidx.cardview.widget.CardView cardFour;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout optionsContainer;
    /**
     * Both seek bars are plain SeekBar widgets. This class sets neither their range nor any
     * listener.
     */
    @NonNull
    public final android.widget.SeekBar seekBarVolume;
    @NonNull
    public final android.widget.SeekBar seekBarBrightness;
    /**
     * The three spinners are the project's own Spinner type, not android.widget.Spinner.
     */
    @NonNull
    public final org.sollador.android.util.customView.Spinner spinnerLanguage;
    @NonNull
    public final org.sollador.android.util.customView.Spinner spinnerQuality;
    @NonNull
    public final org.sollador.android.util.customView.Spinner spinnerRegion;
    /**
     * A plain android.widget.Switch. Its checked state is not touched here.
     */
    @NonNull
    public final android.widget.Switch switchNotifications;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Seven text views share the AppCompatTextView type, so their order in the constructor is what
     * keeps each field on its intended view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView summaryView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeView;
    @NonNull
    public final android.view.View dividerOne;
    @NonNull
    public final android.view.View dividerTwo;
    @NonNull
    public final android.view.View dividerThree;

    /**
     * Many parameters share a type: cards, spinners, text views and dividers. A reordered call
     * would compile yet attach fields to the wrong views.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton saveButton
        , androidx.cardview.widget.CardView cardOne
        , androidx.cardview.widget.CardView cardTwo
        , androidx.cardview.widget.CardView cardThree
        , androidx.cardview.widget.CardView cardFour
        , android.widget.ImageView iconView
        , android.widget.LinearLayout optionsContainer
        , android.widget.SeekBar seekBarVolume
        , android.widget.SeekBar seekBarBrightness
        , org.sollador.android.util.customView.Spinner spinnerLanguage
        , org.sollador.android.util.customView.Spinner spinnerQuality
        , org.sollador.android.util.customView.Spinner spinnerRegion
        , android.widget.Switch switchNotifications
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView summaryView
        , androidx.appcompat.widget.AppCompatTextView valueView
        , androidx.appcompat.widget.AppCompatTextView hintView
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView footerView
        , androidx.appcompat.widget.AppCompatTextView badgeView
        , android.view.View dividerOne
        , android.view.View dividerTwo
        , android.view.View dividerThree
    ) {
        // The root and field count go to ViewDataBinding first, and every view argument is then
        // stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.iconView = iconView;
        this.optionsContainer = optionsContainer;
        this.seekBarVolume = seekBarVolume;
        this.seekBarBrightness = seekBarBrightness;
        this.spinnerLanguage = spinnerLanguage;
        this.spinnerQuality = spinnerQuality;
        this.spinnerRegion = spinnerRegion;
        this.switchNotifications = switchNotifications;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
