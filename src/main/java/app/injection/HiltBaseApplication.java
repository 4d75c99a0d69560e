/*
 * Owns the root component: a component manager builds it from AppComponent with a ContextModule
 * bound to this application, and onCreate uses it to inject the app before the platform's own
 * startup runs.
 */
package app.injection;

import android.app.Application;

import app.base.ObjectComponentHolder;
import app.base.UncheckedCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.ContextModule;

public abstract class HiltBaseApplication extends Application implements ObjectComponentHolder {
    /**
     * The supplier runs when the manager first needs the component; the manager keeps that result,
     * so later calls reuse one instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder().contextModule(new ContextModule(HiltBaseApplication.this)).build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Injecting before super.onCreate means a subclass that calls super first already sees its
     * injected fields.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent())
                .inject(UncheckedCasts.cast(this));
        super.onCreate();
    }
}
