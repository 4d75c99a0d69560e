/*
 * Hilt's activity-retained manager asks this component for a builder through the entry point, and
 * that builder's build step is routed to the abstract retainedComponent method that subclasses
 * implement.
 */
package app.injection;

import com.selranex.walia.ui.base.view.BaseActivity.PreferenceProvider;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Application (singleton) component type: injects the application, provides the preferences and
 * builds the activity-retained and service components.
 */
public abstract class BaseDialogFragment implements AppInjector, PreferenceProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build call on the returned builder invokes retainedComponent again, so whether a
        // fresh component is made per call is up to the subclass.
        return this::retainedComponent;
    }

    protected abstract ActivityRetainedComponent retainedComponent();
}
