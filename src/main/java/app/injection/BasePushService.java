/*
 * Service-scoped component type that lets Hilt inject the push messaging service.
 */
package app.injection;

import com.selranex.walia.data.push.PushMessagingService_GeneratedInjector;
import dagger.hilt.android.components.ServiceComponent;

public abstract class BasePushService implements PushMessagingService_GeneratedInjector, ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
