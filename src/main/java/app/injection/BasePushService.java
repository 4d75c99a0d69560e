package app.injection;

import base.ComponentOwner;
import com.selranex.walia.data.push.PushMessagingService_GeneratedInjector;
import components.ServiceGeneratedComponent;

/**
 * Service-level component type that supplies the injector for the push messaging service.
 */
public abstract class BasePushService implements PushMessagingService_GeneratedInjector, ServiceGeneratedComponent, ComponentOwner {
}
