/*
 * Abstract fragment-scoped component type that gathers the injector and binder interfaces of the
 * account, experience and installation screens, plus the base fragment injector, under Hilt's
 * FragmentComponent. The class body is empty, so every inject or bind method declared by those
 * interfaces must be implemented by a concrete subclass; adding another fragment injector
 * interface to the implements list adds one more method that subclass has to supply. The
 * view-with-fragment builder entry point lets views inside these fragments obtain their own
 * component from it, and GeneratedComponent marks it as a component type Hilt can hand out.
 */
package app.injection;

import app.experience.ScreenInjector;
import app.experience.AppearanceBinder;
import app.experience.ComponentBinder;
import app.experience.EditSchedulerChangeComponent;
import app.experience.RequestBinder;
import app.experience.TroubleshootingComponent;
import app.experience.SessionBinder;
import app.experience.SummaryMassiveChangesComponent;
import app.experience.SlatsCalibrationComponent;
import app.experience.EventBinder;
import app.experience.InjectedTroubleshootingComponent;
import app.experience.ValueListener3;
import app.experience.EditTimeBlockComponent;
import app.experience.ElementReceiver;
import app.experience.ViewBinder;
import app.experience.TaskBinder;
import app.experience.ValueListener;
import app.experience.ModuleContract;
import app.experience.ConnectionContract;
import app.experience.FullScreenInfoComponent;
import app.account.ScreenComponentA;
import app.account.ScreenComponentD;
import app.account.ScreenComponentE;
import app.account.ScreenComponentF;
import app.account.ScreenComponentL;
import app.account.ScreenComponentX;
import com.selranex.walia.ui.base.view.FragmentGeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import ui.installation.ActionListenerX2;
import ui.installation.ComponentTarget;
import ui.installation.InclusionFailedInjector;
import ui.installation.ModelInjector;
import ui.installation.FragmentTarget;
import ui.installation.ActivityInjector;
import ui.installation.ActionListenerW8;
import ui.installation.ScreenTarget;
import ui.installation.TroubleshootingFragmentInjector;
import ui.installation.ServiceFieldInjector;
import ui.installation.InjectorE;
import ui.installation.InstallationInfoProcessInjector;
import ui.installation.DialogInjector;
import ui.installation.InjectorD;
import ui.installation.PromoteUsersInjector;
import ui.installation.ViewModelInjector;

import ui.installation.AddUserTarget;
import ui.installation.ControllerTarget;
import ui.installation.DeviceChangeWifiInjector;
import ui.installation.ExclusionForceDeleteActionListener;
import ui.installation.ExclusionProcessInjector;
import ui.installation.ChildInjector;
import ui.installation.InclusionSecurityTarget;
import ui.installation.ApiDeviceMultilevelSlatsProxy;
import ui.installation.LoaderInjector;
import ui.installation.PresenterInjector;
import ui.installation.InstallationMenuFragmentInjector;
import ui.installation.AdapterTarget;
import ui.installation.SettingsTarget;
import ui.installation.ToolbarInjector;
import ui.installation.ReceiverTarget;
import ui.installation.InstallationWifiTarget;
import ui.installation.InstallationsActionListener;
import ui.installation.ActivityTarget;
import ui.installation.NeedsWakeUpActionListener;
import ui.installation.NewInstallationInjector;
import ui.installation.NotificationsMenuInjector;
import ui.installation.ZigbeeMenuActionListener;
import ui.installation.ZwaveMenuActionListener;
import ui.installation.ServiceInjector;
import ui.installation.ComponentInjector;
import ui.installation.ActionListenerS8;
import ui.installation.AdvancedInfoActionListener;
import ui.installation.ResultListenerR3;

/**
 * The order of this list carries no meaning, and when two interfaces declare the same inject
 * signature a single method in the subclass satisfies both, so only distinct signatures add work.
 */
public abstract class BaseScreen implements FragmentGeneratedInjector, ScreenComponentA, ScreenComponentD, ScreenComponentE, ScreenComponentF, ScreenComponentL, ScreenComponentX, ComponentTarget, InclusionFailedInjector, ModelInjector, FragmentTarget, ActivityInjector, ActionListenerW8, ScreenTarget, TroubleshootingFragmentInjector, ServiceFieldInjector, InjectorE, InstallationInfoProcessInjector, DialogInjector, InjectorD, PromoteUsersInjector, ViewModelInjector, ScreenInjector, AppearanceBinder, ComponentBinder, EditSchedulerChangeComponent, RequestBinder, TroubleshootingComponent, SessionBinder, SummaryMassiveChangesComponent, SlatsCalibrationComponent, EventBinder, InjectedTroubleshootingComponent, ValueListener3, EditTimeBlockComponent, ElementReceiver, ViewBinder, TaskBinder, ValueListener, ModuleContract, ConnectionContract, FullScreenInfoComponent, AddUserTarget, ControllerTarget, DeviceChangeWifiInjector, ExclusionForceDeleteActionListener, ExclusionProcessInjector, ChildInjector, InclusionSecurityTarget, ApiDeviceMultilevelSlatsProxy, LoaderInjector, PresenterInjector, InstallationMenuFragmentInjector, AdapterTarget, SettingsTarget, ToolbarInjector, ReceiverTarget, InstallationWifiTarget, InstallationsActionListener, ActivityTarget, NeedsWakeUpActionListener, NewInstallationInjector, NotificationsMenuInjector, ZigbeeMenuActionListener, ZwaveMenuActionListener, ServiceInjector, ComponentInjector, ActionListenerS8, ActionListenerX2, AdvancedInfoActionListener, ResultListenerR3, FragmentComponent, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
