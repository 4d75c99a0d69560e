/*
 * Dispatches the Realm library's per-type operations to the proxy class of each of the 72 model
 * classes collected in MODEL_CLASSES. Each overriding method resolves a Class, either passed in or
 * read from an object, walks one if/else chain in a fixed order using Class.equals, and calls the
 * matching proxy's static method or constructor. A class that matches no branch ends in the
 * exception from RealmProxyMediator.getMissingProxyClassException. The schema methods describe the
 * types, while copyOrUpdate, both insert overloads, createDetachedCopy and newInstance move object
 * data. Shared state is limited to the immutable class set and, during newInstance, the BaseRealm
 * object context.
 */
package io.realm;

import com.selranex.walia.data.model.APS;
import com.selranex.walia.data.model.IVToSave;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.InstallationInfoUpdated;
import com.selranex.walia.data.model.InstallationInfoWithUsers;
import com.selranex.walia.data.model.InstallationLocation;
import com.selranex.walia.data.model.InstallationUser;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.network.vellania.ApiBinarySensorTrigger;
import com.selranex.walia.data.network.vellania.ApiBulkChanges;
import com.selranex.walia.data.network.vellania.ApiBulkChangesErrors;
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDeviceBinaryState;
import com.selranex.walia.data.network.vellania.ApiDeviceChanges;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigChanges;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigs;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBeacon;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBlocked;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeIn;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeOut;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsLedInRepose;
import com.selranex.walia.data.network.vellania.ApiDeviceInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsBinary;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsEvent;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelBlinds;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelSlats;
import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceSocketCharger;
import com.selranex.walia.data.network.vellania.ApiDeviceSocketDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceSocketGateway;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDin;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleBlinds;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleCustom;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleWBB;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModes;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModesSetPoint;
import com.selranex.walia.data.network.vellania.ApiExperience;
import com.selranex.walia.data.network.vellania.ApiExperienceChanges;
import com.selranex.walia.data.network.vellania.ApiMultilevelSensorTriggers;
import com.selranex.walia.data.network.vellania.ApiScene;
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo;
import com.selranex.walia.data.network.vellania.ApiSetpoints;
import com.selranex.walia.data.network.vellania.ApiSteps;
import com.selranex.walia.data.network.vellania.NewApiDevice;
import com.selranex.walia.data.network.installation.ApiHealthCheck;
import com.selranex.walia.data.network.installation.ApiInclusionSecurity;
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;
import com.selranex.walia.data.network.installation.ApiInstallationBackUp;
import com.selranex.walia.data.network.installation.ApiMaintenance;
import com.selranex.walia.data.network.installation.ApiNotificationSettings;
import com.selranex.walia.data.network.installation.HealthReport;
import com.selranex.walia.data.network.userinfo.ApiCountry;
import com.selranex.walia.data.network.userinfo.ApiUserExternalServices;
import com.selranex.walia.data.network.userinfo.ApiUserInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marks this class as a Realm module. The class is package-private, so code outside io.realm
 * reaches it only through the RealmProxyMediator type it extends.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set of every model class this mediator serves. The static block fills it once, when the
     * class is loaded, and stores only an unmodifiable view. That lets getModelClasses return this
     * same instance on every call without any caller being able to add or remove a type.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity argument, 72, equals the number of add calls that follow. This is a
        // HashSet, so the order of the add calls does not fix iteration order. The only order that
        // matters in this class is the order of the if/else branches, which decides how many
        // equals checks a class passes before it matches.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(72);
        // The seven installation-package types come first, here and as the first seven branches of
        // every dispatch chain below. Each class added here also has a branch in each chain. A
        // class present here but missing from a chain would run through that chain and reach its
        // throw, so the set and the chains have to list the same classes.
        modelClasses.add(ApiInclusionSecurity.class);
        modelClasses.add(HealthReport.class);
        modelClasses.add(ApiHealthCheck.class);
        modelClasses.add(ApiInclusionSecurityItem.class);
        modelClasses.add(ApiMaintenance.class);
        modelClasses.add(ApiNotificationSettings.class);
        modelClasses.add(ApiInstallationBackUp.class);
        // The three userinfo-package types follow, in the same relative order as their branches in
        // every chain below.
        modelClasses.add(ApiUserExternalServices.class);
        modelClasses.add(ApiCountry.class);
        modelClasses.add(ApiUserInfo.class);
        // The 53 vellania-package types run from ApiSteps through ApiExperienceChanges. Their
        // proxies share the prefix io.realm.com_selranex_walia_data_network_vellania_, which is
        // the package path with dots replaced by underscores; the simple class name and RealmProxy
        // complete the proxy name.
        modelClasses.add(ApiSteps.class);
        modelClasses.add(ApiDeviceSwitchDefault.class);
        modelClasses.add(ApiSchedulerInfo.class);
        modelClasses.add(ApiDeviceInfoFirmware.class);
        modelClasses.add(ApiDeviceInfoWifi.class);
        modelClasses.add(ApiDeviceConfigsFadeOut.class);
        modelClasses.add(ApiDeviceInfoSensorsMultilevel.class);
        modelClasses.add(ApiDeviceInfoSecurity.class);
        // ApiDeviceInfo and the many ApiDeviceInfo-prefixed types are separate entries with
        // separate proxies. Class.equals compares exact classes, so the shared name prefix never
        // routes one type through another type's branch.
        modelClasses.add(ApiDeviceInfo.class);
        modelClasses.add(ApiDeviceBinaryState.class);
        modelClasses.add(ApiDeviceSwitchDoubleBlinds.class);
        modelClasses.add(ApiBulkChanges.class);
        modelClasses.add(ApiDeviceConfigsLedInRepose.class);
        modelClasses.add(ApiDeviceThermostat.class);
        modelClasses.add(ApiDeviceConfigsBeacon.class);
        modelClasses.add(ApiDeviceSwitchDoubleWBB.class);
        modelClasses.add(ApiDeviceSwitchDin.class);
        modelClasses.add(ApiDeviceInfoBattery.class);
        modelClasses.add(ApiDeviceSwitchDoubleCustom.class);
        modelClasses.add(ApiBulkChangesErrors.class);
        modelClasses.add(ApiCalibrationStatus.class);
        modelClasses.add(ApiDeviceChanges.class);
        modelClasses.add(ApiDeviceMultilevelDefault.class);
        modelClasses.add(ApiDeviceInfoSensorsBinary.class);
        modelClasses.add(ApiMultilevelSensorTriggers.class);
        modelClasses.add(ApiDeviceInfoErrors.class);
        modelClasses.add(ApiDeviceConfigsBlocked.class);
        modelClasses.add(ApiBinarySensorTrigger.class);
        modelClasses.add(ApiDeviceInfoSensorsEvent.class);
        modelClasses.add(ApiDeviceThermostatModes.class);
        modelClasses.add(ApiDeviceSocketDefault.class);
        modelClasses.add(ApiDeviceInfoMaster.class);
        modelClasses.add(ApiDeviceThermostatDefault.class);
        modelClasses.add(ApiDeviceSocket.class);
        modelClasses.add(ApiDeviceSocketCharger.class);
        modelClasses.add(ApiSetpoints.class);
        // ApiDevice sits at index 46 of this list, so in every chain below it is the 47th branch,
        // reached after 46 failed equals checks.
        modelClasses.add(ApiDevice.class);
        modelClasses.add(ApiDeviceConfigs.class);
        modelClasses.add(ApiDeviceConfigsFadeIn.class);
        modelClasses.add(ApiDeviceMultilevelSlats.class);
        modelClasses.add(ApiDeviceInfoSensors.class);
        modelClasses.add(ApiDeviceThermostatModesSetPoint.class);
        // NewApiDevice is a separate model from ApiDevice, with its own proxy, schema entry and
        // branch. It sits at index 52, so a lookup for it fails 52 comparisons before matching.
        modelClasses.add(NewApiDevice.class);
        modelClasses.add(ApiDeviceInfoZwave.class);
        modelClasses.add(ApiDeviceMultilevel.class);
        modelClasses.add(ApiExperience.class);
        modelClasses.add(ApiDeviceInfoGroup.class);
        modelClasses.add(ApiDeviceSocketGateway.class);
        modelClasses.add(ApiDeviceConfigChanges.class);
        modelClasses.add(ApiDeviceSwitch.class);
        modelClasses.add(ApiScene.class);
        modelClasses.add(ApiDeviceMultilevelBlinds.class);
        modelClasses.add(ApiExperienceChanges.class);
        // The final nine entries are the data.model types. Installation is last here and last in
        // every chain, so dispatch for it runs through the longest sequence of failed equals
        // checks, 71 of them.
        modelClasses.add(InstallationLocation.class);
        modelClasses.add(Room.class);
        modelClasses.add(InstallationInfoWithUsers.class);
        modelClasses.add(InstallationElements.class);
        modelClasses.add(IVToSave.class);
        // APS and IVToSave are used under these names throughout. Their proxies follow the same
        // naming rule as the others, giving io.realm.com_selranex_walia_data_model_APSRealmProxy
        // and io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.
        modelClasses.add(APS.class);
        modelClasses.add(InstallationInfoUpdated.class);
        modelClasses.add(InstallationUser.class);
        modelClasses.add(Installation.class);
        // Only the unmodifiable view is stored. The local modelClasses variable goes out of scope
        // when the block ends, so no reference remains through which the set could still change.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Copies obj into realm, or writes over the object it maps to when update is true, by handing
     * it to the matching proxy's static copyOrUpdate. The proxy also receives that type's column
     * info, fetched from the realm's schema. The cache map and the import flags pass through
     * unchanged, so nested objects handled during one call share the same map. The proxy's result
     * is narrowed back to E with clazz.cast, which throws ClassCastException if the returned
     * object is not an instance of clazz.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class.equals compares exact identity, so a subclass of a listed model matches no branch.
        // The superclass was taken for proxy objects above, so a managed ApiInclusionSecurity and
        // an unmanaged one both reach this branch, and the proxy decides how to treat each.
        if (clazz.equals(ApiInclusionSecurity.class)) {
            // The column info is looked up by model class in the realm's schema and cast to the
            // top-level io.realm.ApiInclusionSecurityColumnInfo type. The cast throws
            // ClassCastException unless the schema holds an instance of that type for this class.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.copyOrUpdate(realm, (io.realm.ApiInclusionSecurityColumnInfo) realm.getSchema().getColumnInfo(ApiInclusionSecurity.class), (ApiInclusionSecurity) obj, update, cache, flags));
        } else if (clazz.equals(HealthReport.class)) {
            // HealthReport's column info type is nested inside its proxy class, unlike the
            // top-level type in the branch above. Both forms appear throughout this chain. Each
            // branch casts to the type its proxy's copyOrUpdate takes as a parameter, or the call
            // would not compile.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.HealthReportColumnInfo) realm.getSchema().getColumnInfo(HealthReport.class), (HealthReport) obj, update, cache, flags));
        } else if (clazz.equals(ApiHealthCheck.class)) {
            // ApiHealthCheck also uses nested column info. The cast of obj to ApiHealthCheck
            // cannot fail here, because clazz equals ApiHealthCheck.class and obj is either of
            // that class or a proxy whose superclass it is.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.ApiHealthCheckColumnInfo) realm.getSchema().getColumnInfo(ApiHealthCheck.class), (ApiHealthCheck) obj, update, cache, flags));
        } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
            // ApiInclusionSecurityItem has its own branch, separate from ApiInclusionSecurity. The
            // exact comparison never sends an item through the parent type's proxy despite the
            // shared name prefix.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.ApiInclusionSecurityItemColumnInfo) realm.getSchema().getColumnInfo(ApiInclusionSecurityItem.class), (ApiInclusionSecurityItem) obj, update, cache, flags));
        } else if (clazz.equals(ApiMaintenance.class)) {
            // ApiMaintenance uses nested column info. The update flag decides, inside the proxy,
            // whether an existing object is overwritten, and this branch passes it along without
            // reading it.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.ApiMaintenanceColumnInfo) realm.getSchema().getColumnInfo(ApiMaintenance.class), (ApiMaintenance) obj, update, cache, flags));
        } else if (clazz.equals(ApiNotificationSettings.class)) {
            // ApiNotificationSettings and ApiInstallationBackUp, the last two installation types,
            // go back to top-level column info classes declared directly in package io.realm.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.copyOrUpdate(realm, (io.realm.ApiNotificationSettingsColumnInfo) realm.getSchema().getColumnInfo(ApiNotificationSettings.class), (ApiNotificationSettings) obj, update, cache, flags));
        } else if (clazz.equals(ApiInstallationBackUp.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.copyOrUpdate(realm, (io.realm.ApiInstallationBackUpColumnInfo) realm.getSchema().getColumnInfo(ApiInstallationBackUp.class), (ApiInstallationBackUp) obj, update, cache, flags));
        } else if (clazz.equals(ApiUserExternalServices.class)) {
            // The userinfo branches start here. ApiUserExternalServices and ApiCountry cast to
            // column info nested in their proxies, while ApiUserInfo below casts to the top-level
            // io.realm.ApiUserInfoColumnInfo.
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.ApiUserExternalServicesColumnInfo) realm.getSchema().getColumnInfo(ApiUserExternalServices.class), (ApiUserExternalServices) obj, update, cache, flags));
        } else if (clazz.equals(ApiCountry.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.ApiCountryColumnInfo) realm.getSchema().getColumnInfo(ApiCountry.class), (ApiCountry) obj, update, cache, flags));
        } else if (clazz.equals(ApiUserInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.copyOrUpdate(realm, (io.realm.ApiUserInfoColumnInfo) realm.getSchema().getColumnInfo(ApiUserInfo.class), (ApiUserInfo) obj, update, cache, flags));
        } else if (clazz.equals(ApiSteps.class)) {
            // First vellania branch. From here to the data.model group, branches differ only in
            // the class compared, the proxy called, the column info type and the cast of obj;
            // realm, update, cache and flags reach every proxy untouched.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.ApiStepsColumnInfo) realm.getSchema().getColumnInfo(ApiSteps.class), (ApiSteps) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSwitchDefaultColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDefault.class), (ApiDeviceSwitchDefault) obj, update, cache, flags));
        } else if (clazz.equals(ApiSchedulerInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.copyOrUpdate(realm, (io.realm.ApiSchedulerInfoColumnInfo) realm.getSchema().getColumnInfo(ApiSchedulerInfo.class), (ApiSchedulerInfo) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
            // ApiDeviceInfoFirmware, ApiDeviceInfoWifi, ApiDeviceConfigsFadeOut and
            // ApiDeviceInfoSensorsMultilevel, on consecutive branches, all cast to column info
            // nested in their own proxies.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.ApiDeviceInfoFirmwareColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoFirmware.class), (ApiDeviceInfoFirmware) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.ApiDeviceInfoWifiColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoWifi.class), (ApiDeviceInfoWifi) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.ApiDeviceConfigsFadeOutColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigsFadeOut.class), (ApiDeviceConfigsFadeOut) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.ApiDeviceInfoSensorsMultilevelColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsMultilevel.class), (ApiDeviceInfoSensorsMultilevel) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
            // ApiDeviceInfoSecurity, ApiDeviceInfo and ApiDeviceBinaryState, in that order, use
            // top-level column info types.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoSecurityColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSecurity.class), (ApiDeviceInfoSecurity) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfo.class), (ApiDeviceInfo) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceBinaryState.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), (ApiDeviceBinaryState) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
            // ApiDeviceSwitchDoubleBlinds is one of three double-switch types with separate
            // branches; ApiDeviceSwitchDoubleWBB and ApiDeviceSwitchDoubleCustom come later in the
            // chain, not next to it, because the chain follows the listing order rather than name
            // order.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.ApiDeviceSwitchDoubleBlindsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleBlinds.class), (ApiDeviceSwitchDoubleBlinds) obj, update, cache, flags));
        } else if (clazz.equals(ApiBulkChanges.class)) {
            // ApiBulkChanges and ApiBulkChangesErrors are separate model types, matched many
            // branches apart.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.copyOrUpdate(realm, (io.realm.ApiBulkChangesColumnInfo) realm.getSchema().getColumnInfo(ApiBulkChanges.class), (ApiBulkChanges) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.ApiDeviceConfigsLedInReposeColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigsLedInRepose.class), (ApiDeviceConfigsLedInRepose) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceThermostat.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceThermostatColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceThermostat.class), (ApiDeviceThermostat) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceConfigsBeaconColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigsBeacon.class), (ApiDeviceConfigsBeacon) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.ApiDeviceSwitchDoubleWBBColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleWBB.class), (ApiDeviceSwitchDoubleWBB) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
            // ApiDeviceSwitchDin uses a top-level column info type, while the double-switch types
            // on either side of it use nested ones.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSwitchDinColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDin.class), (ApiDeviceSwitchDin) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoBatteryColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoBattery.class), (ApiDeviceInfoBattery) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.ApiDeviceSwitchDoubleCustomColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleCustom.class), (ApiDeviceSwitchDoubleCustom) obj, update, cache, flags));
        } else if (clazz.equals(ApiBulkChangesErrors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.copyOrUpdate(realm, (io.realm.ApiBulkChangesErrorsColumnInfo) realm.getSchema().getColumnInfo(ApiBulkChangesErrors.class), (ApiBulkChangesErrors) obj, update, cache, flags));
        } else if (clazz.equals(ApiCalibrationStatus.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.copyOrUpdate(realm, (io.realm.ApiCalibrationStatusColumnInfo) realm.getSchema().getColumnInfo(ApiCalibrationStatus.class), (ApiCalibrationStatus) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceChangesColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceChanges.class), (ApiDeviceChanges) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
            // ApiDeviceMultilevelDefault, ApiDeviceInfoSensorsBinary and
            // ApiMultilevelSensorTriggers, on consecutive branches, all use nested column info
            // types.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.ApiDeviceMultilevelDefaultColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceMultilevelDefault.class), (ApiDeviceMultilevelDefault) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.ApiDeviceInfoSensorsBinaryColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsBinary.class), (ApiDeviceInfoSensorsBinary) obj, update, cache, flags));
        } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.ApiMultilevelSensorTriggersColumnInfo) realm.getSchema().getColumnInfo(ApiMultilevelSensorTriggers.class), (ApiMultilevelSensorTriggers) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoErrorsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoErrors.class), (ApiDeviceInfoErrors) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceConfigsBlockedColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigsBlocked.class), (ApiDeviceConfigsBlocked) obj, update, cache, flags));
        } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
            // ApiBinarySensorTrigger is matched on its own branch, apart from
            // ApiMultilevelSensorTriggers two branches earlier.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.ApiBinarySensorTriggerColumnInfo) realm.getSchema().getColumnInfo(ApiBinarySensorTrigger.class), (ApiBinarySensorTrigger) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoSensorsEventColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsEvent.class), (ApiDeviceInfoSensorsEvent) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceThermostatModesColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceThermostatModes.class), (ApiDeviceThermostatModes) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
            // The socket types ApiDeviceSocketDefault, ApiDeviceSocket, ApiDeviceSocketCharger and
            // ApiDeviceSocketGateway are spread across the chain. Only the gateway type, further
            // down, uses nested column info.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSocketDefaultColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocketDefault.class), (ApiDeviceSocketDefault) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoMasterColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoMaster.class), (ApiDeviceInfoMaster) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceThermostatDefaultColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceThermostatDefault.class), (ApiDeviceThermostatDefault) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSocket.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSocketColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocket.class), (ApiDeviceSocket) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSocketChargerColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocketCharger.class), (ApiDeviceSocketCharger) obj, update, cache, flags));
        } else if (clazz.equals(ApiSetpoints.class)) {
            // ApiSetpoints uses nested column info, between the top-level types of
            // ApiDeviceSocketCharger above and ApiDevice below.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.ApiSetpointsColumnInfo) realm.getSchema().getColumnInfo(ApiSetpoints.class), (ApiSetpoints) obj, update, cache, flags));
        } else if (clazz.equals(ApiDevice.class)) {
            // The ApiDevice branch is the 47th, so dispatch for an ApiDevice first fails 46 equals
            // checks. That count grows for every branch inserted above it.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceColumnInfo) realm.getSchema().getColumnInfo(ApiDevice.class), (ApiDevice) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigs.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceConfigsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigs.class), (ApiDeviceConfigs) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceConfigsFadeInColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigsFadeIn.class), (ApiDeviceConfigsFadeIn) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
            // ApiDeviceMultilevelSlats, ApiDeviceMultilevel and ApiDeviceMultilevelBlinds are
            // separate multilevel types. Only the blinds type, near the end of the vellania group,
            // uses a top-level column info class.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.ApiDeviceMultilevelSlatsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceMultilevelSlats.class), (ApiDeviceMultilevelSlats) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoSensorsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensors.class), (ApiDeviceInfoSensors) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
            // ApiDeviceThermostatModesSetPoint is the only thermostat-related type here whose
            // column info is nested in its proxy; ApiDeviceThermostat, ApiDeviceThermostatModes
            // and ApiDeviceThermostatDefault use top-level ones.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.ApiDeviceThermostatModesSetPointColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceThermostatModesSetPoint.class), (ApiDeviceThermostatModesSetPoint) obj, update, cache, flags));
        } else if (clazz.equals(NewApiDevice.class)) {
            // NewApiDevice is dispatched after 52 failed comparisons and casts to the top-level
            // io.realm.NewApiDeviceColumnInfo. It never shares the ApiDevice branch, since the
            // classes are compared exactly.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.copyOrUpdate(realm, (io.realm.NewApiDeviceColumnInfo) realm.getSchema().getColumnInfo(NewApiDevice.class), (NewApiDevice) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoZwaveColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoZwave.class), (ApiDeviceInfoZwave) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceMultilevel.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.ApiDeviceMultilevelColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceMultilevel.class), (ApiDeviceMultilevel) obj, update, cache, flags));
        } else if (clazz.equals(ApiExperience.class)) {
            // ApiExperience uses nested column info, while ApiExperienceChanges, the last vellania
            // branch, uses a top-level type.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.ApiExperienceColumnInfo) realm.getSchema().getColumnInfo(ApiExperience.class), (ApiExperience) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceInfoGroupColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoGroup.class), (ApiDeviceInfoGroup) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.ApiDeviceSocketGatewayColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocketGateway.class), (ApiDeviceSocketGateway) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceConfigChangesColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceConfigChanges.class), (ApiDeviceConfigChanges) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceSwitch.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceSwitchColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitch.class), (ApiDeviceSwitch) obj, update, cache, flags));
        } else if (clazz.equals(ApiScene.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.copyOrUpdate(realm, (io.realm.ApiSceneColumnInfo) realm.getSchema().getColumnInfo(ApiScene.class), (ApiScene) obj, update, cache, flags));
        } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.copyOrUpdate(realm, (io.realm.ApiDeviceMultilevelBlindsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceMultilevelBlinds.class), (ApiDeviceMultilevelBlinds) obj, update, cache, flags));
        } else if (clazz.equals(ApiExperienceChanges.class)) {
            // Last vellania branch. The data.model types follow.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.copyOrUpdate(realm, (io.realm.ApiExperienceChangesColumnInfo) realm.getSchema().getColumnInfo(ApiExperienceChanges.class), (ApiExperienceChanges) obj, update, cache, flags));
        } else if (clazz.equals(InstallationLocation.class)) {
            // The data.model branches begin. InstallationLocation and InstallationInfoWithUsers
            // cast to nested column info, while Room, between them, casts to the top-level
            // io.realm.RoomColumnInfo.
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.InstallationLocationColumnInfo) realm.getSchema().getColumnInfo(InstallationLocation.class), (InstallationLocation) obj, update, cache, flags));
        } else if (clazz.equals(Room.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_RoomRealmProxy.copyOrUpdate(realm, (io.realm.RoomColumnInfo) realm.getSchema().getColumnInfo(Room.class), (Room) obj, update, cache, flags));
        } else if (clazz.equals(InstallationInfoWithUsers.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.InstallationInfoWithUsersColumnInfo) realm.getSchema().getColumnInfo(InstallationInfoWithUsers.class), (InstallationInfoWithUsers) obj, update, cache, flags));
        } else if (clazz.equals(InstallationElements.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.InstallationElementsColumnInfo) realm.getSchema().getColumnInfo(InstallationElements.class), (InstallationElements) obj, update, cache, flags));
        } else if (clazz.equals(IVToSave.class)) {
            // IVToSave uses a top-level column info type, and APS on the next branch uses one
            // nested in its proxy.
            return clazz.cast(io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.copyOrUpdate(realm, (io.realm.IVToSaveColumnInfo) realm.getSchema().getColumnInfo(IVToSave.class), (IVToSave) obj, update, cache, flags));
        } else if (clazz.equals(APS.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_APSRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_APSRealmProxy.APSColumnInfo) realm.getSchema().getColumnInfo(APS.class), (APS) obj, update, cache, flags));
        } else if (clazz.equals(InstallationInfoUpdated.class)) {
            // InstallationInfoUpdated uses a top-level column info type, unlike
            // InstallationInfoWithUsers and InstallationUser, which use nested ones.
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.copyOrUpdate(realm, (io.realm.InstallationInfoUpdatedColumnInfo) realm.getSchema().getColumnInfo(InstallationInfoUpdated.class), (InstallationInfoUpdated) obj, update, cache, flags));
        } else if (clazz.equals(InstallationUser.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.InstallationUserColumnInfo) realm.getSchema().getColumnInfo(InstallationUser.class), (InstallationUser) obj, update, cache, flags));
        } else if (clazz.equals(Installation.class)) {
            // Installation is the 72nd and final branch, reached after 71 failed equals checks.
            // Its column info type is nested in its proxy.
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationRealmProxy.copyOrUpdate(realm, (io.realm.com_selranex_walia_data_model_InstallationRealmProxy.InstallationColumnInfo) realm.getSchema().getColumnInfo(Installation.class), (Installation) obj, update, cache, flags));
        } else {
            // Reached for any class that is not one of the 72 listed ones, including a subclass of
            // a listed class. The exception object comes from RealmProxyMediator and is thrown
            // here, so no value is ever returned for such a class.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns, for one model class, the ColumnInfo subtype defined by that class's proxy, built by
     * the proxy's static createColumnInfo from the supplied OsSchemaInfo. schemaInfo is passed
     * through unchanged to exactly one proxy, and this method keeps no reference to the result.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from RealmProxyMediator, runs before any branch is tried, so
        // whatever it rejects never reaches the chain. A class it accepts but that no branch names
        // still ends at the final throw.
        checkClass(clazz);

        // Same branch order as copyOrUpdate. Here the class arrives as an argument, so no
        // proxy-to-superclass step takes place, and a proxy class passed in directly would equal
        // no branch.
        if (clazz.equals(ApiInclusionSecurity.class)) {
            return io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HealthReport.class)) {
            return io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiHealthCheck.class)) {
            return io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
            return io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiMaintenance.class)) {
            return io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiNotificationSettings.class)) {
            // The installation types keep the same positions as in every other chain.
            // ApiNotificationSettings is the sixth branch, after five failed checks.
            return io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiInstallationBackUp.class)) {
            return io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiUserExternalServices.class)) {
            // The userinfo proxies are each called with the same schemaInfo; the column info they
            // build reflects only that schema, not any object.
            return io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiCountry.class)) {
            return io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiUserInfo.class)) {
            return io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiSteps.class)) {
            // The vellania proxies start here. Each returns a fresh ColumnInfo from its own static
            // method, and nothing in this mediator caches it.
            return io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiSchedulerInfo.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfo.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceBinaryState.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiBulkChanges.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceThermostat.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiBulkChangesErrors.class)) {
            // ApiBulkChangesErrors is the 30th branch; a lookup for it fails 29 comparisons first.
            return io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiCalibrationStatus.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceChanges.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSocket.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiSetpoints.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDevice.class)) {
            // ApiDevice's column info is built by its own proxy, with no connection to
            // NewApiDevice's, which is built further down by a different proxy.
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigs.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewApiDevice.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceMultilevel.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiExperience.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceSwitch.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiScene.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
            return io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApiExperienceChanges.class)) {
            // Last vellania branch of this chain.
            return io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstallationLocation.class)) {
            // The data.model types follow, in the same order as the MODEL_CLASSES entries.
            return io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Room.class)) {
            return io.realm.com_selranex_walia_data_model_RoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstallationInfoWithUsers.class)) {
            return io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstallationElements.class)) {
            return io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IVToSave.class)) {
            return io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(APS.class)) {
            return io.realm.com_selranex_walia_data_model_APSRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstallationInfoUpdated.class)) {
            return io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstallationUser.class)) {
            return io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Installation.class)) {
            // Installation, the final branch, matches after 71 failed checks.
            return io.realm.com_selranex_walia_data_model_InstallationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that passed checkClass but equals none of the 72 listed
            // classes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by handing it to the proxy's static
     * createDetachedCopy. The starting depth is 0, and maxDepth is passed along for the proxy to
     * compare against. The cache map is passed through unchanged, so the proxy can record copies
     * made during one call and find them again if the same object is reached twice. The proxy's
     * result is narrowed to E with clazz.cast.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Detached copies are made from managed objects, whose class is a generated proxy
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate and insert, the class is always taken from getSuperclass with no
        // instanceof test, so a proxy object resolves to its model class. An object whose runtime
        // class is the model class itself resolves to that model's parent instead, and the chain
        // then matches only if that parent is one of the listed classes.
        if (clazz.equals(ApiInclusionSecurity.class)) {
            // The literal 0 marks realmObject as the top of the copy. With maxDepth 0, the proxy
            // receives a current depth of 0 and a limit of 0, so the two are already equal at the
            // top object.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.createDetachedCopy((ApiInclusionSecurity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HealthReport.class)) {
            // Each branch casts realmObject to the model class it just compared, which holds
            // because a proxy is a subclass of its model.
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.createDetachedCopy((HealthReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiHealthCheck.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.createDetachedCopy((ApiHealthCheck) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.createDetachedCopy((ApiInclusionSecurityItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiMaintenance.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.createDetachedCopy((ApiMaintenance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiNotificationSettings.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.createDetachedCopy((ApiNotificationSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiInstallationBackUp.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.createDetachedCopy((ApiInstallationBackUp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiUserExternalServices.class)) {
            // The userinfo proxies receive the same depth pair (0, maxDepth) and the same cache
            // instance as every other branch.
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.createDetachedCopy((ApiUserExternalServices) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiCountry.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.createDetachedCopy((ApiCountry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiUserInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.createDetachedCopy((ApiUserInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiSteps.class)) {
            // The vellania branches start here. Each copy starts at depth 0 whichever type is
            // matched, so maxDepth is counted from the object passed in, not from any parent.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.createDetachedCopy((ApiSteps) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.createDetachedCopy((ApiDeviceSwitchDefault) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiSchedulerInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.createDetachedCopy((ApiSchedulerInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.createDetachedCopy((ApiDeviceInfoFirmware) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.createDetachedCopy((ApiDeviceInfoWifi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.createDetachedCopy((ApiDeviceConfigsFadeOut) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.createDetachedCopy((ApiDeviceInfoSensorsMultilevel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.createDetachedCopy((ApiDeviceInfoSecurity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfo.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.createDetachedCopy((ApiDeviceInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceBinaryState.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.createDetachedCopy((ApiDeviceBinaryState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.createDetachedCopy((ApiDeviceSwitchDoubleBlinds) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiBulkChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.createDetachedCopy((ApiBulkChanges) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.createDetachedCopy((ApiDeviceConfigsLedInRepose) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceThermostat.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.createDetachedCopy((ApiDeviceThermostat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.createDetachedCopy((ApiDeviceConfigsBeacon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.createDetachedCopy((ApiDeviceSwitchDoubleWBB) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.createDetachedCopy((ApiDeviceSwitchDin) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.createDetachedCopy((ApiDeviceInfoBattery) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.createDetachedCopy((ApiDeviceSwitchDoubleCustom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiBulkChangesErrors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.createDetachedCopy((ApiBulkChangesErrors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiCalibrationStatus.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.createDetachedCopy((ApiCalibrationStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.createDetachedCopy((ApiDeviceChanges) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.createDetachedCopy((ApiDeviceMultilevelDefault) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.createDetachedCopy((ApiDeviceInfoSensorsBinary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.createDetachedCopy((ApiMultilevelSensorTriggers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.createDetachedCopy((ApiDeviceInfoErrors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.createDetachedCopy((ApiDeviceConfigsBlocked) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.createDetachedCopy((ApiBinarySensorTrigger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.createDetachedCopy((ApiDeviceInfoSensorsEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.createDetachedCopy((ApiDeviceThermostatModes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.createDetachedCopy((ApiDeviceSocketDefault) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.createDetachedCopy((ApiDeviceInfoMaster) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.createDetachedCopy((ApiDeviceThermostatDefault) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSocket.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.createDetachedCopy((ApiDeviceSocket) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.createDetachedCopy((ApiDeviceSocketCharger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiSetpoints.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.createDetachedCopy((ApiSetpoints) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDevice.class)) {
            // ApiDevice is matched after 46 failed checks, as in the other chains.
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.createDetachedCopy((ApiDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigs.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.createDetachedCopy((ApiDeviceConfigs) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.createDetachedCopy((ApiDeviceConfigsFadeIn) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.createDetachedCopy((ApiDeviceMultilevelSlats) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.createDetachedCopy((ApiDeviceInfoSensors) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.createDetachedCopy((ApiDeviceThermostatModesSetPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewApiDevice.class)) {
            // NewApiDevice is copied by its own proxy with the same depth pair (0, maxDepth).
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.createDetachedCopy((NewApiDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.createDetachedCopy((ApiDeviceInfoZwave) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceMultilevel.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.createDetachedCopy((ApiDeviceMultilevel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiExperience.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.createDetachedCopy((ApiExperience) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.createDetachedCopy((ApiDeviceInfoGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.createDetachedCopy((ApiDeviceSocketGateway) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.createDetachedCopy((ApiDeviceConfigChanges) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceSwitch.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.createDetachedCopy((ApiDeviceSwitch) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiScene.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.createDetachedCopy((ApiScene) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.createDetachedCopy((ApiDeviceMultilevelBlinds) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApiExperienceChanges.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.createDetachedCopy((ApiExperienceChanges) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstallationLocation.class)) {
            // The data.model branches begin. They pass the cache along untouched, like every
            // branch above.
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.createDetachedCopy((InstallationLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Room.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_RoomRealmProxy.createDetachedCopy((Room) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstallationInfoWithUsers.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.createDetachedCopy((InstallationInfoWithUsers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstallationElements.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.createDetachedCopy((InstallationElements) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IVToSave.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.createDetachedCopy((IVToSave) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(APS.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_APSRealmProxy.createDetachedCopy((APS) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstallationInfoUpdated.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.createDetachedCopy((InstallationInfoUpdated) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstallationUser.class)) {
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.createDetachedCopy((InstallationUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Installation.class)) {
            // Installation, the final branch, is copied with the same arguments as the others.
            return clazz.cast(io.realm.com_selranex_walia_data_model_InstallationRealmProxy.createDetachedCopy((Installation) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of realmObject's runtime class is none of the 72 listed
            // classes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new HashMap on every call, with one entry per model class whose value comes from
     * the proxy's static getExpectedObjectSchemaInfo. A caller may modify the returned map without
     * affecting later calls. Its key set matches MODEL_CLASSES only because both list the same 72
     * classes explicitly.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity argument, 72, equals the number of put calls below. Each put uses a
        // distinct class key, so no entry overwrites another and the map ends with 72 entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(72);
        // Unlike the dispatch chains, no equals test or checkClass runs here. Every proxy's schema
        // method is called once per invocation, whichever classes a caller later reads.
        infoMap.put(ApiInclusionSecurity.class, io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HealthReport.class, io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiHealthCheck.class, io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiInclusionSecurityItem.class, io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiMaintenance.class, io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiNotificationSettings.class, io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiInstallationBackUp.class, io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.getExpectedObjectSchemaInfo());
        // The userinfo entries follow the installation ones. Their order only affects the sequence
        // of proxy calls, since a HashMap keeps no insertion order.
        infoMap.put(ApiUserExternalServices.class, io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiCountry.class, io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiUserInfo.class, io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The 53 vellania entries start here. Each value is produced by the proxy named on the
        // same line, so a key is never paired with another class's schema.
        infoMap.put(ApiSteps.class, io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitchDefault.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiSchedulerInfo.class, io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoFirmware.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoWifi.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigsFadeOut.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoSensorsMultilevel.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoSecurity.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfo.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceBinaryState.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitchDoubleBlinds.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiBulkChanges.class, io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigsLedInRepose.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceThermostat.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigsBeacon.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitchDoubleWBB.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitchDin.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoBattery.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitchDoubleCustom.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiBulkChangesErrors.class, io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiCalibrationStatus.class, io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceChanges.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceMultilevelDefault.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoSensorsBinary.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiMultilevelSensorTriggers.class, io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoErrors.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigsBlocked.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiBinarySensorTrigger.class, io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoSensorsEvent.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceThermostatModes.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSocketDefault.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoMaster.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceThermostatDefault.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSocket.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSocketCharger.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiSetpoints.class, io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.getExpectedObjectSchemaInfo());
        // ApiDevice and NewApiDevice are distinct keys holding distinct schema objects.
        infoMap.put(ApiDevice.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigs.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigsFadeIn.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceMultilevelSlats.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoSensors.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceThermostatModesSetPoint.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewApiDevice.class, io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoZwave.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceMultilevel.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiExperience.class, io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceInfoGroup.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSocketGateway.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceConfigChanges.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceSwitch.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiScene.class, io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiDeviceMultilevelBlinds.class, io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApiExperienceChanges.class, io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.getExpectedObjectSchemaInfo());
        // The nine data.model entries close the map.
        infoMap.put(InstallationLocation.class, io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Room.class, io.realm.com_selranex_walia_data_model_RoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InstallationInfoWithUsers.class, io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InstallationElements.class, io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IVToSave.class, io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(APS.class, io.realm.com_selranex_walia_data_model_APSRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InstallationInfoUpdated.class, io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InstallationUser.class, io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Installation.class, io.realm.com_selranex_walia_data_model_InstallationRealmProxy.getExpectedObjectSchemaInfo());
        // Returned as a plain mutable HashMap; no unmodifiable wrapper is applied, unlike
        // MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set built in the static block. Every call returns the same
     * instance, and any attempt to add or remove through it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps a listed model class to a string literal spelled exactly like that class's simple name.
     * For example, Room.class yields "Room" and APS.class yields "APS". checkClass runs first, and
     * a class with no branch reaches the throw instead of getting a name.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // Runs before the chain, so a class rejected by checkClass never reaches the equals tests.
        checkClass(clazz);

        // A proxy class passed here matches no branch, because the comparison is against the model
        // classes only.
        if (clazz.equals(ApiInclusionSecurity.class)) {
            return "ApiInclusionSecurity";
        } else if (clazz.equals(HealthReport.class)) {
            return "HealthReport";
        } else if (clazz.equals(ApiHealthCheck.class)) {
            return "ApiHealthCheck";
        } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
            return "ApiInclusionSecurityItem";
        } else if (clazz.equals(ApiMaintenance.class)) {
            return "ApiMaintenance";
        } else if (clazz.equals(ApiNotificationSettings.class)) {
            // Each literal is written out by hand rather than read from the class, so the returned
            // string stays fixed even if the Class object's own getSimpleName were to differ.
            return "ApiNotificationSettings";
        } else if (clazz.equals(ApiInstallationBackUp.class)) {
            return "ApiInstallationBackUp";
        } else if (clazz.equals(ApiUserExternalServices.class)) {
            return "ApiUserExternalServices";
        } else if (clazz.equals(ApiCountry.class)) {
            return "ApiCountry";
        } else if (clazz.equals(ApiUserInfo.class)) {
            return "ApiUserInfo";
        } else if (clazz.equals(ApiSteps.class)) {
            // The vellania names start here. Each literal drops the package, so "ApiSteps" carries
            // no trace of the vellania package it comes from.
            return "ApiSteps";
        } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
            return "ApiDeviceSwitchDefault";
        } else if (clazz.equals(ApiSchedulerInfo.class)) {
            return "ApiSchedulerInfo";
        } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
            return "ApiDeviceInfoFirmware";
        } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
            return "ApiDeviceInfoWifi";
        } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
            return "ApiDeviceConfigsFadeOut";
        } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
            return "ApiDeviceInfoSensorsMultilevel";
        } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
            return "ApiDeviceInfoSecurity";
        } else if (clazz.equals(ApiDeviceInfo.class)) {
            return "ApiDeviceInfo";
        } else if (clazz.equals(ApiDeviceBinaryState.class)) {
            return "ApiDeviceBinaryState";
        } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
            return "ApiDeviceSwitchDoubleBlinds";
        } else if (clazz.equals(ApiBulkChanges.class)) {
            return "ApiBulkChanges";
        } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
            return "ApiDeviceConfigsLedInRepose";
        } else if (clazz.equals(ApiDeviceThermostat.class)) {
            return "ApiDeviceThermostat";
        } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
            return "ApiDeviceConfigsBeacon";
        } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
            return "ApiDeviceSwitchDoubleWBB";
        } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
            return "ApiDeviceSwitchDin";
        } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
            return "ApiDeviceInfoBattery";
        } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
            return "ApiDeviceSwitchDoubleCustom";
        } else if (clazz.equals(ApiBulkChangesErrors.class)) {
            return "ApiBulkChangesErrors";
        } else if (clazz.equals(ApiCalibrationStatus.class)) {
            return "ApiCalibrationStatus";
        } else if (clazz.equals(ApiDeviceChanges.class)) {
            return "ApiDeviceChanges";
        } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
            return "ApiDeviceMultilevelDefault";
        } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
            return "ApiDeviceInfoSensorsBinary";
        } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
            return "ApiMultilevelSensorTriggers";
        } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
            return "ApiDeviceInfoErrors";
        } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
            return "ApiDeviceConfigsBlocked";
        } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
            return "ApiBinarySensorTrigger";
        } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
            return "ApiDeviceInfoSensorsEvent";
        } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
            return "ApiDeviceThermostatModes";
        } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
            return "ApiDeviceSocketDefault";
        } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
            return "ApiDeviceInfoMaster";
        } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
            return "ApiDeviceThermostatDefault";
        } else if (clazz.equals(ApiDeviceSocket.class)) {
            return "ApiDeviceSocket";
        } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
            return "ApiDeviceSocketCharger";
        } else if (clazz.equals(ApiSetpoints.class)) {
            return "ApiSetpoints";
        } else if (clazz.equals(ApiDevice.class)) {
            // ApiDevice.class yields "ApiDevice" after 46 failed checks; NewApiDevice further down
            // yields its own distinct literal.
            return "ApiDevice";
        } else if (clazz.equals(ApiDeviceConfigs.class)) {
            return "ApiDeviceConfigs";
        } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
            return "ApiDeviceConfigsFadeIn";
        } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
            return "ApiDeviceMultilevelSlats";
        } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
            return "ApiDeviceInfoSensors";
        } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
            return "ApiDeviceThermostatModesSetPoint";
        } else if (clazz.equals(NewApiDevice.class)) {
            return "NewApiDevice";
        } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
            return "ApiDeviceInfoZwave";
        } else if (clazz.equals(ApiDeviceMultilevel.class)) {
            return "ApiDeviceMultilevel";
        } else if (clazz.equals(ApiExperience.class)) {
            return "ApiExperience";
        } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
            return "ApiDeviceInfoGroup";
        } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
            return "ApiDeviceSocketGateway";
        } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
            return "ApiDeviceConfigChanges";
        } else if (clazz.equals(ApiDeviceSwitch.class)) {
            return "ApiDeviceSwitch";
        } else if (clazz.equals(ApiScene.class)) {
            return "ApiScene";
        } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
            return "ApiDeviceMultilevelBlinds";
        } else if (clazz.equals(ApiExperienceChanges.class)) {
            return "ApiExperienceChanges";
        } else if (clazz.equals(InstallationLocation.class)) {
            // The data.model names follow. None of them shares a literal with a network type, so
            // all 72 returned names are distinct.
            return "InstallationLocation";
        } else if (clazz.equals(Room.class)) {
            return "Room";
        } else if (clazz.equals(InstallationInfoWithUsers.class)) {
            return "InstallationInfoWithUsers";
        } else if (clazz.equals(InstallationElements.class)) {
            return "InstallationElements";
        } else if (clazz.equals(IVToSave.class)) {
            // The literal keeps the exact mixed capitals of the class name.
            return "IVToSave";
        } else if (clazz.equals(APS.class)) {
            return "APS";
        } else if (clazz.equals(InstallationInfoUpdated.class)) {
            return "InstallationInfoUpdated";
        } else if (clazz.equals(InstallationUser.class)) {
            return "InstallationUser";
        } else if (clazz.equals(Installation.class)) {
            // Installation's literal is returned from the final branch, after 71 failed checks.
            return "Installation";
        } else {
            // Reached for a class that passed checkClass but is not one of the listed 72.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object into realm through the proxy's static insert and returns nothing.
     * cache maps model objects to Long values and is handed to the proxy as is, so this overload
     * shares whatever map the caller supplies. The class is resolved as in copyOrUpdate: the
     * superclass for a proxy, the runtime class otherwise.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Both managed proxies and plain model objects reach a branch here, unlike
        // createDetachedCopy, because of the instanceof test above.
        if (clazz.equals(ApiInclusionSecurity.class)) {
            // The proxy receives the caller's cache, not a fresh one, so entries it adds remain
            // visible to the caller after this method returns.
            io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.insert(realm, (ApiInclusionSecurity) object, cache);
        } else if (clazz.equals(HealthReport.class)) {
            io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.insert(realm, (HealthReport) object, cache);
        } else if (clazz.equals(ApiHealthCheck.class)) {
            io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.insert(realm, (ApiHealthCheck) object, cache);
        } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
            io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.insert(realm, (ApiInclusionSecurityItem) object, cache);
        } else if (clazz.equals(ApiMaintenance.class)) {
            io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.insert(realm, (ApiMaintenance) object, cache);
        } else if (clazz.equals(ApiNotificationSettings.class)) {
            io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.insert(realm, (ApiNotificationSettings) object, cache);
        } else if (clazz.equals(ApiInstallationBackUp.class)) {
            io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.insert(realm, (ApiInstallationBackUp) object, cache);
        } else if (clazz.equals(ApiUserExternalServices.class)) {
            // The userinfo proxies are called with the same realm and cache as every other branch.
            io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.insert(realm, (ApiUserExternalServices) object, cache);
        } else if (clazz.equals(ApiCountry.class)) {
            io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.insert(realm, (ApiCountry) object, cache);
        } else if (clazz.equals(ApiUserInfo.class)) {
            io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.insert(realm, (ApiUserInfo) object, cache);
        } else if (clazz.equals(ApiSteps.class)) {
            // The vellania branches start here. Each casts object to the class it just compared,
            // which holds for a proxy because it subclasses that class.
            io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.insert(realm, (ApiSteps) object, cache);
        } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.insert(realm, (ApiDeviceSwitchDefault) object, cache);
        } else if (clazz.equals(ApiSchedulerInfo.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.insert(realm, (ApiSchedulerInfo) object, cache);
        } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.insert(realm, (ApiDeviceInfoFirmware) object, cache);
        } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.insert(realm, (ApiDeviceInfoWifi) object, cache);
        } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.insert(realm, (ApiDeviceConfigsFadeOut) object, cache);
        } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.insert(realm, (ApiDeviceInfoSensorsMultilevel) object, cache);
        } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.insert(realm, (ApiDeviceInfoSecurity) object, cache);
        } else if (clazz.equals(ApiDeviceInfo.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.insert(realm, (ApiDeviceInfo) object, cache);
        } else if (clazz.equals(ApiDeviceBinaryState.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.insert(realm, (ApiDeviceBinaryState) object, cache);
        } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.insert(realm, (ApiDeviceSwitchDoubleBlinds) object, cache);
        } else if (clazz.equals(ApiBulkChanges.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.insert(realm, (ApiBulkChanges) object, cache);
        } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.insert(realm, (ApiDeviceConfigsLedInRepose) object, cache);
        } else if (clazz.equals(ApiDeviceThermostat.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.insert(realm, (ApiDeviceThermostat) object, cache);
        } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.insert(realm, (ApiDeviceConfigsBeacon) object, cache);
        } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.insert(realm, (ApiDeviceSwitchDoubleWBB) object, cache);
        } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.insert(realm, (ApiDeviceSwitchDin) object, cache);
        } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.insert(realm, (ApiDeviceInfoBattery) object, cache);
        } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.insert(realm, (ApiDeviceSwitchDoubleCustom) object, cache);
        } else if (clazz.equals(ApiBulkChangesErrors.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.insert(realm, (ApiBulkChangesErrors) object, cache);
        } else if (clazz.equals(ApiCalibrationStatus.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.insert(realm, (ApiCalibrationStatus) object, cache);
        } else if (clazz.equals(ApiDeviceChanges.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.insert(realm, (ApiDeviceChanges) object, cache);
        } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.insert(realm, (ApiDeviceMultilevelDefault) object, cache);
        } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.insert(realm, (ApiDeviceInfoSensorsBinary) object, cache);
        } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.insert(realm, (ApiMultilevelSensorTriggers) object, cache);
        } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.insert(realm, (ApiDeviceInfoErrors) object, cache);
        } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.insert(realm, (ApiDeviceConfigsBlocked) object, cache);
        } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.insert(realm, (ApiBinarySensorTrigger) object, cache);
        } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.insert(realm, (ApiDeviceInfoSensorsEvent) object, cache);
        } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.insert(realm, (ApiDeviceThermostatModes) object, cache);
        } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.insert(realm, (ApiDeviceSocketDefault) object, cache);
        } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.insert(realm, (ApiDeviceInfoMaster) object, cache);
        } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.insert(realm, (ApiDeviceThermostatDefault) object, cache);
        } else if (clazz.equals(ApiDeviceSocket.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.insert(realm, (ApiDeviceSocket) object, cache);
        } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.insert(realm, (ApiDeviceSocketCharger) object, cache);
        } else if (clazz.equals(ApiSetpoints.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.insert(realm, (ApiSetpoints) object, cache);
        } else if (clazz.equals(ApiDevice.class)) {
            // ApiDevice is matched after 46 failed checks, as in every chain in this class.
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.insert(realm, (ApiDevice) object, cache);
        } else if (clazz.equals(ApiDeviceConfigs.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.insert(realm, (ApiDeviceConfigs) object, cache);
        } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.insert(realm, (ApiDeviceConfigsFadeIn) object, cache);
        } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.insert(realm, (ApiDeviceMultilevelSlats) object, cache);
        } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.insert(realm, (ApiDeviceInfoSensors) object, cache);
        } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.insert(realm, (ApiDeviceThermostatModesSetPoint) object, cache);
        } else if (clazz.equals(NewApiDevice.class)) {
            io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.insert(realm, (NewApiDevice) object, cache);
        } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.insert(realm, (ApiDeviceInfoZwave) object, cache);
        } else if (clazz.equals(ApiDeviceMultilevel.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.insert(realm, (ApiDeviceMultilevel) object, cache);
        } else if (clazz.equals(ApiExperience.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.insert(realm, (ApiExperience) object, cache);
        } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.insert(realm, (ApiDeviceInfoGroup) object, cache);
        } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.insert(realm, (ApiDeviceSocketGateway) object, cache);
        } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.insert(realm, (ApiDeviceConfigChanges) object, cache);
        } else if (clazz.equals(ApiDeviceSwitch.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.insert(realm, (ApiDeviceSwitch) object, cache);
        } else if (clazz.equals(ApiScene.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.insert(realm, (ApiScene) object, cache);
        } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.insert(realm, (ApiDeviceMultilevelBlinds) object, cache);
        } else if (clazz.equals(ApiExperienceChanges.class)) {
            io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.insert(realm, (ApiExperienceChanges) object, cache);
        } else if (clazz.equals(InstallationLocation.class)) {
            // The data.model branches begin.
            io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.insert(realm, (InstallationLocation) object, cache);
        } else if (clazz.equals(Room.class)) {
            io.realm.com_selranex_walia_data_model_RoomRealmProxy.insert(realm, (Room) object, cache);
        } else if (clazz.equals(InstallationInfoWithUsers.class)) {
            io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.insert(realm, (InstallationInfoWithUsers) object, cache);
        } else if (clazz.equals(InstallationElements.class)) {
            io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.insert(realm, (InstallationElements) object, cache);
        } else if (clazz.equals(IVToSave.class)) {
            io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.insert(realm, (IVToSave) object, cache);
        } else if (clazz.equals(APS.class)) {
            io.realm.com_selranex_walia_data_model_APSRealmProxy.insert(realm, (APS) object, cache);
        } else if (clazz.equals(InstallationInfoUpdated.class)) {
            io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.insert(realm, (InstallationInfoUpdated) object, cache);
        } else if (clazz.equals(InstallationUser.class)) {
            io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.insert(realm, (InstallationUser) object, cache);
        } else if (clazz.equals(Installation.class)) {
            // Installation, the last branch, is inserted after 71 failed checks.
            io.realm.com_selranex_walia_data_model_InstallationRealmProxy.insert(realm, (Installation) object, cache);
        } else {
            // Reached when the resolved class is none of the 72 listed classes; nothing has been
            // passed to any proxy for this object at that point.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by resolving the class of the first element only and using it for
     * every element. The first element goes through the single-object proxy insert, and the rest
     * go through the proxy's iterator-based insert. Both phases share one new cache map. The
     * elements are therefore expected to share the first one's class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is pulled from it below, and the same
        // iterator, already past that element, is later handed to the proxy for the rest.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // A single cache sized to objects.size() serves the first single-object insert and the
        // bulk insert of the rest, so entries made for the first element remain visible while the
        // others are inserted. For a collection of 5 objects, the map is created with capacity 5.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy is called, and the
        // new cache is dropped when the method returns.
        if (iterator.hasNext()) {
            // This element alone decides the class, and therefore the proxy, used for the whole
            // collection.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This first chain inserts only the first element, through the same single-object
            // proxy insert the other overload uses.
            if (clazz.equals(ApiInclusionSecurity.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.insert(realm, (ApiInclusionSecurity) object, cache);
            } else if (clazz.equals(HealthReport.class)) {
                io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.insert(realm, (HealthReport) object, cache);
            } else if (clazz.equals(ApiHealthCheck.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.insert(realm, (ApiHealthCheck) object, cache);
            } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.insert(realm, (ApiInclusionSecurityItem) object, cache);
            } else if (clazz.equals(ApiMaintenance.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.insert(realm, (ApiMaintenance) object, cache);
            } else if (clazz.equals(ApiNotificationSettings.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.insert(realm, (ApiNotificationSettings) object, cache);
            } else if (clazz.equals(ApiInstallationBackUp.class)) {
                io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.insert(realm, (ApiInstallationBackUp) object, cache);
            } else if (clazz.equals(ApiUserExternalServices.class)) {
                // The userinfo proxies get the fresh cache created above, not one from the caller.
                io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.insert(realm, (ApiUserExternalServices) object, cache);
            } else if (clazz.equals(ApiCountry.class)) {
                io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.insert(realm, (ApiCountry) object, cache);
            } else if (clazz.equals(ApiUserInfo.class)) {
                io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.insert(realm, (ApiUserInfo) object, cache);
            } else if (clazz.equals(ApiSteps.class)) {
                // The vellania branches start here; each passes the first element alone.
                io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.insert(realm, (ApiSteps) object, cache);
            } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.insert(realm, (ApiDeviceSwitchDefault) object, cache);
            } else if (clazz.equals(ApiSchedulerInfo.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.insert(realm, (ApiSchedulerInfo) object, cache);
            } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.insert(realm, (ApiDeviceInfoFirmware) object, cache);
            } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.insert(realm, (ApiDeviceInfoWifi) object, cache);
            } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.insert(realm, (ApiDeviceConfigsFadeOut) object, cache);
            } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.insert(realm, (ApiDeviceInfoSensorsMultilevel) object, cache);
            } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.insert(realm, (ApiDeviceInfoSecurity) object, cache);
            } else if (clazz.equals(ApiDeviceInfo.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.insert(realm, (ApiDeviceInfo) object, cache);
            } else if (clazz.equals(ApiDeviceBinaryState.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.insert(realm, (ApiDeviceBinaryState) object, cache);
            } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.insert(realm, (ApiDeviceSwitchDoubleBlinds) object, cache);
            } else if (clazz.equals(ApiBulkChanges.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.insert(realm, (ApiBulkChanges) object, cache);
            } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.insert(realm, (ApiDeviceConfigsLedInRepose) object, cache);
            } else if (clazz.equals(ApiDeviceThermostat.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.insert(realm, (ApiDeviceThermostat) object, cache);
            } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.insert(realm, (ApiDeviceConfigsBeacon) object, cache);
            } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.insert(realm, (ApiDeviceSwitchDoubleWBB) object, cache);
            } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.insert(realm, (ApiDeviceSwitchDin) object, cache);
            } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.insert(realm, (ApiDeviceInfoBattery) object, cache);
            } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.insert(realm, (ApiDeviceSwitchDoubleCustom) object, cache);
            } else if (clazz.equals(ApiBulkChangesErrors.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.insert(realm, (ApiBulkChangesErrors) object, cache);
            } else if (clazz.equals(ApiCalibrationStatus.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.insert(realm, (ApiCalibrationStatus) object, cache);
            } else if (clazz.equals(ApiDeviceChanges.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.insert(realm, (ApiDeviceChanges) object, cache);
            } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.insert(realm, (ApiDeviceMultilevelDefault) object, cache);
            } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.insert(realm, (ApiDeviceInfoSensorsBinary) object, cache);
            } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.insert(realm, (ApiMultilevelSensorTriggers) object, cache);
            } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.insert(realm, (ApiDeviceInfoErrors) object, cache);
            } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.insert(realm, (ApiDeviceConfigsBlocked) object, cache);
            } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.insert(realm, (ApiBinarySensorTrigger) object, cache);
            } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.insert(realm, (ApiDeviceInfoSensorsEvent) object, cache);
            } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.insert(realm, (ApiDeviceThermostatModes) object, cache);
            } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.insert(realm, (ApiDeviceSocketDefault) object, cache);
            } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.insert(realm, (ApiDeviceInfoMaster) object, cache);
            } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.insert(realm, (ApiDeviceThermostatDefault) object, cache);
            } else if (clazz.equals(ApiDeviceSocket.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.insert(realm, (ApiDeviceSocket) object, cache);
            } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.insert(realm, (ApiDeviceSocketCharger) object, cache);
            } else if (clazz.equals(ApiSetpoints.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.insert(realm, (ApiSetpoints) object, cache);
            } else if (clazz.equals(ApiDevice.class)) {
                // ApiDevice matches after 46 failed checks in this first chain and again in the
                // second.
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.insert(realm, (ApiDevice) object, cache);
            } else if (clazz.equals(ApiDeviceConfigs.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.insert(realm, (ApiDeviceConfigs) object, cache);
            } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.insert(realm, (ApiDeviceConfigsFadeIn) object, cache);
            } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.insert(realm, (ApiDeviceMultilevelSlats) object, cache);
            } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.insert(realm, (ApiDeviceInfoSensors) object, cache);
            } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.insert(realm, (ApiDeviceThermostatModesSetPoint) object, cache);
            } else if (clazz.equals(NewApiDevice.class)) {
                io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.insert(realm, (NewApiDevice) object, cache);
            } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.insert(realm, (ApiDeviceInfoZwave) object, cache);
            } else if (clazz.equals(ApiDeviceMultilevel.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.insert(realm, (ApiDeviceMultilevel) object, cache);
            } else if (clazz.equals(ApiExperience.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.insert(realm, (ApiExperience) object, cache);
            } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.insert(realm, (ApiDeviceInfoGroup) object, cache);
            } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.insert(realm, (ApiDeviceSocketGateway) object, cache);
            } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.insert(realm, (ApiDeviceConfigChanges) object, cache);
            } else if (clazz.equals(ApiDeviceSwitch.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.insert(realm, (ApiDeviceSwitch) object, cache);
            } else if (clazz.equals(ApiScene.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.insert(realm, (ApiScene) object, cache);
            } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.insert(realm, (ApiDeviceMultilevelBlinds) object, cache);
            } else if (clazz.equals(ApiExperienceChanges.class)) {
                io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.insert(realm, (ApiExperienceChanges) object, cache);
            } else if (clazz.equals(InstallationLocation.class)) {
                // The data.model branches begin.
                io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.insert(realm, (InstallationLocation) object, cache);
            } else if (clazz.equals(Room.class)) {
                io.realm.com_selranex_walia_data_model_RoomRealmProxy.insert(realm, (Room) object, cache);
            } else if (clazz.equals(InstallationInfoWithUsers.class)) {
                io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.insert(realm, (InstallationInfoWithUsers) object, cache);
            } else if (clazz.equals(InstallationElements.class)) {
                io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.insert(realm, (InstallationElements) object, cache);
            } else if (clazz.equals(IVToSave.class)) {
                io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.insert(realm, (IVToSave) object, cache);
            } else if (clazz.equals(APS.class)) {
                io.realm.com_selranex_walia_data_model_APSRealmProxy.insert(realm, (APS) object, cache);
            } else if (clazz.equals(InstallationInfoUpdated.class)) {
                io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.insert(realm, (InstallationInfoUpdated) object, cache);
            } else if (clazz.equals(InstallationUser.class)) {
                io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.insert(realm, (InstallationUser) object, cache);
            } else if (clazz.equals(Installation.class)) {
                // Installation, the last branch of the first chain.
                io.realm.com_selranex_walia_data_model_InstallationRealmProxy.insert(realm, (Installation) object, cache);
            } else {
                // Thrown before any element has been inserted, since the first element's class is
                // resolved ahead of any proxy call.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }

            // With a single element, the method ends after the first insert. Otherwise the
            // remaining elements go to the iterator-based insert of the proxy chosen by the first
            // element. Example: for three Room objects a, b and c, a is inserted by the chain
            // above, then b and c by the Room proxy's iterator insert, all three sharing one
            // cache.
            if (iterator.hasNext()) {
                // The remaining objects are inserted as the class of the first one
                if (clazz.equals(ApiInclusionSecurity.class)) {
                    // This second chain repeats the first chain's branch order and runs only when
                    // at least two elements exist. The iterator is passed instead of a single
                    // object, so the proxy consumes the remaining elements itself.
                    io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HealthReport.class)) {
                    io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiHealthCheck.class)) {
                    io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
                    io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiMaintenance.class)) {
                    io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiNotificationSettings.class)) {
                    io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiInstallationBackUp.class)) {
                    io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiUserExternalServices.class)) {
                    // The userinfo proxies receive the shared iterator and cache.
                    io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiCountry.class)) {
                    io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiUserInfo.class)) {
                    io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiSteps.class)) {
                    // The vellania branches of the second chain start here.
                    io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiSchedulerInfo.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfo.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceBinaryState.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiBulkChanges.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceThermostat.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiBulkChangesErrors.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiCalibrationStatus.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceChanges.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSocket.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiSetpoints.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDevice.class)) {
                    // ApiDevice's iterator insert is chosen only when the first element resolved
                    // to ApiDevice.
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigs.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewApiDevice.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceMultilevel.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiExperience.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceSwitch.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiScene.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApiExperienceChanges.class)) {
                    io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstallationLocation.class)) {
                    // The data.model branches of the second chain.
                    io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Room.class)) {
                    io.realm.com_selranex_walia_data_model_RoomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstallationInfoWithUsers.class)) {
                    io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstallationElements.class)) {
                    io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IVToSave.class)) {
                    io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(APS.class)) {
                    io.realm.com_selranex_walia_data_model_APSRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstallationInfoUpdated.class)) {
                    io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstallationUser.class)) {
                    io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Installation.class)) {
                    // Installation, the final branch of the second chain.
                    io.realm.com_selranex_walia_data_model_InstallationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates the proxy object for clazz that represents row in baseRealm. The realm, row, column
     * info, default-value flag and excluded field names are first stored in the context from
     * BaseRealm.objectContext, then the proxy is built with its no-argument constructor. The
     * finally block clears the context whether construction succeeds or throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused in both the try and the finally, so the
        // same instance that is set is the one cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed as Object and cast to BaseRealm here. A value of another type
            // throws ClassCastException inside the try, and the finally still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs only after the context has been set, so if it throws, the finally
            // block still clears what was set one step earlier.
            checkClass(clazz);

            // Each branch calls a no-argument proxy constructor, so the row and column info reach
            // the new object only through the context set above, not through constructor
            // arguments.
            if (clazz.equals(ApiInclusionSecurity.class)) {
                // clazz.cast narrows the proxy to E; a proxy is a subclass of its model, so the
                // cast succeeds for the matched class.
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityRealmProxy());
            } else if (clazz.equals(HealthReport.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_HealthReportRealmProxy());
            } else if (clazz.equals(ApiHealthCheck.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiHealthCheckRealmProxy());
            } else if (clazz.equals(ApiInclusionSecurityItem.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiInclusionSecurityItemRealmProxy());
            } else if (clazz.equals(ApiMaintenance.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiMaintenanceRealmProxy());
            } else if (clazz.equals(ApiNotificationSettings.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiNotificationSettingsRealmProxy());
            } else if (clazz.equals(ApiInstallationBackUp.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_installation_ApiInstallationBackUpRealmProxy());
            } else if (clazz.equals(ApiUserExternalServices.class)) {
                // The userinfo proxies are constructed while the context still holds the row for
                // this call.
                return clazz.cast(new io.realm.com_selranex_walia_data_network_userinfo_ApiUserExternalServicesRealmProxy());
            } else if (clazz.equals(ApiCountry.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_userinfo_ApiCountryRealmProxy());
            } else if (clazz.equals(ApiUserInfo.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_userinfo_ApiUserInfoRealmProxy());
            } else if (clazz.equals(ApiSteps.class)) {
                // The vellania proxies start here; each is created inside the try, so the context
                // is cleared after whichever one is built.
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiStepsRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitchDefault.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDefaultRealmProxy());
            } else if (clazz.equals(ApiSchedulerInfo.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiSchedulerInfoRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoFirmware.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoFirmwareRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoWifi.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoWifiRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigsFadeOut.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeOutRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoSensorsMultilevel.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsMultilevelRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoSecurity.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSecurityRealmProxy());
            } else if (clazz.equals(ApiDeviceInfo.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoRealmProxy());
            } else if (clazz.equals(ApiDeviceBinaryState.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceBinaryStateRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitchDoubleBlinds.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleBlindsRealmProxy());
            } else if (clazz.equals(ApiBulkChanges.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigsLedInRepose.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsLedInReposeRealmProxy());
            } else if (clazz.equals(ApiDeviceThermostat.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigsBeacon.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBeaconRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitchDoubleWBB.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleWBBRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitchDin.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDinRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoBattery.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoBatteryRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitchDoubleCustom.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchDoubleCustomRealmProxy());
            } else if (clazz.equals(ApiBulkChangesErrors.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiBulkChangesErrorsRealmProxy());
            } else if (clazz.equals(ApiCalibrationStatus.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiCalibrationStatusRealmProxy());
            } else if (clazz.equals(ApiDeviceChanges.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceChangesRealmProxy());
            } else if (clazz.equals(ApiDeviceMultilevelDefault.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelDefaultRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoSensorsBinary.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsBinaryRealmProxy());
            } else if (clazz.equals(ApiMultilevelSensorTriggers.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiMultilevelSensorTriggersRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoErrors.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoErrorsRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigsBlocked.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsBlockedRealmProxy());
            } else if (clazz.equals(ApiBinarySensorTrigger.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiBinarySensorTriggerRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoSensorsEvent.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsEventRealmProxy());
            } else if (clazz.equals(ApiDeviceThermostatModes.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesRealmProxy());
            } else if (clazz.equals(ApiDeviceSocketDefault.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketDefaultRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoMaster.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoMasterRealmProxy());
            } else if (clazz.equals(ApiDeviceThermostatDefault.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatDefaultRealmProxy());
            } else if (clazz.equals(ApiDeviceSocket.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketRealmProxy());
            } else if (clazz.equals(ApiDeviceSocketCharger.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketChargerRealmProxy());
            } else if (clazz.equals(ApiSetpoints.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiSetpointsRealmProxy());
            } else if (clazz.equals(ApiDevice.class)) {
                // ApiDevice's proxy is constructed after 46 failed checks, while the context is
                // still set.
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigs.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigsFadeIn.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigsFadeInRealmProxy());
            } else if (clazz.equals(ApiDeviceMultilevelSlats.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelSlatsRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoSensors.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoSensorsRealmProxy());
            } else if (clazz.equals(ApiDeviceThermostatModesSetPoint.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceThermostatModesSetPointRealmProxy());
            } else if (clazz.equals(NewApiDevice.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_NewApiDeviceRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoZwave.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoZwaveRealmProxy());
            } else if (clazz.equals(ApiDeviceMultilevel.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelRealmProxy());
            } else if (clazz.equals(ApiExperience.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiExperienceRealmProxy());
            } else if (clazz.equals(ApiDeviceInfoGroup.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceInfoGroupRealmProxy());
            } else if (clazz.equals(ApiDeviceSocketGateway.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSocketGatewayRealmProxy());
            } else if (clazz.equals(ApiDeviceConfigChanges.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceConfigChangesRealmProxy());
            } else if (clazz.equals(ApiDeviceSwitch.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceSwitchRealmProxy());
            } else if (clazz.equals(ApiScene.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiSceneRealmProxy());
            } else if (clazz.equals(ApiDeviceMultilevelBlinds.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiDeviceMultilevelBlindsRealmProxy());
            } else if (clazz.equals(ApiExperienceChanges.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_network_vellania_ApiExperienceChangesRealmProxy());
            } else if (clazz.equals(InstallationLocation.class)) {
                // The data.model proxies begin.
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationLocationRealmProxy());
            } else if (clazz.equals(Room.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_RoomRealmProxy());
            } else if (clazz.equals(InstallationInfoWithUsers.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationInfoWithUsersRealmProxy());
            } else if (clazz.equals(InstallationElements.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationElementsRealmProxy());
            } else if (clazz.equals(IVToSave.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_IVToSaveRealmProxy());
            } else if (clazz.equals(APS.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_APSRealmProxy());
            } else if (clazz.equals(InstallationInfoUpdated.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationInfoUpdatedRealmProxy());
            } else if (clazz.equals(InstallationUser.class)) {
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationUserRealmProxy());
            } else if (clazz.equals(Installation.class)) {
                // Installation, the final branch.
                return clazz.cast(new io.realm.com_selranex_walia_data_model_InstallationRealmProxy());
            } else {
                // Thrown inside the try, so the finally block still clears the context before the
                // exception leaves this method.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, normal return or exception, so no row, realm or column info
            // from this call stays in the context for a later newInstance to pick up.
            objectContext.clear();
        }
    }

    /**
     * Returns the constant true on every call. This class reads nothing to decide the value; it
     * only reports it to callers of RealmProxyMediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
