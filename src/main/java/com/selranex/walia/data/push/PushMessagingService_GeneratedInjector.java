/*
 * inject casts the service component to this type to populate PushMessagingService.
 */
package com.selranex.walia.data.push;

public interface PushMessagingService_GeneratedInjector {
    void injectPushMessagingService(PushMessagingService pushMessagingService);
}
