package app.injection;

import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * View-with-fragment component type: nothing is injected through it.
 */
public abstract class BaseInjectable implements ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
