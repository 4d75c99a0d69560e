package app.injection;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.ComponentOwner;
import components.ActivityGeneratedComponent;
import com.selranex.walia.ui.base.view.ActivityGeneratedInjector;
import com.selranex.walia.ui.comunication.view.CommunicationActivityComponent;
import com.selranex.walia.ui.comunication.view.TermsAndConsActivityComponent;
import com.selranex.walia.ui.comunication.view.WebViewActivityComponent;
import com.selranex.walia.ui.login.view.LoginComponent;
import com.selranex.walia.ui.main.MainActivityComponent;
import com.selranex.walia.ui.splash.view.SplashComponent;

/**
 * One abstract type implements every activity-level injector and component interface, so a single
 * activity component can inject all the listed activities. A new activity needs its interface
 * added here.
 */
public abstract class BaseActivityComponent implements ActivityGeneratedInjector, CommunicationActivityComponent, TermsAndConsActivityComponent, WebViewActivityComponent, LoginComponent, MainActivityComponent, SplashComponent, ActivityGeneratedComponent, dagger.hilt.android.internal.managers.f_2.a_2, ViewComponentManager.a_2, ComponentOwner {
}
