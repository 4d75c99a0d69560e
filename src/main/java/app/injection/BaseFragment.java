/*
 * Keeps a single retained lifecycle per component instance, created at construction and returned
 * unchanged on every lookup through the lifecycle entry point, while building activity components
 * is left to subclasses.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.Factory;

/**
 * Activity-retained component type: it builds the activity components and holds the retained
 * lifecycle.
 */
public abstract class BaseFragment implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Obtained once from the lifecycle factory and stored as Object, so the getter below has to
     * cast it back to ActivityRetainedLifecycle.
     */
    private final Object lifecycle = ((Factory<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycle;
    }
}
