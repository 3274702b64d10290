/*
 * Service-scoped Hilt component; its generated subclass implements the one inject method, declared
 * by MessagingServiceEntryPoint, that fills ServiceFirebaseMessage's members.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import messaging.MessagingServiceEntryPoint;
import org.sollador.android.service.ServiceFirebaseMessage;

/** The per-service component. */
public abstract class AppServiceComponent implements GeneratedComponent, ServiceComponent, MessagingServiceEntryPoint {

  @Override
  public abstract void injectServiceFirebaseMessage(ServiceFirebaseMessage message);
}
