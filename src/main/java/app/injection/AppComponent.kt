/*
 * Supplies every screen, view and the push service with its collaborators, building them by hand
 * at injection time. One ContextModule feeds a lazily built PreferenceHelper, which feeds the HTTP
 * clients, which in turn feed the API objects. Kotlin's lazy delegates make that chain run once
 * per component, in dependency order, on first use. The nested components are created fresh by
 * each builder's build() and ignore the activity, fragment or view handed to them, so all state
 * they share lives in the outer lazy fields. Each inject method makes a new repository, passes it
 * through apis(), wraps it in a presenter and writes it into its target.
 */
package app.injection

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import account.GatewayLogFactory
import account.UserInfoFactory
import account.UserPreferencesFactory
import account.UserSessionFactory
import app.account.ChangePasswordFragment
import app.account.InfoFragment
import app.account.MenuContainerFragment
import app.account.PersonalAccountFragment
import app.account.ProfileInjector
import app.account.ScreenInjectorD
import app.account.ScreenInjectorH
import app.account.ScreenInjectorL
import app.account.ScreenInjectorM
import app.account.SendLogsFragment
import app.account.UserScalesFragment
import app.adapters.*
import app.auth.AuthRepositoryImpl
import app.auth2.AuthServiceProvider
import app.connection.ConnectionPresenter
import app.data.providers.BulkChangesRepository
import app.data.providers.DeviceExperienceRepository
import app.data.providers.InstallationElementsRepository
import app.data.providers.SchedulerRepository
import app.data.providers.SlatCalibrationRepository
import app.device.ui.AssociateMasterPresenter
import app.device.ui.AuxPresenter
import app.device.ui.BulkChangesPresenter
import app.device.ui.CalibrationPresenter
import app.device.ui.ColorPickerPresenter
import app.device.ui.ExperiencePickerPresenter
import app.device.ui.ExperienceTimePresenter
import app.device.ui.GenericPresenter
import app.device.ui.MassiveConfigPresenter
import app.device.ui.PickerPresenter
import app.device.ui.PlainInteractorPresenter
import app.device.ui.RoomPickerPresenter
import app.device.ui.SchedulerPickerPresenter
import app.device.ui.SchedulerPresenter
import app.device.ui.SchedulerValuePresenter
import app.device.ui.TimePresenter
import app.device.ui.UnsupportedPresenter
import app.experience.*
import app.selection.TroubleshootingGenericFragment
import app.ui.adapter.CreateExperienceAdapter
import app.ui.adapter.DeviceElementAdapter
import app.ui.adapter.ElementListAdapter2
import app.di.NetworkModule
import app.di.PreferenceModule
import app.installation.*
import app.installation2.*
import app.installation3.ApiInjector
import app.installation3.AppVersionRepository
import app.installation3.PreferencesFactory
import app.installation3.SessionRepository
import app.listeners.SignUpFragment
import app.presenter.ChangePasswordPresenter
import app.presenter.FirebaseTokenPresenter
import app.presenter.SendLogsPresenter
import app.presenter.UserInfoPresenter
import app.presenter.UserScalesPresenter
import app.signin.SignInFragment
import app.userinfo.UserInfoPresenter2
import app.vellania.presenter.BlindsPresenterImpl
import app.vellania.presenter.DeviceBinaryStatePresenter
import app.vellania.presenter.DimmerPresenter
import app.vellania.presenter.ExperiencePresenter
import app.vellania.presenter.NullDevicePresenter
import app.vellania.presenter.ThermostatPresenter
import com.selranex.walia.WaliaApp
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.data.push.PushMessagingService
import com.selranex.walia.data.push.PushMessagingService_MembersInjector
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ConnectionView
import com.selranex.walia.ui.base.view.ViewMembersInjector
import com.selranex.walia.ui.comunication.view.CommunicationActivity
import com.selranex.walia.ui.comunication.view.TermsAndConsActivity
import com.selranex.walia.ui.comunication.view.TermsAndConsActivityMembersInjector
import com.selranex.walia.ui.comunication.view.WebViewActivity
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindView
import com.selranex.walia.ui.devicesexperiencescomponent.view.BlindsActivityMembersInjector
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceDetailViewMembersInjector
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceThermostatView
import com.selranex.walia.ui.devicesexperiencescomponent.view.DimmerDeviceActivityMembersInjector
import com.selranex.walia.ui.devicesexperiencescomponent.view.ExperienceItemView
import com.selranex.walia.ui.devicesexperiencescomponent.view.LightDeviceActivityMembersInjector
import com.selranex.walia.ui.devicesexperiencescomponent.view.MultilevelDeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SensorModuleView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SwitchDeviceActivityMembersInjector
import com.selranex.walia.ui.devicesexperiencescomponent.view.VellaNiaViewMembersInjector
import com.selranex.walia.ui.login.view.LoginActivity
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.main.MainActivityPresenter
import com.selranex.walia.ui.main.MainActivity_MembersInjector
import com.selranex.walia.ui.main.MainPresenterFactory
import com.selranex.walia.ui.splash.view.SplashActivity
import com.selranex.walia.ui.splash.view.SplashActivity_MembersInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import data.settings.PreferenceStoreFactory
import device.AnalogDeviceRepository
import device.DefaultDeviceRepository
import device.DeviceUpdateRepository
import device.DimmerDeviceRepository
import device.ExperienceRepository
import device.MultilevelDeviceRepository
import devices.DevicesRemoteSource
import devices.actions.DeviceActionsPresenter
import modules.ContextModule
import presenter.SplashPresenter
import signup.SignUpPresenter
import ui.adapters.MenuAdapter
import ui.installation.*
import ui.login.LoginPresenter
import user.UserInfoRepositoryFactory

/**
 * The app's object graph, written by hand in place of the components Hilt would generate. This
 * application component holds the preferences and the network APIs; the activity, fragment, view
 * and service components it builds give each screen a new presenter over a new repository.
 */
class AppComponent private constructor(private val contextModule: ContextModule) : BaseDialogFragment(),
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Follows the Dagger builder shape: the ContextModule must be set before build(). build()
     * reads the lateinit field, and Kotlin throws UninitializedPropertyAccessException if it was
     * never assigned.
     */
    class Builder {
        private lateinit var contextModule: ContextModule

        /**
         * Returns the same builder through apply so calls can chain; if it is called twice, only
         * the last module is kept.
         */
        fun contextModule(contextModule: ContextModule) = apply { this.contextModule = contextModule }

        /**
         * Each call creates a separate AppComponent with its own lazy preferences, clients and
         * APIs, so two builds share no instances.
         */
        fun build() = AppComponent(contextModule)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    /**
     * Built on first access from both the plain and the encrypted preferences of the application
     * in contextModule. The default synchronized lazy mode means concurrent first accesses still
     * get one helper, which every repository, screen and service below shares.
     */
    private val prefs: PreferenceHelper by lazy {
        val module = PreferenceModule()
        module.providePreferenceHelper(
            module.providePreferences(contextModule.application),
            module.provideEncryptedPreferences(contextModule.application)
        )
    }
    /**
     * Two clients are kept. The auth client backs both SNS APIs and the host-selection client
     * backs the gateway and device APIs, and holding each in one lazy field lets the APIs built on
     * it share that client instance.
     */
    private val authClient by lazy { NetworkModule.provideAuthClient(prefs) }
    private val hostSelectionClient by lazy { NetworkModule.provideHostSelectionClient(prefs) }
    /**
     * The auth API is built on a header client created inline here, not on authClient or any
     * field, so no other API in this component uses that client.
     */
    private val authApi by lazy { NetworkModule.provideAuthApi(NetworkModule.provideHeaderClient(prefs)) }
    private val snsApi by lazy { NetworkModule.provideSnsApi(authClient) }
    /**
     * apis() never sets this one; repositories that need it receive it as a constructor argument,
     * as most repositories below do.
     */
    private val snsProxyApi by lazy { NetworkModule.provideSnsProxyApi(authClient) }
    private val gatewayApi by lazy { NetworkModule.provideGatewayApi(hostSelectionClient) }
    /**
     * Only DeviceNetworkApi and InstallationApiRouter take deviceApi, through their constructors
     * rather than through apis().
     */
    private val deviceApi by lazy { NetworkModule.provideDeviceApi(hostSelectionClient) }

    /** Sets a new repository's APIs, as its members injector does. */
    private fun <T : SessionRepository> apis(repository: T): T {
        // Sets only the auth, gateway and SNS APIs; snsProxyApi and deviceApi never pass through
        // here.
        ApiInjector.injectAuthApi(repository, authApi)
        ApiInjector.injectGatewayApi(repository, gatewayApi)
        ApiInjector.injectSnsApi(repository, snsApi)
        // Returns the same repository with its static type T kept, so the call nests inside a
        // presenter constructor and the presenter still sees the concrete repository type.
        return repository
    }

    /**
     * Builds a new ConnectionPresenter over a new preferences store on every call. LoginActivity
     * and MainActivity each get their own instance, so no two activities share one.
     */
    private fun checkVersionPresenter() =
        ConnectionPresenter<ConnectionView, AppVersionRepository>(apis(PreferencesFactory.create(prefs)))

    /**
     * WaliaApp gets no fields set by this component.
     */
    override fun inject(waliaApp: WaliaApp) = Unit

    /**
     * Hands out the same lazily built helper that every repository here receives, so callers
     * outside the graph read and write the same preferences.
     */
    override fun getPreferenceHelper() = prefs

    /** No @DisableFragmentGetContextFix flag is bound: Hilt's own module gives the empty set. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Returns a new retained component on each call rather than caching one. RetainedC holds no
     * state, so every instance builds activity components the same way.
     */
    override fun retainedComponent(): ActivityRetainedComponent = RetainedC()

    /**
     * The Service passed to service() is dropped. Every service component built here injects only
     * the shared preference helper.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this
        override fun build(): ServiceComponent = ServiceC()
    }

    private inner class RetainedC : app.injection.BaseFragment() {
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            // The builder methods here and in the fragment and view builders ignore their argument
            // and return this. build() therefore works without them, and the result never depends
            // on which activity, fragment or view asked.
            override fun activity(activity: Activity): ActivityComponentBuilder = this
            override fun build(): ActivityComponent = ActivityC()
        }
    }

    /**
     * Keeps no fields of its own: each inject call builds fresh presenters and repositories, so
     * nothing carries over between two injections of the same activity.
     */
    private inner class ActivityC : BaseActivityComponent() {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            // Each build() gives a new FragmentC that stores nothing, so fragments share only the
            // outer preferences and APIs.
            override fun build(): FragmentComponent = FragmentC()
        }

        override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
            override fun view(view: View): ViewComponentBuilder = this
            override fun build(): ViewComponent = ViewC()
        }

        /**
         * Activities that reach this base overload get no fields set; only the overloads for
         * specific activity types below write anything.
         */
        override fun injectActivity(baseActivity: BaseActivity) = Unit

        /**
         * CommunicationActivity and WebViewActivity take nothing from the graph.
         */
        override fun inject(activity: CommunicationActivity) = Unit

        override fun inject(activity: WebViewActivity) = Unit

        /**
         * Kotlin evaluates arguments inside-out, so the repository's APIs are already set when the
         * presenter's constructor receives it.
         */
        override fun inject(activity: TermsAndConsActivity) = TermsAndConsActivityMembersInjector.injectPresenter(
            activity, UserInfoPresenter2(apis(UserInfoRepositoryFactory.create(prefs))))

        override fun inject(activity: SplashActivity) = SplashActivity_MembersInjector.injectPresenter(
            activity, SplashPresenter(apis(PreferenceStoreFactory.create(prefs))))

        override fun inject(activity: LoginActivity) {
            // The activity's sessionRepository and the repository inside its version-check
            // presenter are two separate objects. They share state only through the common prefs
            // and API instances.
            activity.sessionRepository = apis(SessionRepository(prefs))
            ViewMembersInjector.injectDispatcher(activity, checkVersionPresenter())
        }

        override fun inject(activity: MainActivity) {
            activity.sessionRepository = apis(SessionRepository(prefs))
            ViewMembersInjector.injectDispatcher(activity, checkVersionPresenter())
            // MainActivity gets three repositories per injection: one for its own field, one for
            // the version check and one inside the main presenter.
            MainActivity_MembersInjector.injectView(activity, MainActivityPresenter(apis(MainPresenterFactory.providePresenter(prefs))))
        }
    }

    /**
     * Its overridden methods, whatever their names (bind, onValue, onAction, attachFragment and
     * others), all do the same job: they write dependencies into the fragment they receive.
     */
    private inner class FragmentC : BaseScreen(), InstallationInfoDetailsActionListener {
        /**
         * Views hosted in a fragment get a ViewWithFragmentC, which overrides nothing.
         */
        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
            object : ViewWithFragmentComponentBuilder {
                override fun view(view: View): ViewWithFragmentComponentBuilder = this
                override fun build(): ViewWithFragmentComponent = ViewWithFragmentC()
            }

        /** The screens without a Hilt base of their own are injected here. */
        override fun injectFragment(baseFragment: BaseFragment) {
            // Branches are tested top to bottom and only the first match runs. A BaseFragment of
            // any type not listed here is left uninjected, and a subclass of a listed type gets
            // that branch's injection.
            when (baseFragment) {
                is SignInFragment -> baseFragment.presenter = LoginPresenter(apis(AuthRepositoryImpl(prefs)))
                is SignUpFragment -> baseFragment.presenter = SignUpPresenter(apis(AuthServiceProvider.provide(prefs)))
                is app.selection.AddRoomFragment ->
                    baseFragment.presenter = AddRoomPresenter(apis(devices.RoomRepositoryFactory.create(prefs, snsProxyApi)))
                is InstallationConfigFragment -> ListenerFieldInjector.injectField(baseFragment,
                    InstallationConfigPresenter(apis(ProcessRepository(prefs, snsProxyApi))))
                is AdvancedConfigurationsFragment -> ScreenMemberInjectorG.injectPresenter(baseFragment,
                    app.device.ui.DeviceConfigPresenter(apis(app.data.providers.DeviceConfigRepository(prefs, snsProxyApi))))
                is AdvanceConfigFragment -> baseFragment.presenter =
                    app.device.ui.DevicePropertiesPresenter(apis(app.data.providers.ThermostatSetPointRepository(prefs, snsProxyApi)))
                is DeviceSensorsFragment -> baseFragment.preferences = prefs
                is AssociationFragment -> ScreenMemberInjectorD.injectPresenter(
                    baseFragment, AssociateMasterPresenter(apis(DeviceExperienceRepository(prefs, snsProxyApi))))
                is DeviceSchedulerFragment -> {
                    // The scheduler fragment gets the shared helper and a SchedulerPresenter whose
                    // repository receives snsProxyApi through its constructor.
                    ScreenMemberInjectorE.injectPreferences(baseFragment, prefs)
                    ScreenMemberInjectorE.injectPresenter(baseFragment, SchedulerPresenter(apis(SchedulerRepository(prefs, snsProxyApi))))
                }
                is CreateNewElementFragment -> {
                    // The create menu gets a presenter over a SessionRepository. Each of its four
                    // lists gets a distinct CreateExperienceAdapter instance, so no two fields
                    // point at the same adapter.
                    baseFragment.presenter = MassiveConfigPresenter(apis(SessionRepository(prefs)))
                    baseFragment.createDeviceOptionsAdapter = CreateExperienceAdapter()
                    baseFragment.createExperienceCustomAdapter = CreateExperienceAdapter()
                    baseFragment.createExperiencePredefinedAdapter = CreateExperienceAdapter()
                    baseFragment.massiveConfigsAdapter = CreateExperienceAdapter()
                }
            }
        }

        /**
         * These two fragments take nothing from the graph.
         */
        override fun inject(fragment: MenuContainerFragment) = Unit

        override fun inject(deviceThermostatSchedulerSelectorFragment: DeviceThermostatSchedulerSelectorFragment) = Unit

        /**
         * SessionRepository is built from prefs alone. Presenters over it therefore reach only the
         * auth, gateway and SNS APIs that apis() sets, not snsProxyApi.
         */
        override fun bind(selectFunctionAndRoomFragment: SelectFunctionAndRoomFragment) =
            ScreenMemberInjectorA.injectPresenter(selectFunctionAndRoomFragment, ExperiencePickerPresenter(apis(SessionRepository(prefs))))

        override fun attachListener(createCustomExperienceSchedulerFragment: CreateCustomExperienceSchedulerFragment) =
            CreateCustomExperienceSchedulerFragment_MembersInjector.injectPresenter(
                createCustomExperienceSchedulerFragment, TimePresenter(apis(SessionRepository(prefs))))

        /**
         * The same PreferenceHelper instance reaches both the fragment field and the presenter's
         * repository, so both see the same stored values.
         */
        override fun inject(fragment: EditSchedulerChangeFragment) {
            fragment.preferences = prefs
            fragment.presenter = SchedulerPickerPresenter(apis(SessionRepository(prefs)))
        }

        override fun setRequest(goodMorningRoomFragment: GoodMorningRoomFragment) =
            GoodMorningRoomFragment_MembersInjector.injectPresenter(goodMorningRoomFragment, RoomPickerPresenter(apis(SessionRepository(prefs))))

        override fun inject(fragment: DeviceTroubleshootingFragment) {
            // Only these five subclasses get a presenter, each of a different class. A plain
            // DeviceTroubleshootingFragment or any other subclass is left untouched, and if one
            // listed type extended another, the earlier branch would win.
            when (fragment) {
                is SelectTimeExperienceFragment ->
                    ScreenMemberInjectorC.injectPresenter(fragment, ExperienceTimePresenter(apis(SessionRepository(prefs))))
                is SweetDreamsRoomFragment ->
                    SweetDreamsRoomFragment_MembersInjector.injectPresenter(fragment, PickerPresenter(apis(SessionRepository(prefs))))
                is SweetDreamsSummaryFragment -> SweetDreamsSummaryFragment_MembersInjector.injectPresenter(fragment,
                    app.device.ui.ExperiencePresenter(apis(app.data.providers.ExperienceRepository(prefs, snsProxyApi))))
                is GoodMorningExperienceFragment -> fragment.presenter =
                    app.device.ui.ExperiencePresenter3(apis(app.data.providers.ExperienceRepository(prefs, snsProxyApi)))
                is DeviceDetailFragment -> DeviceDetailFragment_MembersInjector.injectPresenter(fragment,
                    app.device.ui.DevicesPresenter(apis(app.data.providers.InstallationRepository(prefs, snsProxyApi))))
            }
        }

        /**
         * The create and list screens each build their own ExperienceRepository, so neither sees
         * the other's repository instance.
         */
        override fun attachFragment(fragment: CreateExperienceFragment) {
            fragment.presenter = app.device.ui.ExperiencePresenter2(apis(app.data.providers.ExperienceRepository(prefs, snsProxyApi)))
        }

        override fun attachFragment(fragment: ExperienceListFragment) {
            // Both type arguments are spelled out because the view type appears in no argument and
            // the repository is declared as its contract, not its concrete class.
            fragment.presenter = app.device.ui.NoOpPresenter<com.selranex.walia.ui.base.view.ErrorView, app.data.providers.ExperienceRepositoryContract>(
                apis(app.data.providers.ExperienceRepository(prefs, snsProxyApi)))
        }

        /**
         * FullScreenInfoFragment takes nothing from the graph.
         */
        override fun inject(fragment: FullScreenInfoFragment) = Unit

        override fun onSession(deviceInfoFragment: DeviceInfoFragment) =
            DeviceInfoFragment_MembersInjector.injectPresenter(deviceInfoFragment, AuxPresenter(apis(SessionRepository(prefs))))

        /**
         * Builds a new BulkChangesRepository on every call; this is the method
         * SummaryMassiveChangesComponent declares.
         */
        override fun inject(fragment: SummaryMassiveChangesFragment) = SummaryMassiveChangesFragment_MembersInjector.injectPresenter(
            fragment, BulkChangesPresenter(apis(BulkChangesRepository(prefs, snsProxyApi))))

        override fun inject(fragment: SlatsCalibrationFragment) = SlatsCalibrationFragment_MembersInjector.injectPresenter(
            fragment, CalibrationPresenter(apis(SlatCalibrationRepository(prefs, snsProxyApi))))

        /**
         * Both the presenter and the shared helper go in through the same injector's static
         * setters.
         */
        override fun onEventBound(editSchedulerValueFragment: EditSchedulerValueFragment) {
            EditSchedulerValueFragment_MembersInjector.injectPresenter(editSchedulerValueFragment, ColorPickerPresenter(apis(SessionRepository(prefs))))
            EditSchedulerValueFragment_MembersInjector.injectPreferenceHelper(editSchedulerValueFragment, prefs)
        }

        /**
         * Implements InjectedTroubleshootingComponent, using the same prefs plus snsProxyApi
         * construction as the other feature repositories.
         */
        override fun inject(fragment: TroubleshootingGenericFragment) {
            fragment.presenter = DeviceActionsPresenter(apis(DevicesRemoteSource(prefs, snsProxyApi)))
        }

        override fun onValue(fragment: NewExperienceFragment) =
            ScreenMemberInjectorF.injectPresenter(fragment, GenericPresenter(apis(SessionRepository(prefs))))

        /**
         * Same pairing as the scheduler-change screen: the shared helper plus a presenter over a
         * fresh SessionRepository.
         */
        override fun attachFragment(fragment: EditSchedulerTimeBlockFragment) {
            fragment.preferences = prefs
            fragment.presenter = SchedulerValuePresenter(apis(SessionRepository(prefs)))
        }

        override fun onElementSelected(selectExperienceDevicesFragment: SelectExperienceDevicesFragment) =
            SelectExperienceDevicesFragment_MembersInjector.injectPresenter(
                selectExperienceDevicesFragment, PlainInteractorPresenter(apis(SessionRepository(prefs))))

        /**
         * The day scheduler fragment gets nothing.
         */
        override fun onViewBound(deviceDaySchedulerFragment: DeviceDaySchedulerFragment) = Unit

        /**
         * The dashboard's list adapter is created here rather than in the fragment, so each
         * injection gives the fragment a new ElementListAdapter2 alongside its presenter.
         */
        override fun onTaskReady(vellaNiaFragment: VellaNiaFragment) {
            ScreenMemberInjectorB.injectPresenter(vellaNiaFragment,
                app.device.ui.InstallationsPresenter(apis(InstallationElementsRepository(prefs, snsProxyApi))))
            ScreenMemberInjectorB.injectAdapter(vellaNiaFragment, ElementListAdapter2())
        }

        /**
         * One presenter and eighteen DeviceElementAdapter instances, one per issue category from
         * antifreeze to updating, so no two category fields share an adapter object.
         */
        override fun onValue(fragment: DevicesWithIssuesFragment) {
            ScreenMemberInjectorH.injectPresenter(fragment, UnsupportedPresenter(apis(SessionRepository(prefs))))
            ScreenMemberInjectorH.injectAntifreezeAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectFailedAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectFloodAlarmAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectGasAlarmAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectLostAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectLowBatteryAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectMotionAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectOpenDoorAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectOpenWindowAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectOverHeatingAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectPendingMandatoryUpdateAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectPendingSyncAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectPendingUpdateAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectShockAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectSmokeAlarmAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectUnassociatedAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectUncalibratedAdapter(fragment, DeviceElementAdapter())
            ScreenMemberInjectorH.injectUpdatingAdapter(fragment, DeviceElementAdapter())
        }

        override fun inject(fragment: AddUserFragment) =
            AddUserFragmentMembersInjector.injectMPresenter(fragment, LinkUserPresenter(apis(InstallationUserRepository(prefs))))

        override fun inject(fragment: ConnectionCheckFragment) =
            CallbackInjector.injectCallback(fragment, WifiConnectPresenter(apis(GatewayReachabilityApi(prefs))))

        override fun inject(fragment: DeviceChangeWifiFragment) = DeviceChangeWifiFragmentMembersInjector.injectMPresenter(
            fragment, DeviceChangeWifiPresenter(apis(DeviceNetworkApi(prefs, snsProxyApi, deviceApi))))

        override fun onAction(exclusionForceDeleteFragment: ExclusionForceDeleteFragment) {
            exclusionForceDeleteFragment.presenter = DeviceExclusionPresenter(apis(DeviceListRepository(prefs, snsProxyApi)))
        }

        override fun inject(exclusionProcessFragment: ExclusionProcessFragment) = ExclusionProcessFragmentMembersInjector.injectMPresenter(
            exclusionProcessFragment, DeviceExclusionPresenter2(apis(ExclusionApi(prefs, snsProxyApi))))

        /**
         * The inclusion repository holds snsProxyApi and deviceApi from its constructor as well as
         * the auth, gateway and SNS APIs from apis().
         */
        override fun inject(fragment: InclusionProcessFragment) = ScreenCallbackInjector.injectCallback(
            fragment, DeviceInclusionPresenter(apis(InstallationApiRouter(prefs, snsProxyApi, deviceApi))))

        override fun inject(inclusionSecurityFragment: InclusionSecurityFragment) {
            FieldInjectorD.injectFactory(inclusionSecurityFragment, InclusionSecurityPresenter(apis(InclusionSecurityRepository(prefs))))
            FieldInjectorD.injectRepository(inclusionSecurityFragment, InclusionSecurityAdapter())
        }

        override fun inject(installationDevicesFragment: InstallationDevicesFragment) {
            FieldInjectorA.injectCallback(installationDevicesFragment,
                app.installation2.DevicePresenter(apis(DeviceDeletionRepository(prefs, snsProxyApi))))
            FieldInjectorA.injectRouter(installationDevicesFragment, VellaNiaAdapter2())
        }

        override fun inject(fragment: InstallationDetailFragment) =
            ObserverFieldInjector.injectField(fragment, UpdateInstallationPresenter(apis(InstallationInfoRepository(prefs))))

        /**
         * InstallationInfoFragment2 and InstallationWifiFragment each build their own
         * InstallationStatusApi, so the two screens never share that repository object.
         */
        override fun onAction(installationInfoDetailsFragment: InstallationInfoFragment2) =
            DeviceFieldInjector.injectField(installationInfoDetailsFragment, InstallationStatusPresenter(apis(InstallationStatusApi(prefs))))

        override fun inject(fragment: InstallationInfoFragment3) =
            SettingsFieldInjector.injectField(fragment, UnlinkPresenter(apis(UserRoleRepository(prefs))))

        override fun inject(installationMenuFragment: InstallationMenuFragment) {
            FieldInjectorJ.injectFeatureFactory(installationMenuFragment, InstallationDashboardPresenter(apis(InstallationInfoApi(prefs))))
            // Every MenuAdapter in this component gets its own new empty ArrayList, so no two
            // adapters share a backing list.
            FieldInjectorJ.injectSettings(installationMenuFragment, MenuAdapter(ArrayList()))
        }

        override fun inject(fragment: InstallationNetworkFragment) {
            FieldInjectorB.injectFirstHelper(fragment, MenuAdapter(ArrayList()))
            FieldInjectorB.injectSecondHelper(fragment, MenuAdapter(ArrayList()))
            // The presenter is typed over ErrorView and the injector takes SimpleViewContract<Any,
            // VersionApi>. Generics are erased at runtime, so the cast is checked only against the
            // raw type, and the annotation silences the compiler warning about it.
            @Suppress("UNCHECKED_CAST")
            FieldInjectorB.injectSupplier(fragment, app.installation2.GenericPresenter<com.selranex.walia.ui.base.view.ErrorView, VersionApi>(
                apis(EmptyReplaceRepository(prefs))) as SimpleViewContract<Any, VersionApi>)
        }

        override fun inject(fragment: InstallationNetworkWifiFragment) =
            ViewModelInjector2.injectViewModel(fragment, WifiNetworkListPresenter(apis(ElementsRepository(prefs, snsProxyApi))))

        /**
         * The reset screen gets a menu adapter and no presenter.
         */
        override fun inject(fragment: InstallationResetFragment) = ListenerInjector.injectListener(fragment, MenuAdapter(ArrayList()))

        override fun inject(fragment: InstallationRoomsFragment) {
            FieldInjectorC.injectPresenterFactory(fragment, RoomsPresenter(apis(RoomRemoteApi(prefs, snsProxyApi))))
            FieldInjectorC.injectConfig(fragment, RoomsAdapter())
        }

        override fun inject(installationWifiFragment: InstallationWifiFragment) {
            FieldInjectorK.injectTimerFactory(installationWifiFragment, InstallationStatusPresenter2(apis(InstallationStatusApi(prefs))))
            FieldInjectorK.injectSession(installationWifiFragment, MenuAdapter(ArrayList()))
        }

        override fun onAction(installationsFragment: InstallationsFragment) {
            InstallationsFragmentMembersInjector.injectMPresenter(installationsFragment, InstallationsPresenter(apis(UserInstallationsApi(prefs))))
            InstallationsFragmentMembersInjector.injectInstallationsAdapter(installationsFragment, InstallationsAdapter())
        }

        override fun inject(fragment: ManageUsersFragment) {
            ModelInjector2.injectPresenter(fragment, UserInstallationsPresenter(apis(InstallationUsersApi2(prefs))))
            ModelInjector2.injectRepository(fragment, UsersAdapter())
        }

        override fun onAction(needsWakeUpFragment: NeedsWakeUpFragment) =
            ListFieldInjector.injectField(needsWakeUpFragment, DeviceLoadPresenter(apis(DeviceListRepository2(prefs, snsProxyApi))))

        override fun inject(newInstallationFragment: NewInstallationFragment) =
            FieldInjectorG.injectLogger(newInstallationFragment, VirtualInstallationPresenter(apis(VirtualInstallationApi(prefs))))

        override fun inject(notificationsMenuFragment: NotificationsMenuFragment) {
            FieldInjectorI.injectListenerFactory(notificationsMenuFragment, NotificationsPresenter(apis(NotificationRepository(prefs))))
            FieldInjectorI.injectNavigator(notificationsMenuFragment, NotificationsAdapter())
        }

        /**
         * The Zigbee menu gets only an adapter, while the Z-Wave menu below also gets a
         * LearnNifPresenter.
         */
        override fun onAction(zigbeeMenuFragment: ZigbeeMenuFragment) =
            ZigbeeMenuFragmentMembersInjector.injectZigBeeAdapter(zigbeeMenuFragment, MenuAdapter(ArrayList()))

        override fun onAction(zwaveMenuFragment: ZwaveMenuFragment) {
            ZwaveMenuFragmentMembersInjector.injectMPresenter(zwaveMenuFragment, LearnNifPresenter(apis(NifLearnApi(prefs))))
            ZwaveMenuFragmentMembersInjector.injectZwaveAdapter(zwaveMenuFragment, MenuAdapter(ArrayList()))
        }

        override fun inject(fragment: EthernetInstallationFragment) =
            FieldInjectorH.injectAnalytics(fragment, BaseInteractorPresenter(apis(RemoteApiStubC(prefs))))

        override fun inject(installationInfoProcessFragment: InstallationInfoProcessFragment) =
            InstallationInfoProcessFragmentMembersInjector.injectMPresenter(
                installationInfoProcessFragment, RebootInstallationPresenter(apis(RebootRepository(prefs, snsProxyApi))))

        override fun inject(fragment: NetworkHealthCheckFragment) =
            PresenterInjector2.injectPresenter(fragment, ElementsPresenter(apis(HealthCheckRepository(prefs, snsProxyApi))))

        override fun inject(fragment: NetworkMaintenanceFragment) =
            FieldInjectorF.injectTracker(fragment, MaintenancePresenter(apis(MaintenanceRepository(prefs, snsProxyApi))))

        override fun inject(promoteUsersFragment: PromoteUsersFragment) {
            PromoteUsersFragmentMembersInjector.injectMPresenterPromote(promoteUsersFragment, InstallationUsersPresenter(apis(UserRoleRepository(prefs))))
            PromoteUsersFragmentMembersInjector.injectPromoteUsersAdapter(promoteUsersFragment, InstallationUserAdapter())
        }

        override fun inject(fragment: WifiSelectFragment) =
            WindowFieldInjector.injectField(fragment, NetworkPickerPresenter(apis(AvailableNetworksApi(prefs))))

        override fun inject(inclusionFailedFragment: InclusionFailedFragment) =
            InclusionFailedFragmentMembersInjector.injectMPresenter(inclusionFailedFragment, BasePresenter2(apis(RemoteApiStubE(prefs))))

        override fun inject(fragment: InclusionInfoFragment) =
            ConfigInjector.injectField(fragment, GenericElementsPresenter(apis(RemoteApiStubF(prefs))))

        override fun inject(fragment: InclusionProductListFragment) {
            StateInjector.injectState(fragment, ProductInclusionPresenter(apis(EmptyInstallationRepository(prefs))))
            StateInjector.injectUseCase(fragment, ProductAdapter())
        }

        override fun inject(fragment: InstallationContactsFragment) =
            MapFieldInjector.injectField(fragment, SimplePresenter(apis(RemoteApiStubB(prefs))))

        override fun onAction(installationSelectBackupFragment: InstallationSelectBackupFragment) {
            installationSelectBackupFragment.presenter = InstallationBasePresenter(apis(RemoteApiStubA(prefs)))
        }

        override fun inject(fragment: NetworkReportFragment) =
            ViewInjector.injectView(fragment, GenericPresenter2(apis(EmptyInstallationStatusRepository(prefs))))

        override fun inject(troubleshootingFragment: TroubleshootingFragment) {
            FieldInjectorE.injectMapper(troubleshootingFragment, EmptyRetryPresenter(apis(RemoteApiStubD(prefs))))
            FieldInjectorE.injectHelper(troubleshootingFragment, MenuAdapter(ArrayList()))
        }

        override fun inject(fragment: WifiDetailFragment) {
            ProviderFieldInjector.injectField(fragment, SetupPresenter(apis(RemoteApiStubG(prefs))))
            ProviderFieldInjector.injectFactory(fragment, MenuAdapter(ArrayList()))
        }

        override fun inject(fragment: WifiPasswordFragment) =
            EventInjector.injectEvent(fragment, WifiApsPresenter(apis(ReplaceRepository(prefs))))

        /**
         * These installation screens take nothing from the graph; each call returns without
         * touching the fragment.
         */
        override fun inject(fragment: ConsumptionFragment) = Unit

        override fun inject(fragment: InstallationsMenuFragment) = Unit

        override fun onAction(locationPermissionFragment: LocationPermissionFragment) = Unit

        override fun onAction(installationInfoFragment: InstallationInfoFragment) = Unit

        override fun onAction(advancedInfoFragment: AdvancedInfoFragment) = Unit

        override fun onResult(installationFinishFragment: InstallationFinishFragment) = Unit

        /**
         * Each account screen gets a presenter over a repository from its own factory. Every
         * factory takes the shared prefs, and only UserInfoFactory for the log-sending screen also
         * takes snsProxyApi.
         */
        override fun inject(fragment: PersonalAccountFragment) =
            ProfileInjector.injectField(fragment, UserInfoPresenter(apis(account.UserInfoRepositoryFactory.create(prefs))))

        override fun inject(fragment: ChangePasswordFragment) =
            ScreenInjectorD.injectField(fragment, ChangePasswordPresenter(apis(UserPreferencesFactory.create(prefs))))

        override fun inject(fragment: UserScalesFragment) =
            ScreenInjectorL.injectField(fragment, UserScalesPresenter(apis(GatewayLogFactory.create(prefs))))

        override fun inject(fragment: SendLogsFragment) =
            ScreenInjectorH.injectField(fragment, SendLogsPresenter(apis(UserInfoFactory.create(prefs, snsProxyApi))))

        /**
         * One presenter and three menu adapters (personal account, app info and FAQ), each adapter
         * with its own list.
         */
        override fun inject(fragment: InfoFragment) {
            ScreenInjectorM.injectPresenter(fragment, FirebaseTokenPresenter(apis(UserSessionFactory.create(prefs))))
            ScreenInjectorM.injectPersonalAccountAdapter(fragment, MenuAdapter(ArrayList()))
            ScreenInjectorM.injectAppInfoAdapter(fragment, MenuAdapter(ArrayList()))
            ScreenInjectorM.injectFaqAdapter(fragment, MenuAdapter(ArrayList()))
        }
    }

    /**
     * Each inject sets a presenter over a device repository; SensorModuleView and
     * DeviceThermostatView also get the shared preference helper.
     */
    private inner class ViewC : BaseDeviceView() {
        override fun inject(deviceDetailView: DeviceModuleView) = DeviceDetailViewMembersInjector.injectPresenter(
            deviceDetailView, DeviceBinaryStatePresenter(apis(DeviceUpdateRepository(prefs, snsProxyApi))))

        override fun inject(activity: BlindView) = BlindsActivityMembersInjector.injectPresenter(
            activity, BlindsPresenterImpl(apis(MultilevelDeviceRepository(prefs, snsProxyApi))))

        override fun inject(multilevelDeviceView: MultilevelDeviceView) = SwitchDeviceActivityMembersInjector.injectPresenter(
            multilevelDeviceView, DimmerPresenter(apis(DimmerDeviceRepository(prefs, snsProxyApi))))

        /**
         * DefaultDeviceRepository is the only device repository here built from prefs alone,
         * without snsProxyApi.
         */
        override fun inject(view: SensorModuleView) {
            VellaNiaViewMembersInjector.injectPreferenceHelper(view, prefs)
            VellaNiaViewMembersInjector.injectViewModelFactory(view, NullDevicePresenter(apis(DefaultDeviceRepository(prefs))))
        }

        override fun inject(deviceThermostatView: DeviceThermostatView) {
            DimmerDeviceActivityMembersInjector.injectPreferences(deviceThermostatView, prefs)
            DimmerDeviceActivityMembersInjector.injectViewModelFactory(
                deviceThermostatView, ThermostatPresenter(apis(AnalogDeviceRepository(prefs, snsProxyApi))))
        }

        /**
         * Two ExperienceRepository classes are in play: this view uses device.ExperienceRepository
         * from the imports, while the fragments above name app.data.providers.ExperienceRepository
         * in full.
         */
        override fun inject(experienceItemView: ExperienceItemView) = LightDeviceActivityMembersInjector.injectPresenter(
            experienceItemView, ExperiencePresenter(apis(ExperienceRepository(prefs, snsProxyApi))))
    }

    /**
     * Overrides nothing, so every method it inherits from BaseInjectable behaves as that base
     * class defines it.
     */
    private inner class ViewWithFragmentC : BaseInjectable()

    /**
     * The push service gets only the shared helper, so anything it stores goes into the same
     * preferences the screens read.
     */
    private inner class ServiceC : BasePushService() {
        override fun injectPushMessagingService(pushMessagingService: PushMessagingService) =
            PushMessagingService_MembersInjector.injectPreferenceHelper(pushMessagingService, prefs)
    }
}

/**
 * The add-room screen's presenter: sends the new room's name and hands the created room back, or tells of a room
 * of that name already there (409).
 */
private class AddRoomPresenter(interactor: devices.RoomSource) :
    presenters.BasePresenter<app.selection.AddRoomView, devices.RoomSource>(interactor),
    devices.actions.ScreenPresenter<app.selection.AddRoomView, devices.RoomSource> {

    /**
     * Takes message as the new room's name. The loading indicator is hidden before the request; if
     * there is no model nothing is sent, and if there is no view every UI call is skipped through
     * the safe calls.
     */
    override fun showMessage(message: String) {
        view?.hideLoading()
        // The request runs on the io scheduler and both callbacks are observed on Android's main
        // thread, so the Realm write and the view calls below run on the main thread.
        model?.fetchRooms(com.selranex.walia.data.model.RoomToSend(message))
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe({ rooms ->
                app.database.InstallationRepository(io.realm.Realm.getDefaultInstance()).addRooms(installationId, rooms)
                // Runs after the response rooms are saved to the default Realm under
                // installationId. The first room in the response is then reported as the one just
                // added.
                view?.showEmptyState()
                view?.onRoomAdded(rooms[0])
            }, { t ->
                handleError(t, "POST_ROOM", this, object : presenters.BasePresenter.ErrorHandler {
                    // handleError gets the POST_ROOM tag, this presenter and the room name.
                    // onRetryCall below matches that same tag, so the two strings must stay equal
                    // for a retry to be recognised.
                    override fun handle(errorResponse: com.selranex.walia.data.network.error.ApiErrorResponse) {
                        // Only a 409 status reaches showSameNameError in this handler; other
                        // statuses get no same-name message here.
                        if (errorResponse.status == 409) view?.showSameNameError()
                    }
                }, null, message)
            })
    }

    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        // Re-sends only when the tag is POST_ROOM and the first item is a String, which it uses as
        // the room name. Any other tag, a null list or a non-String first item is ignored.
        if (call == "POST_ROOM" && list != null && list[0] is String) showMessage(list[0] as String)
    }
}
