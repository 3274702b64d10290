/*
 * Activity-scoped Hilt component whose abstract methods a generated subclass implements. Two
 * inject methods set the members of ActivityMain and ActivityImageCropper, and the view-model
 * entry points supply the factory, keys and builder Hilt needs to create view models.
 * fragmentComponentBuilder lets fragments of these activities build components that are children
 * of this one.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;

import app.base.ActivityMainInjector;
import app.base.ImageCropperInjector;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import org.sollador.android.ui.activity.cropper.ActivityImageCropper;
import org.sollador.android.ui.activity.main.ActivityMain;

/** The per-activity component: injects the activities and gives their view models Hilt's factory. */
public abstract class AppActivityComponent implements GeneratedComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ActivityMainInjector,
    ImageCropperInjector {

  @Override
  public abstract void injectActivityMain(ActivityMain main);

  @Override
  public abstract void injectActivityImageCropper(ActivityImageCropper cropper);

  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  /**
   * Names of the view-model classes that this activity's factory can create through Hilt.
   */
  @Override
  public abstract Set<String> getViewModelKeys();

  /**
   * Builds the view-model component from which those view models are taken.
   */
  @Override
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();
}
