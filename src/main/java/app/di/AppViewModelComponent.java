package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import javax.inject.Provider;

/** The per-view-model component: the view models by class name, for Hilt's view-model factory. */
public abstract class AppViewModelComponent implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  @Override
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
}
