/*
 * Abstract activity-scoped component type that gathers the activity injector interfaces for the
 * splash, login, main and communication screens under Hilt's ActivityComponent. It declares no
 * members, so a concrete subclass must implement every inherited inject method. The two builder
 * entry points let it hand out the fragment and view components created beneath an activity.
 */
package app.injection;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.selranex.walia.ui.base.view.ActivityGeneratedInjector;
import com.selranex.walia.ui.comunication.view.CommunicationActivityComponent;
import com.selranex.walia.ui.comunication.view.TermsAndConsActivityComponent;
import com.selranex.walia.ui.comunication.view.WebViewActivityComponent;
import com.selranex.walia.ui.login.view.LoginComponent;
import com.selranex.walia.ui.main.MainActivityComponent;
import com.selranex.walia.ui.splash.view.SplashComponent;

public abstract class BaseActivityComponent implements ActivityGeneratedInjector, CommunicationActivityComponent, TermsAndConsActivityComponent, WebViewActivityComponent, LoginComponent, MainActivityComponent, SplashComponent, ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
