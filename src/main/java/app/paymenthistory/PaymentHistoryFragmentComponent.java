/*
 * Declares the single injection call that inject casts the fragment's component to.
 */
package app.paymenthistory;

import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistory;

public interface PaymentHistoryFragmentComponent {
    void injectFragment(FragmentPaymentHistory fragment);
}
