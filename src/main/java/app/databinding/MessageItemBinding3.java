/*
 * Binds a message row to an ItemMessage. setItemMessage stores the message, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings reads the message's text, date-time
 * string and character name and writes them into three text views. The constructor maps eight
 * slots, fills the superclass fields, keeps the ConstraintLayout root and clears the tags of the
 * four views it binds. invalidateAll sets 0x2, so the mask 0x3 runs the text update for a new
 * message and for a full refresh alike.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

public class MessageItemBinding3 extends MessageItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 are found by resource id. The root and the three text views in slots 0 to 3
        // are found by their layout tags.
        sViewsWithIds.put(R.id.lyt_message, 4);
        sViewsWithIds.put(R.id.lyt_progress, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.ic_retry, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MessageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MessageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the three text views among the children have their tags cleared, because they are
        // the only views executeBindings writes.
        this.textTitle.setTag(null);
        this.textDate.setTag(null);
        this.textBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit, which the 0x3 mask in executeBindings
            // also covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // id of the layout's binding variable
        switch (variableId) {
            // Casting means a value of another type passed for id 30 throws ClassCastException.
            case 30: {
                setItemMessage((org.sollador.android.model.ItemMessage) variable);
                return true;
            }
        }
        return false;
    }

    public void setItemMessage(@Nullable org.sollador.android.model.ItemMessage itemMessage) {
        this.mMessage = itemMessage;
        synchronized (this) {
            // OR keeps the 0x2 still pending from construction, so the first pass sees 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItemMessage racing this pass flags a new
        // rebind instead of losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four strings stay null when the message is null. The trimmed text also stays null
        // when getText returns null, and the views are then given null.
        java.lang.String itemMessageTextTrim = null;
        org.sollador.android.model.ItemMessage itemMessage = this.mMessage;
        java.lang.String itemMessageDateTime = null;
        java.lang.String itemMessageText = null;
        java.lang.String itemMessageCharacterName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (itemMessage != null) {
                // read itemMessage.text
                itemMessageText = itemMessage.getText();
                // read itemMessage.dateTime()
                itemMessageDateTime = itemMessage.dateTime();
                // read itemMessage.characterName
                itemMessageCharacterName = itemMessage.getCharacterName();
            }


            // trim drops leading and trailing whitespace; for example, "  hello \n" becomes
            // "hello". The null check keeps a missing text from throwing.
            if (itemMessageText != null) {
                // read itemMessage.text.trim()
                itemMessageTextTrim = itemMessageText.trim();
            }
        }
        // Same mask as the reads above, so the views are written exactly when the values were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemMessageTextTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, itemMessageCharacterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBody, itemMessageDateTime);
        }
    }
}
