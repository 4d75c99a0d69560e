package injection;

import android.app.Service;

public interface ServiceComponentBuilder {
  u8.d_2 build();

  /**
   * Returns a builder, so setService and build can be chained.
   */
  ServiceComponentBuilder setService(Service service);
}
