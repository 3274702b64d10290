/*
 * Concrete binding for a settings screen built from the id map alone. It covers a toolbar with its
 * title and ic_back image, the cards card_quality, card_subtitle, card_voice and card_brightness,
 * and the spinners sp_quality, sp_subtitle_language and sp_subtitle_size. It also covers the
 * switch sw_subtitle, the seek bars sb_voice and sb_brightness, several text views, three plain
 * views and btn_ok. No view carries a binding expression, so the binding holds no variables, and
 * executeBindings only clears the dirty flag that the constructor's invalidateAll sets. The view
 * fields themselves are declared in SettingsBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerSettingsBinding2 extends SettingsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each of the 24 ids gets its own slot from 1 to 24, with slot 0 kept for the root, which is
    // why mapBindings is called with 25.
    sViewsWithIds.put(ir.elbevan.app.R.id.toolbar, 1);
    sViewsWithIds.put(ir.elbevan.app.R.id.txt_toolbar_title, 2);
    sViewsWithIds.put(ir.elbevan.app.R.id.ic_back, 3);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_1, 4);
    sViewsWithIds.put(ir.elbevan.app.R.id.card_quality, 5);
    sViewsWithIds.put(ir.elbevan.app.R.id.sp_quality, 6);
    sViewsWithIds.put(ir.elbevan.app.R.id.v1, 7);
    sViewsWithIds.put(ir.elbevan.app.R.id.card_subtitle, 8);
    sViewsWithIds.put(ir.elbevan.app.R.id.relative, 9);
    sViewsWithIds.put(ir.elbevan.app.R.id.sw_subtitle, 10);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_2, 11);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_3, 12);
    sViewsWithIds.put(ir.elbevan.app.R.id.sp_subtitle_language, 13);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_4, 14);
    sViewsWithIds.put(ir.elbevan.app.R.id.sp_subtitle_size, 15);
    sViewsWithIds.put(ir.elbevan.app.R.id.v2, 16);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_5, 17);
    sViewsWithIds.put(ir.elbevan.app.R.id.card_voice, 18);
    sViewsWithIds.put(ir.elbevan.app.R.id.sb_voice, 19);
    sViewsWithIds.put(ir.elbevan.app.R.id.v3, 20);
    sViewsWithIds.put(ir.elbevan.app.R.id.tv_6, 21);
    sViewsWithIds.put(ir.elbevan.app.R.id.card_brightness, 22);
    sViewsWithIds.put(ir.elbevan.app.R.id.sb_brightness, 23);
    sViewsWithIds.put(ir.elbevan.app.R.id.btn_ok, 24);
  }
  @NonNull
  public final ConstraintLayout root;

  public PlayerSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and fills a 25-element array with the root and each view
    // it finds by id, using the slot numbers from the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public PlayerSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow SettingsBinding's constructor order, not slot order. For example, the first
    // argument is the button in slot 24, and the last three are the plain views in slots 7, 16 and
    // 20. Swapping two arguments of the same type, such as the CardViews, would still compile but
    // would wire the wrong views.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.SeekBar) bindings[23]
        , (android.widget.SeekBar) bindings[19]
        , (org.sollador.android.util.customView.Spinner) bindings[6]
        , (org.sollador.android.util.customView.Spinner) bindings[13]
        , (org.sollador.android.util.customView.Spinner) bindings[15]
        , (android.widget.Switch) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[20]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag, and setRootTag then stores this binding on the root, so the binding
    // can later be looked up from that view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings report true until the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, clearing the flag under the lock is the whole bind pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
