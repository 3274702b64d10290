package app.base;

import org.sollador.android.ui.activity.main.ActivityMain;

/** The activity component is cast to this type by PageLoadListener to inject ActivityMain. */
public interface ActivityMainInjector {
  void injectActivityMain(ActivityMain main);
}
