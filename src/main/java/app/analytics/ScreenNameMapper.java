/*
 * Translates a UI class name into the screen name used for analytics, through one exact,
 * case-sensitive string switch in mapScreenName. Callers reach it through the shared INSTANCE, and
 * since the mapper keeps no state, calls need no ordering. Several class names share one screen
 * name; for example, all the experience summary screens map to ExperienceSummary. Unknown names
 * and null are not rejected: they come back as the input followed by " not registered".
 */
package app.analytics;

/**
 * Final class holding only a static instance and one method with no side effects, so there is
 * nothing to subclass or configure.
 */
public final class ScreenNameMapper {
    /**
     * Single shared instance. The private constructor below stops any other from being made, and
     * with no fields it can be called from any thread.
     */
    public static final ScreenNameMapper INSTANCE = new ScreenNameMapper();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private ScreenNameMapper() {
    }

    /**
     * Returns the mapped name for contextName and never returns null, because every miss falls
     * through to the fallback at the end. Example: "DeviceDetailFragment" returns "DeviceDetail",
     * while "DeviceDetail" itself, not being a case label, returns "DeviceDetail not registered".
     */
    public final String mapScreenName(String contextName) {
        // A switch on a null String throws NullPointerException, so null is first replaced by the
        // text "null". That text has no case, so null input yields "null not registered".
        if (contextName == null) contextName = "null";
        // Stays null only when no case matches; the check after the switch relies on that to tell
        // a miss from a hit.
        String result = null;
        // Labels must stay unique, since duplicate case strings do not compile. Each new entry
        // needs its own break, or it falls through and is overwritten by the next case's
        // assignment.
        switch (contextName) {
            case "InclusionSecurityFragment":
                result = "InstallationNetworkZwaveInclusionSecurity";
                break;
            case "InclusionFailedFragment":
                result = "DeviceFailedInclusion";
                break;
            case "NetworkMaintenanceFragment":
                result = "InstallationNetworkZwaveMaintenance";
                break;
            case "InstallationMenuZigBeeFragment":
                result = "InstallationNetworkZigbeeMenu";
                break;
            case "InstallationNetworkMenuFragment":
                result = "InstallationNetworkMenu";
                break;
            case "InstallationMenuZwaveFragment":
                result = "InstallationNetworkZwaveMenu";
                break;
            case "NetworkHealthCheckFragment":
                result = "InstallationNetworkZwaveHealthCheck";
                break;
            case "NetworkHealthReportFragment":
                result = "InstallationNetworkZwaveHealthCheckReport";
                break;
            case "InstallationEthernetMenuFragment":
                result = "InstallationNetworkEthernet";
                break;
            // DeviceChangeWifiFragment and ChangeWifiInfoFragment map to different names,
            // DeviceChangeWifi and ChangeWifi, so they stay distinct in analytics.
            case "DeviceChangeWifiFragment":
                result = "DeviceChangeWifi";
                break;
            case "InstallationWifiMenuFragment":
                result = "InstallationNetworkWifi";
                break;
            case "ChangeWifiInfoFragment":
                result = "ChangeWifi";
                break;
            case "InstallationNetworkInternalWifiDetailFragment":
                result = "DeviceWifiDetail";
                break;
            case "InstallationNetworkInternalWifiFragment":
                result = "InstallationNetworkInternalWifi";
                break;
            case "PrivacyPolicyWebView":
                result = "AppPrivacyPolicy";
                break;
            case "TermsAndConstActivity":
                result = "AcceptAppPolicies";
                break;
            case "TermsOfUseWebView":
                result = "AppTermsOfUsePolicy";
                break;
            case "LoginSignUpFragment":
                result = "SignUp";
                break;
            case "LoginSignInFragment":
                result = "SignIn";
                break;
            case "DevicesWithIssuesFragment":
                result = "IssuedDevicesList";
                break;
            case "DeviceInfoFragment":
                result = "DeviceDetailInfo";
                break;
            case "DeviceDetailFragment":
                result = "DeviceDetail";
                break;
            case "DeviceSchedulerFragment":
                result = "DeviceDetailThermostatScheduler";
                break;
            case "EditSchedulerTimeBlockFragment":
                result = "SchedulerEditAction";
                break;
            case "DeviceSensorsFragment":
                result = "DeviceSensors";
                break;
            case "DeviceConfigurationsFragment":
                result = "DeviceDetailAdvancedConfigurations";
                break;
            case "DeviceAssociateFragment":
                result = "DeviceDetailMasterAssociations";
                break;
            case "DeviceEditDaySchedulerFragment":
                result = "SchedulerEditDay";
                break;
            case "EditSchedulerValueFragment":
                result = "SchedulerValueDetail";
                break;
            case "CreateCustomExperienceSelectSensorsFragment":
                result = "ExperienceSelectSensors";
                break;
            case "InstallationManageUsersFragment":
                result = "InstallationUsersList";
                break;
            case "InclusionProductListFragment":
                result = "DeviceInclusionProductList";
                break;
            case "InclusionInfoFragment":
                result = "DeviceInclusionInfo";
                break;
            case "InstallationPromoteUsersFragment":
                result = "InstallationPromoteUser";
                break;
            case "InstallationAddUserFragment":
                result = "InstallationAddUser";
                break;
            case "InstallationLoadContactsFragment":
                result = "UserContactsList";
                break;
            case "VellaNiaFragment":
                result = "Dashboard";
                break;
            case "CreateExperienceSelectDevicesFragment":
                result = "NewExperienceSelectDevices";
                break;
            // ExperienceSummary is also returned by five other create and edit summary screens
            // below, so all six report as one screen.
            case "CreateCustomExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            // NewExperienceInitialConfiguration is also returned for two other creation screens
            // further down, so this result does not tell the three apart.
            case "CreateGoodMorningExperienceSelectRoomFragment":
                result = "NewExperienceInitialConfiguration";
                break;
            case "EditCustomExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            // Both labels fall into one body, so both schedule screens report
            // NewExperienceSetScheduler.
            case "CreateCustomExperienceScheduleTimeFragment":
            case "CreateGoodMorningExperienceSelectTimeFragment":
                result = "NewExperienceSetScheduler";
                break;
            case "EditSweetDreamsExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            case "EditGoodMorningExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            case "BulkChangesSummaryFragment":
                result = "BulkConfigChangeValue";
                break;
            // InfoScreen is shared with InstallationConfigProcessInfoFragment further down.
            case "CommunicationActivity":
                result = "InfoScreen";
                break;
            case "InstallationDetailFragment":
                result = "NewInstallationDetail";
                break;
            case "InstallationsFragment":
                result = "InstallationsList";
                break;
            // Matching uses String.equals, so a label must equal the caller's text exactly; these
            // two lack the Fragment suffix most others carry.
            case "InstallationDevices":
                result = "InstallationDevicesList";
                break;
            case "InstallationRooms":
                result = "InstallationRoomsList";
                break;
            case "CreateNewElementFragment":
                result = "AddNewElement";
                break;
            case "AddRoomFragment":
                result = "NewRoom";
                break;
            case "CreateCustomExperienceSelectFunctionAndRoomFragment":
                result = "NewExperienceInitialConfiguration";
                break;
            case "CreateSweetDreamsExperienceSelectRoomViewFragment":
                result = "NewExperienceInitialConfiguration";
                break;
            case "CreateGoodMorningExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            case "CreateSweetDreamsExperienceSummaryFragment":
                result = "ExperienceSummary";
                break;
            case "InstallationMenuFragment":
                result = "InstallationMenu";
                break;
            case "NewInstallationInfoFragment":
                result = "NewInstallation";
                break;
            case "InstallationNotificationsMenuFragment":
                result = "InstallationNotificationsSettings";
                break;
            case "InstallationInfoFragment":
                result = "InstallationInfo";
                break;
            case "InfoFragment":
                result = "AppMenu";
                break;
            case "NeedsWakeUpFragment":
                result = "NeedsWakeUp";
                break;
            case "UnitsFragment":
                result = "UserUnits";
                break;
            case "PersonalAccountFragment":
                result = "UserEditProfile";
                break;
            case "ChangePasswordFragment":
                result = "UserChangePassword";
                break;
            case "TroubleshootingGenericFragment":
                result = "TroubleshootingSteps";
                break;
            case "InstallationFactoryResetInfoFragment":
                result = "InstallationReset";
                break;
            case "InstallationResetMenuFragment":
                result = "InstallationResetMenu";
                break;
            case "InstallationResetActionFragment":
                result = "InstallationUnlink";
                break;
            case "InstallationRebootFragment":
                result = "InstallationReboot";
                break;
            case "InstallationAdvancedInfoFragment":
                result = "InstallationAdvancedInfo";
                break;
            case "CreateVirtualInstallationFragment":
                result = "VirtualInstallationDetail";
                break;
            case "InstallationFinishedFragment":
                // An empty string counts as a hit, not a miss: it is non-null, so this name
                // returns empty rather than the not-registered text.
                result = "";
                break;
            case "InstallationConfigProcessInfoFragment":
                result = "InfoScreen";
                break;
            case "CheckConnectionWifiFragment":
                result = "CheckConnection";
                break;
            case "InclusionProcessFragment":
                result = "DeviceInclusionProcess";
                break;
            case "ExclusionProcessFragment":
                result = "InstallationNetworkExcludeZwave";
                break;
        }
        // Fallback for names without a case: the input is kept and a suffix appended, e.g. "Foo"
        // becomes "Foo not registered", so unmapped screens still appear under a readable name.
        if (result == null) {
            result = contextName + " not registered";
        }

        // Always non-null here: either a mapped name, the empty string for one screen, or the
        // fallback text.
        return result;
    }
}
