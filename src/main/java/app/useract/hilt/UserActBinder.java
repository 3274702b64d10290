/*
 * Stores the given AppExecutors in a FragmentUserAct's public appExecutors field and sets nothing
 * else.
 */
package app.useract.hilt;

import org.sollador.android.ui.fragment.userAct.FragmentUserAct;

import app.adapter.AppExecutors;

public final class UserActBinder {
  public static void setViewModelFactory(
      FragmentUserAct injectTarget, AppExecutors appExecutors) {
    injectTarget.appExecutors = appExecutors;
  }
}
