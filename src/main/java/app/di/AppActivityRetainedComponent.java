/*
 * Activity-retained Hilt component, outliving configuration changes, that a generated subclass
 * completes. Hilt's managers ask it for the builder of each activity component below it and for
 * the lifecycle of the retained scope.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** The component kept across an activity's configuration changes; it builds activity components. */
public abstract class AppActivityRetainedComponent implements GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();

  /**
   * Listeners added to this lifecycle run when the retained scope is cleared.
   */
  @Override
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
