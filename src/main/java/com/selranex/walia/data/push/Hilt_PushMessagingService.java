/*
 * Base class for the push messaging service that builds its dependency-injection component lazily
 * and fills the service's fields through it. onCreate calls inject, which casts the component to
 * PushMessagingService_GeneratedInjector and hands it this service, before
 * FirebaseMessagingService's own onCreate runs.
 */
package com.selranex.walia.data.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PushMessagingService() {}

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        // The flag makes repeat calls do nothing, so fields are injected only once.
        if (!injected) {
            injected = true;
            ((PushMessagingService_GeneratedInjector) generatedComponent())
                    .injectPushMessagingService((PushMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }
}
