package app.injection;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import account.AccountDetailComponent;
import account.AccountEditComponent;
import account.AccountFormComponent;
import account.AccountListComponent;
import account.AccountOptionsComponent;
import account.AccountScreenComponent;
import base.ComponentOwner;
import com.selranex.walia.ui.base.view.FragmentGeneratedInjector;
import components.ScreenGeneratedComponent;
import ui.installation.ActivityInjector;
import ui.installation.ActivityTarget;
import ui.installation.AdapterTarget;
import ui.installation.ChildInjector;
import installation.CodeResultListener;
import ui.installation.ComponentInjector;
import ui.installation.ComponentTarget;
import installation.ConfigActionListener;
import installation.ConfirmActionListener;
import installation.ConnectActionListener;
import ui.installation.ControllerTarget;
import installation.DeviceInjector;
import ui.installation.DialogInjector;
import ui.installation.DialogTarget;
import installation.FinishActionListener;
import ui.installation.FragmentTarget;
import installation.HomeInjector;
import installation.HubInjector;
import installation.InstallationInjector;
import installation.InviteActionListener;
import installation.LinkInjector;
import ui.installation.LoaderInjector;
import installation.LocationActionListener;
import ui.installation.ModelInjector;
import installation.NameActionListener;
import installation.NetworkInjector;
import installation.PairingActionListener;
import installation.PermissionInjector;
import ui.installation.PresenterInjector;
import installation.ProgressInjector;
import ui.installation.ReceiverInjector;
import ui.installation.ReceiverTarget;
import installation.RoomActionListener;
import installation.ScanActionListener;
import ui.installation.ScreenTarget;
import ui.installation.ServiceFieldInjector;
import ui.installation.ServiceInjector;
import ui.installation.SettingsTarget;
import installation.SetupActionListener;
import installation.StepResultListener;
import installation.SummaryActionListener;
import ui.installation.ToolbarInjector;
import installation.UserActionListener;
import ui.installation.ViewModelInjector;
import installation.WizardInjector;
import installation.ZoneActionListener;
import listeners.ListenerComponent;
import selection.SelectionComponent;
import selection.SelectionListener;
import signin.SignInComponent;
import views.ActivityBinder;
import views.AdapterBinder;
import app.experience.AppearanceBinder;
import app.experience.ComponentBinder;
import views.ContentBinder;
import views.DialogBinder;
import app.experience.ElementReceiver;
import app.experience.EventBinder;
import views.FragmentBinder;
import views.ItemBinder;
import views.LifecycleBinder;
import views.ListBinder;
import views.LoaderBinder;
import views.MenuBinder;
import views.NavigationBinder;
import views.OptionBinder;
import views.ReceiverBinder;
import app.experience.RequestBinder;
import app.experience.ResultBinder;
import app.experience.ResultListener;
import app.experience.ScreenInjector;
import views.SelectionBinder;
import views.ServiceBinder;
import app.experience.SessionBinder;
import views.StateBinder;
import app.experience.TaskBinder;
import views.ToolbarBinder;
import views.ValueBinder;
import app.experience.ValueListener;
import app.experience.ViewBinder;
import views.ViewModelBinder;

/**
 * One abstract type implements every screen-level injector, binder, listener and target interface,
 * so a single component instance serves all of them. The class declares no members, so each
 * interface contributes its own abstract methods for a concrete subclass to implement. A new
 * screen needs its interface added both to this list and to the imports above. Removing one drops
 * its injection method for every screen. Methods with the same signature in several interfaces
 * merge into one implementation. Two interfaces that declare the same name and parameters with
 * incompatible return types would stop this class compiling.
 */
public abstract class BaseScreen implements FragmentGeneratedInjector, SelectionComponent, SelectionListener, SignInComponent, ListenerComponent, ActivityBinder, FragmentBinder, ViewModelBinder, ComponentBinder, AppearanceBinder, StateBinder, ListBinder, ItemBinder, ElementReceiver, RequestBinder, ResultListener, DialogBinder, MenuBinder, ToolbarBinder, ResultBinder, ValueListener, OptionBinder, ServiceBinder, ReceiverBinder, ViewBinder, SessionBinder, ValueBinder, LoaderBinder, AdapterBinder, NavigationBinder, ScreenInjector, TaskBinder, SelectionBinder, ContentBinder, LifecycleBinder, EventBinder, AccountScreenComponent, AccountDetailComponent, AccountFormComponent, AccountOptionsComponent, AccountListComponent, AccountEditComponent, ReceiverInjector, ComponentInjector, ControllerTarget, InstallationInjector, SetupActionListener, ConfigActionListener, PairingActionListener, ModelInjector, ChildInjector, FragmentTarget, HubInjector, NetworkInjector, RoomActionListener, ZoneActionListener, ServiceInjector, LoaderInjector, DialogTarget, WizardInjector, StepResultListener, ScanActionListener, ConnectActionListener, ActivityInjector, ActivityTarget, HomeInjector, InviteActionListener, UserActionListener, ServiceFieldInjector, SettingsTarget, AdapterTarget, PermissionInjector, CodeResultListener, SummaryActionListener, PresenterInjector, ToolbarInjector, ReceiverTarget, LinkInjector, NameActionListener, LocationActionListener, DialogInjector, ScreenTarget, DeviceInjector, ConfirmActionListener, FinishActionListener, ViewModelInjector, ComponentTarget, ProgressInjector, ScreenGeneratedComponent, ViewComponentManager.b_2, ComponentOwner {
}
