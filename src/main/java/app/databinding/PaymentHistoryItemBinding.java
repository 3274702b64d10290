/*
 * Fills a payment history card with a title, a payment date, an expiry date and a price from a
 * PaymentHistory, and hides each text view whose value is null. setPaymentHistory sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings acts only when one of them is set (mask 0x3). It
 * reads the four getters once, turns each null check into a visibility, and then writes text and
 * visibility for all four views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.elbevan.app.R;

import org.sollador.android.model.response.paymentHistory.PaymentHistory;

public class PaymentHistoryItemBinding extends BasePaymentHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three views from the id table take slots 5 to 7. Slots 1 to 4 are the views the
        // layout marks for binding.
        sViewsWithIds.put(R.id.textView8, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.textView14, 7);
    }

    public long mDirtyFlags = -1L;
    /**
     * The root card, taken from slot 0.
     */
    @NonNull
    public final CardView cardView;

    public PaymentHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the four bound text views and the three views from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Changes arrive only through setPaymentHistory and
        // invalidateAll.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.datePaymentView.setTag(null);
        this.expireDateView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // 21 matches the id setPaymentHistory reports. Any other id returns false.
        if (21 == variableId) {
            setPaymentHistory((PaymentHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a setter call made during the pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentHistory paymentHistory = this.paymentHistory;
        String stringPaymentHistoryDatePayment = null;
        String stringPaymentHistoryPrice = null;
        String stringTitleValue = null;
        String stringPaymentHistoryExpireDate = null;
        int datePaymentVisibility = 0;
        int priceVisibility = 0;
        int titleVisibility = 0;
        int expireDateVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null history leaves all four strings null. Every null check below is then true,
            // and all four views are hidden.
            if (paymentHistory != null) {
                // read paymentHistory.getDatePayment()
                stringPaymentHistoryDatePayment = paymentHistory.getDatePayment();
                // read paymentHistory.getPrice()
                stringPaymentHistoryPrice = paymentHistory.getPrice();
                // read paymentHistory.getTitle()
                stringTitleValue = paymentHistory.getTitle();
                // read paymentHistory.getExpireDate()
                stringPaymentHistoryExpireDate = paymentHistory.getExpireDate();
            }
            // read paymentHistory.getDatePayment() == null
            boolean datePaymentNull = false;
            // read paymentHistory.getPrice() == null
            boolean priceNull = false;
            // read paymentHistory.getTitle() == null
            boolean titleNull = false;
            // read paymentHistory.getExpireDate() == null
            boolean expireDateNull = false;


            // Only null hides a view. An empty string is not null, so its view stays VISIBLE with
            // empty text.
            datePaymentNull = (stringPaymentHistoryDatePayment) == (null);
            priceNull = (stringPaymentHistoryPrice) == (null);
            titleNull = (stringTitleValue) == (null);
            expireDateNull = (stringPaymentHistoryExpireDate) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (datePaymentNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (priceNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (expireDateNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read paymentHistory.getDatePayment() == null ? View.GONE : View.VISIBLE
            datePaymentVisibility = ((datePaymentNull) ? (View.GONE) : (View.VISIBLE));
            // read paymentHistory.getPrice() == null ? View.GONE : View.VISIBLE
            priceVisibility = ((priceNull) ? (View.GONE) : (View.VISIBLE));
            // read paymentHistory.getTitle() == null ? View.GONE : View.VISIBLE
            titleVisibility = ((titleNull) ? (View.GONE) : (View.VISIBLE));
            // read paymentHistory.getExpireDate() == null ? View.GONE : View.VISIBLE
            expireDateVisibility = ((expireDateNull) ? (View.GONE) : (View.VISIBLE));
        }
        // With title "Gold" and a null price, titleView shows "Gold" and stays VISIBLE, while
        // priceView is given null text and set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.datePaymentView, stringPaymentHistoryDatePayment);
            this.datePaymentView.setVisibility(datePaymentVisibility);
            TextViewBindingAdapter.setText(this.expireDateView, stringPaymentHistoryExpireDate);
            this.expireDateView.setVisibility(expireDateVisibility);
            TextViewBindingAdapter.setText(this.priceView, stringPaymentHistoryPrice);
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.titleView, stringTitleValue);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    /**
     * Stores the history and sets bit 0x1 under the lock. It then reports property 21 and
     * schedules executeBindings, which rebinds all four views.
     */
    public void setPaymentHistory(@Nullable PaymentHistory PaymentHistory) {
        this.paymentHistory = PaymentHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

}
