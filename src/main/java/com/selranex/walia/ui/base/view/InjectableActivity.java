/*
 * Base for activities that obtain a dependency-injection component from an
 * ActivityComponentManager and inject their fields into themselves as a BaseActivity. The
 * constructor registers a context listener, the listener calls inject, and inject reaches the
 * component through componentManager, which builds the manager once.
 */
package com.selranex.walia.ui.base.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.appcompat.app.AppCompatActivity;

import app.base.ObjectComponentHolder;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, ObjectComponentHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field plus a second check under the lock means only one manager is ever
        // created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // Set before injecting so a second listener call does nothing.
        if (!injected) {
            injected = true;
            ((ActivityGeneratedInjector) generatedComponent())
                    .injectActivity((BaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
