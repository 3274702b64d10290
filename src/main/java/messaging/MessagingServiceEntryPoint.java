package messaging;

import org.sollador.android.service.ServiceFirebaseMessage;

/**
 * generatedComponent() of the message service is cast to this type, so the service component must
 * implement it.
 */
public interface MessagingServiceEntryPoint {
  void injectServiceFirebaseMessage(ServiceFirebaseMessage message);
}
