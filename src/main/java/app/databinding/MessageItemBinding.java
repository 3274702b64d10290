/*
 * Binds a message row layout to a single ItemMessage variable. The constructor maps the view tree
 * into a seven-slot array, hands the views to the superclass, tags the root and schedules a first
 * pass. Setting the variable raises bit 0x1 of mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and, if
 * either bit was set, copies values from the message into three text views; a null message clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

/**
 * Binding for item_conversation_left.
 */
public class MessageItemBinding extends MessageItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array filled by mapBindings; slot 0 is the root, so six ids take
        // slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.text_date, 5);
        sViewsWithIds.put(R.id.text_body, 6);
    }


    /**
     * Starts with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows it to the invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here must equal the highest slot in sViewsWithIds plus one, or the casts
        // below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because executeBindings treats 0x2 and
            // 0x1 alike through its 0x3 mask.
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
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false so the caller knows this
        // binding has no such variable. A non-ItemMessage object makes the cast throw
        // ClassCastException.
        if (30 == variableId) {
            setVm((org.sollador.android.model.ItemMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable org.sollador.android.model.ItemMessage vm) {
        this.mMessage = vm;
        synchronized (this) {
            // Example: after the constructor the flags are 0x2; setting a message before the first
            // frame makes them 0x3, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 30 hear of the change at once, while the views only change
        // later when the requested rebind runs.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setVm that lands after the snapshot
        // leaves its bit set, so the next pass picks it up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.sollador.android.model.ItemMessage message = this.mMessage;
        // The 0x3 mask covers both the variable bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // The message text has leading and trailing whitespace trimmed; a null text stays null
            // so the view is cleared.
            java.lang.String text = message == null ? null : message.getText();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, text == null ? null : text.trim());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, message == null ? null : message.getCharacterName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBody, message == null ? null : message.dateTime());
        }
    }
}
