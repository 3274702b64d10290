/*
 * Static setters write an executor and a permission repository directly into a content details
 * fragment's fields, replacing any earlier values.
 */
package app.navigation5;

import app.adapter.AppExecutors;
import app.adapter.AppPermissionRepository;

import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetails;

public final class ContentDetailsFieldInjector {

  public static void setMainDependency(FragmentContentDetails contentDetails,
      AppExecutors appExecutors) {
    contentDetails.appExecutors = appExecutors;
  }

  public static void setSecondaryDependency(FragmentContentDetails contentDetails,
      AppPermissionRepository appPermissionRepository) {
    contentDetails.permissions = appPermissionRepository;
  }

}
