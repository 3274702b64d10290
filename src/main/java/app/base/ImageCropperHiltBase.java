/*
 * Hilt hooks for ActivityImageCropper. The constructor registers a listener so that injection
 * happens when the activity first gets a context. inject() then asks the component for
 * ImageCropperInjector and passes this object cast to ActivityImageCropper.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import org.sollador.android.ui.activity.cropper.ActivityImageCropper;

/**
 * Hilt base of ActivityImageCropper: creates the activity component lazily, injects the cropper
 * once a context is available, and gives its view models Hilt's factory.
 */
public abstract class ImageCropperHiltBase<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the call into the component, so a repeated context callback skips injection.
   */
  private boolean injected = false;

  public ImageCropperHiltBase() {
    super();
    // ComponentActivity fires this listener inside onCreate before its own setup, so injected
    // members are ready for any code after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking on componentManagerLock; the volatile field lets a thread that skips
   * the lock still see the finished manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImageCropperInjector) generatedComponent()).injectActivityImageCropper(UnsafeCasts.<ActivityImageCropper>unsafeCast(this));
    }
  }

  /**
   * Hilt's factory serves the view models it knows and falls back to the default factory for the
   * rest.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
