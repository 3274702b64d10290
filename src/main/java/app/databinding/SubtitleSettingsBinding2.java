/*
 * Binds a subtitle settings screen. A scroll view sits at the root, and twenty inner views are
 * mapped by id into slots 1 to 20: a guideline, a size label and seek bar, three color rows each
 * with a swatch view and text, language and subtitle lists, and a subtitle switch. The
 * three-argument constructor passes these to IncludedToolbarBinding and keeps the scroll view.
 * setVariable accepts variable id 4 as subtitleEnabled, but executeBindings reads no variables and
 * only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class SubtitleSettingsBinding2 extends IncludedToolbarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets the slot the constructor reads; slot 0 is reserved for the root scroll view.
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.txt_subtitle_size, 2);
    sViewsWithIds.put(R.id.txt_subtitle_size_value, 3);
    sViewsWithIds.put(R.id.sb_subtitle_size, 4);
    sViewsWithIds.put(R.id.txt_subtitle_colors, 5);
    sViewsWithIds.put(R.id.lyt_subtitle_colors, 6);
    sViewsWithIds.put(R.id.lyt_subtitle_color, 7);
    sViewsWithIds.put(R.id.v_subtitle_color, 8);
    sViewsWithIds.put(R.id.txt_subtitle_color, 9);
    sViewsWithIds.put(R.id.lyt_subtitle_outline_color, 10);
    sViewsWithIds.put(R.id.v_subtitle_outline_color, 11);
    sViewsWithIds.put(R.id.txt_subtitle_outline_color, 12);
    sViewsWithIds.put(R.id.lyt_subtitle_background_color, 13);
    sViewsWithIds.put(R.id.v_subtitle_background_color, 14);
    sViewsWithIds.put(R.id.txt_subtitle_background_color, 15);
    sViewsWithIds.put(R.id.txt_language, 16);
    sViewsWithIds.put(R.id.rv_languages, 17);
    sViewsWithIds.put(R.id.txt_subtitle, 18);
    sViewsWithIds.put(R.id.subtitleToggle, 19);
    sViewsWithIds.put(R.id.rv_subtitles, 20);
  }
  // views
  @NonNull
  public final ScrollView scrollView;

  public long mDirtyFlags = -1L;

  public SubtitleSettingsBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twenty-one slots: the root in 0 and the twenty mapped views in 1 to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the invalidate bit; nothing in this class sets 0x1.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 4 is accepted; any other id returns false, and the value is cast to Boolean, so a
    // non-Boolean value for id 4 throws ClassCastException.
    if (4 == variableId) {
      setSubtitleEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitleEnabled(@Nullable Boolean subtitleEnabled) {
    // Stores the value without marking a dirty bit or requesting a rebind.
    this.subtitleEnabled = subtitleEnabled;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is written from a variable, so a bind only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public SubtitleSettingsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of arguments follows the superclass's parameters, not the slot numbers; for
    // example, slot 13 (the background color row) comes second, so these indexes must change
    // together with that constructor.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        );
    // The root from slot 0 is not part of the superclass; it is stored here and its tag is
    // cleared.
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
