/*
 * Binds a Language to a row with a name text and a check icon. The name is shown as text, and the
 * icon is visible only when the language is selected. setLanguage stores the value, marks bit 0x1
 * and requests a rebind. executeBindings then clears the flags and writes both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.sollador.android.player.model.Language;

public class LanguageItemBinding extends LanguageSelectorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;

    public LanguageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the container at 0, the name text at 1 and the check icon at 2.
        // The layout has no includes or id-only views, hence the null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.checkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with 0x1 it forms the 0x3 mask that
                // executeBindings tests, so either bit refreshes both views.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and any other id returns false. A value that is not a Language
        // throws ClassCastException.
        if (30 == variableId) {
            setLanguage((Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable Language Language) {
        this.language = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Language language = this.language;
        java.lang.String languageName = null;
        int languageSelectedViewVISIBLEGONE = 0;
        boolean languageIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null language leaves the name null and the selection false, so the check icon
                // becomes GONE.
                if (language != null) {
                    // read Language.name
                    languageName = language.getName();
                    // read Language.isSelected
                    languageIsSelected = language.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(languageIsSelected) {
                        // The branch bits 0x8 and 0x4 are set only on the local copy and are not
                        // tested afterwards.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Language.isSelected ? View.VISIBLE : View.GONE
                languageSelectedViewVISIBLEGONE = ((languageIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkIcon.setVisibility(languageSelectedViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, languageName);
        }
    }
}
