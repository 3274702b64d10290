package newsdetails;

import c8.a_2;

import l7.b;

public final class NewsDetailsViewModelKey implements a_2 {
  public static String getViewModelKey() {
    return b.d(NewsDetailsViewModelName.getViewModelName());
  }
}
