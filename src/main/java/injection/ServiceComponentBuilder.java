/*
 * Builder contract for a Hilt ServiceComponent: supply the Service with setService, then call
 * build.
 */
package injection;

import dagger.hilt.android.components.ServiceComponent;

import android.app.Service;

public interface ServiceComponentBuilder {
  ServiceComponent build();

  ServiceComponentBuilder setService(Service service);
}
