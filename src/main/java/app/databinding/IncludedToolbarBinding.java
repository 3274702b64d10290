/*
 * Declares the twenty views of a settings layout as public final fields, plus one bindable flag,
 * subtitleEnabled. A concrete subclass finds the views in the inflated layout and passes them to
 * the constructor, which stores each one; it also supplies setSubtitleEnabled, the public way to
 * change the flag. Callers use the views straight from the fields and read the flag through
 * getSubtitleEnabled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the language and subtitle panel (layout_language_subtitle); the concrete binding finds the views and fills them in.
 */
public abstract class IncludedToolbarBinding extends ViewDataBinding {
    /**
     * A Guideline is an invisible ConstraintLayout anchor; it is exposed like the others but draws
     * nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnBackgroundColor;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnSubtitleColor;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lytSubtitleColors;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat btnOutlineColor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLanguages;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSubtitles;
    /**
     * AppCompatSeekBar is an ordinary SeekBar subclass; nothing here sets its range or listens to
     * it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekBarSubtitleSize;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSubtitle;
    @NonNull
    public final android.widget.TextView txtLanguage;
    @NonNull
    public final android.widget.TextView txtSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleBackgroundColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleColors;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleOutlineColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleSizeTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSubtitleSize;
    @NonNull
    public final android.view.View viewBackgroundColor;
    @NonNull
    public final android.view.View viewSubtitleColor;
    @NonNull
    public final android.view.View viewOutlineColor;

    @Bindable
    protected Boolean subtitleEnabled;

    /**
     * Arguments are positional and many share a type, such as the two RecyclerViews, the four
     * LinearLayoutCompats and the six AppCompatTextViews, so passing them out of order still
     * compiles but fills the wrong fields.
     */
    protected IncludedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.LinearLayoutCompat btnBackgroundColor
        , androidx.appcompat.widget.LinearLayoutCompat btnSubtitleColor
        , androidx.appcompat.widget.LinearLayoutCompat lytSubtitleColors
        , androidx.appcompat.widget.LinearLayoutCompat btnOutlineColor
        , androidx.recyclerview.widget.RecyclerView recyclerLanguages
        , androidx.recyclerview.widget.RecyclerView recyclerSubtitles
        , androidx.appcompat.widget.AppCompatSeekBar seekBarSubtitleSize
        , androidx.appcompat.widget.SwitchCompat switchSubtitle
        , android.widget.TextView txtLanguage
        , android.widget.TextView txtSubtitle
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleBackgroundColor
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleColor
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleColors
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleOutlineColor
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleSizeTitle
        , androidx.appcompat.widget.AppCompatTextView txtSubtitleSize
        , android.view.View viewBackgroundColor
        , android.view.View viewSubtitleColor
        , android.view.View viewOutlineColor
    ) {
        // The local field count comes from the subclass and tells the base class how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.btnBackgroundColor = btnBackgroundColor;
        this.btnSubtitleColor = btnSubtitleColor;
        this.lytSubtitleColors = lytSubtitleColors;
        this.btnOutlineColor = btnOutlineColor;
        this.recyclerLanguages = recyclerLanguages;
        this.recyclerSubtitles = recyclerSubtitles;
        this.seekBarSubtitleSize = seekBarSubtitleSize;
        this.switchSubtitle = switchSubtitle;
        this.txtLanguage = txtLanguage;
        this.txtSubtitle = txtSubtitle;
        this.txtSubtitleBackgroundColor = txtSubtitleBackgroundColor;
        this.txtSubtitleColor = txtSubtitleColor;
        this.txtSubtitleColors = txtSubtitleColors;
        this.txtSubtitleOutlineColor = txtSubtitleOutlineColor;
        this.txtSubtitleSizeTitle = txtSubtitleSizeTitle;
        this.txtSubtitleSize = txtSubtitleSize;
        this.viewBackgroundColor = viewBackgroundColor;
        this.viewSubtitleColor = viewSubtitleColor;
        this.viewOutlineColor = viewOutlineColor;
    }

    /**
     * Abstract, so how the value is stored and how it reaches the views is up to the subclass.
     */
    public abstract void setSubtitleEnabled(@Nullable Boolean subtitleEnabled);

    @Nullable
    public Boolean getSubtitleEnabled() {
        // May return null; unboxing a null result into a boolean throws NullPointerException.
        return subtitleEnabled;
    }
}
