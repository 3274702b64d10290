/*
 * Assigns the given AppExecutors to a FragmentLottery's appExecutors field, overwriting any
 * previous value.
 */
package app.details;

import org.sollador.android.ui.fragment.club.lottery.FragmentLottery;

import app.adapter.AppExecutors;

public final class LotteryModelSetter {
    public static void setModel(FragmentLottery viewModel, AppExecutors appExecutors) {
        viewModel.appExecutors = appExecutors;
    }
}
