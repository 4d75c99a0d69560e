/*
 * Declares the Retrofit endpoints the app uses to act on one installation through the SNS proxy:
 * adding, removing and replacing devices, rooms, experiences, device state and settings, Z-Wave
 * health checks and maintenance, per-device configuration, schedulers and calibration. Every
 * relative path begins with the installation id, so each call is scoped to one installation and
 * resolved against the base URL of the Retrofit instance that creates this interface. Calls return
 * RxJava Single or Completable, which are cold, so no request is sent until a caller subscribes,
 * and a non-2xx reply reaches the subscriber as an error. Long operations are split into a start
 * call, an optional cancel call and a separate finish call that reports the outcome.
 */
package com.selranex.walia.data.network;

import kotlin.Unit;

import com.selranex.walia.data.model.ApiGatewayLog;
import com.selranex.walia.data.model.BulkChangesModel;
import com.selranex.walia.data.model.CheckInclusionToken;
import com.selranex.walia.data.model.CheckReplaceToken;
import com.selranex.walia.data.model.ExcludedTech;
import com.selranex.walia.data.model.ExperienceEnable;
import com.selranex.walia.data.model.ExperienceState;
import com.selranex.walia.data.model.InclusionExclusionStatus;
import com.selranex.walia.data.model.InclusionTech;
import com.selranex.walia.data.model.InclusionToken;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.NewDeviceModel;
import com.selranex.walia.data.model.NewExperienceChangesModel;
import com.selranex.walia.data.model.NewExperienceModel;
import com.selranex.walia.data.model.ReplaceStart;
import com.selranex.walia.data.model.ReplaceStatus;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.model.scheduler.Scheduler;
import com.selranex.walia.data.model.scheduler.SchedulerInfo;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;
import com.selranex.walia.data.network.vellania.ApiBulkChanges;
import com.selranex.walia.data.network.vellania.ApiCalibrationPayload;
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted;
import com.selranex.walia.data.network.vellania.ApiDevicePing;
import com.selranex.walia.data.network.vellania.ApiDevicesNetworkConfiguration;
import com.selranex.walia.data.network.vellania.ApiExperience;
import com.selranex.walia.data.network.installation.ApiHealthCheck;
import com.selranex.walia.data.network.installation.ApiMaintenance;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <i>Retrofit</i>'s API interface for SNS proxy calls.
 */
public interface SnsProxyApi {

    /**
     * Starts adding devices for the technologies in the body and returns an InclusionToken; that
     * same type is the body of the two check-token calls below, so the token from this call can be
     * sent back to validate it.
     */
    @POST("{installationId}/devices/inclusion")
    Single<InclusionToken> startInclusion(@Path("installationId") String installationId,
                                             @Body InclusionTech technologies);

    /**
     * Cancelling inclusion needs an ExcludedTech body, while cancelling a replace sends none;
     * callers must supply it or the request cannot be built with the expected payload.
     */
    @POST("{installationId}/devices/inclusion/cancel")
    Single<Unit> cancelInclusion(@Path("installationId") String installationId, @Body ExcludedTech body);

    /**
     * This reads the inclusion outcome but is sent as POST on the finish path, whereas the
     * health-check and maintenance finish calls use GET; the verb has to match the server route.
     */
    @POST("{installationId}/devices/inclusion/finish")
    Single<InclusionExclusionStatus> getInclusionStatus(@Path("installationId") String installationId);

    /**
     * Exclusion selects the technology through a URL segment rather than a body; Retrofit
     * URL-encodes path values by default, so deviceTech is inserted as plain text.
     */
    @POST("{installationId}/{deviceTech}/exclude")
    Single<Unit> startExclusion(@Path("installationId") String installationId,
                                   @Path("deviceTech") String deviceTech);

    @POST("{installationId}/{deviceTech}/exclude/cancel")
    Single<Unit> cancelExclusion(@Path("installationId") String installationId, @Path("deviceTech") String deviceTech);

    @POST("{installationId}/{deviceTech}/exclude/finish")
    Single<InclusionExclusionStatus> getExclusionStatus(@Path("installationId") String installationId,
                                                           @Path("deviceTech") String deviceTech);

    /**
     * Replacing a device also answers with an InclusionToken, which can be checked with
     * checkReplaceToken before the operation finishes.
     */
    @POST("{installationId}/devices/replace")
    Single<InclusionToken> startReplace(@Path("installationId") String installationId, @Body ReplaceStart body);

    /**
     * Single of Unit only tells the caller whether the call succeeded; no data is returned.
     */
    @POST("{installationId}/devices/replace/cancel")
    Single<Unit> cancelReplace(@Path("installationId") String installationId);

    @POST("{installationId}/devices/replace/finish")
    Single<ReplaceStatus> getReplaceStatus(@Path("installationId") String installationId);

    /**
     * The token is sent as the JSON body, not in the path, so it is serialised by the converter
     * configured on the Retrofit instance.
     */
    @POST("{installationId}/devices/inclusion/check-inclusion-token")
    Single<CheckInclusionToken> checkInclusionToken(@Path("installationId") String installationId,
                                                       @Body InclusionToken token);

    @POST("{installationId}/devices/inclusion/check-replace-token")
    Single<CheckReplaceToken> checkReplaceToken(@Path("installationId") String installationId,
                                                   @Body InclusionToken token);

    /**
     * The room list is wrapped in a Single, so an empty installation yields an empty list rather
     * than no emission.
     */
    @GET("{installationId}/rooms")
    Single<ArrayList<Room>> getRooms(@Path("installationId") String installationId);

    /**
     * Sends several rooms in one request and receives Room objects back, which carry server data
     * such as ids that RoomToSend does not.
     */
    @POST("{installationId}/rooms")
    Single<ArrayList<Room>> addRooms(@Path("installationId") String installationId, @Body ArrayList<RoomToSend> rooms);

    /**
     * PATCH applies only the fields present in the RoomToSend body to the room named by roomId.
     */
    @PATCH("{installationId}/rooms/{roomId}")
    Single<Room> editRoom(@Path("installationId") String installationId, @Path("roomId") String roomId, @Body RoomToSend body);

    @DELETE("{installationId}/rooms/{roomId}")
    Single<Unit> deleteRoom(@Path("installationId") String installationId, @Path("roomId") String roomId);

    /**
     * Returns the created experience as ApiExperience, whose id is then used as the int path value
     * of the update, remove and get calls.
     */
    @POST("{installationId}/experiences")
    Single<ApiExperience> createExperience(@Path("installationId") String installationId, @Body NewExperienceModel experience);

    /**
     * Shares its verb and path with enableExperience; the only differences are the id type (int
     * here, String there) and the body type, which decides what the server changes.
     */
    @PATCH("{installationId}/experiences/{experienceId}")
    Single<ApiExperience> updateExperience(@Path("installationId") String installationId, @Path("experienceId") int experienceId, @Body NewExperienceChangesModel 	changes);

    @DELETE("{installationId}/experiences/{experienceId}")
    Single<Unit> removeExperience(@Path("installationId") String installationId, @Path("experienceId") int id);

    /**
     * Activation uses POST on the experience path with an ExperienceState body, while updates on
     * that path use PATCH, so the verb alone separates the two operations.
     */
    @POST("{installationId}/experiences/{id}")
    Single<Unit> activateExperience(@Path("installationId") String installationId, @Path("id") String id,
                                                                        @Body ExperienceState state);

    @GET("{installationId}/experiences/{experienceId}")
    Single<ApiExperience> getExperience(@Path("installationId") String installationId, @Path("experienceId") int experienceId);

    /**
     * The id is a String here, unlike the int id of updateExperience, so callers holding an int
     * must convert it before calling.
     */
    @PATCH("{installationId}/experiences/{id}")
    Single<ApiExperience> enableExperience(@Path("installationId") String installationId, @Path("id") String id,
                                                                            @Body ExperienceEnable experienceEnable);

    @GET("{installationId}/devices")
    Single<List<ApiDevice>> getDevices(@Path("installationId") String installationId);

    @GET("{installationId}/devices/{deviceId}")
    Single<ApiDevice> getDevice(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    /**
     * limit is a primitive int, so the query parameter is always sent; there is no way to omit it
     * and let the server choose a default.
     */
    @GET("{installationId}/logs")
    Single<ArrayList<ApiGatewayLog>> getGatewayLogs(@Path("installationId") String installationId, @Query(value = "limit") int limit);

    /**
     * Asks the proxy to reach the device and answers with ApiDevicePing describing the result.
     */
    @POST("{installationId}/devices/{deviceId}/ping")
    Single<ApiDevicePing> devicePing(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    /**
     * Sends a free-form map as the PATCH body, so any property name can be changed; keys and value
     * types are chosen by the caller and must match what the server accepts.
     */
    @PATCH("{installationId}/devices/{deviceId}")
    Single<ApiDevice> changeDeviceProperty(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId,
                                              @Body HashMap<String, Object> parameters);

    @DELETE("{installationId}/devices/{deviceId}")
    Single<ApiDeviceDeleted> deleteDevice(@Path("installationId") String installationId,
                                             @Path("deviceId") String deviceId);

    /**
     * Same PATCH route as changeDeviceProperty but with a typed NewDeviceModel body, which limits
     * the request to the fields that model serialises.
     */
    @PATCH("{installationId}/devices/{deviceId}")
    Single<ApiDevice> updateDeviceValues(@Path("installationId") String installationId,
                                            @Path("deviceId") String deviceId,
                                            @Body NewDeviceModel deviceValues);

    /**
     * The force suffix selects a separate delete route from deleteDevice; both answer with
     * ApiDeviceDeleted.
     */
    @DELETE("{installationId}/devices/{deviceId}/force")
    Single<ApiDeviceDeleted> deleteDeviceForced(@Path("installationId") String installationId,
                                             @Path("deviceId") String deviceId);

    /**
     * Reads the result of a health check started with startHealthCheck; call that first, since
     * this only reports on a run already begun.
     */
    @GET("{installationId}/zwave/health-check/finish")
    Single<ApiHealthCheck> getHealthCheckStatus(@Path("installationId") String installationId);

    @POST("{installationId}/zwave/health-check")
    Single<Unit> startHealthCheck(@Path("installationId") String installationId);

    /**
     * The map becomes a JSON object of integer values; key names are set by the caller, and the
     * updated device is returned.
     */
    @POST("{installationId}/devices/{deviceId}/dim")
    Single<ApiDevice> updateDimmerLevel(@Path("installationId") String installationId,
                                            @Path("deviceId") String deviceId,
                                            @Body Map<String, Integer> values);

    /**
     * Starts maintenance for the whole Z-Wave network; startOneDeviceMaintenance targets one
     * device, and both report through getMaintenanceStatus.
     */
    @POST("{installationId}/zwave/maintenance")
    Single<Unit> startMaintenance(@Path("installationId") String installationId);

    @POST("{installationId}/zwave/maintenance/{deviceId}")
    Single<Unit> startOneDeviceMaintenance(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    /**
     * Cancelling takes no body, so it stops whichever maintenance run is active for the
     * installation.
     */
    @POST("{installationId}/zwave/maintenance/cancel")
    Single<Unit> cancelMaintenance(@Path("installationId") String installationId);

    @GET("{installationId}/zwave/maintenance/finish")
    Single<ApiMaintenance> getMaintenanceStatus(@Path("installationId") String installationId);

    /**
     * Fetches the installation's elements in one call as an InstallationElements object.
     */
    @GET("{installationId}/elements")
    Single<InstallationElements> getElements(@Path("installationId") String installationId);

    /**
     * force is a primitive boolean, so the query is always sent as true or false.
     */
    @GET("{installationId}/devices/{deviceId}/networks")
    Single<ArrayList<ApiNetwork>> getDeviceVisibleNetworks(@Path("installationId") String installationId,
                                                               @Path("deviceId") String deviceId,
                                                               @Query("force") boolean force);

    /**
     * Completable ignores any response body and signals only completion or error.
     */
    @POST("{installationId}/devices/change-wifi")
    Completable setDevicesNetworkConfiguration(@Path("installationId") String installationId,
                                                  @Body ApiDevicesNetworkConfiguration networkConfiguration);

    /**
     * The sensorId path segment is filled from the sensorIntId parameter; the binding follows the
     * annotation name, not the Java parameter name.
     */
    @POST("{installationId}/devices/{deviceId}/sensors/{sensorId}/seen")
    Single<Boolean> setSensorAlarmAsSeen(@Path("installationId") String installationId,
                                               @Path("deviceId") String deviceId,
                                               @Path("sensorId") String sensorIntId);

    /**
     * Requests upgrades for all devices at once with no body; upgradeDevice does the same for one
     * device.
     */
    @POST("{installationId}/devices/upgrades")
    Completable upgradeAllDevices(@Path("installationId") String installationId);

    @POST("{installationId}/devices/{deviceId}/upgrade")
    Completable upgradeDevice(@Path("installationId") String installationId,
                                 @Path("deviceId") String deviceId);

    @POST("{installationId}/installation/reboot")
    Completable rebootInstallation(@Path("installationId") String installationId);

    /**
     * Starts a batch of device changes; its progress is read afterwards from getBulkChangesStatus.
     */
    @POST("{installationId}/devices/bulk-changes")
    Single<Unit> setBulkChanges(@Path("installationId") String installationId,
                                              @Body BulkChangesModel bulkChanges);

    @GET("{installationId}/devices/bulk-changes/finish")
    Single<ApiBulkChanges> getBulkChangesStatus(@Path("installationId") String installationId);

    @GET("{installationId}/devices/{deviceId}/configs/model")
    Single<ArrayList<DeviceConfig>> getDeviceSupportedConfigurations(@Path("installationId") String installationId,
                                                                        @Path("deviceId") String deviceId);

    /**
     * Same route as getDeviceConfigurationsValues but without the no-cache header and without a
     * configIds filter, so the proxy may answer from its cache.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values")
    Single<ArrayList<DeviceConfigValue>> getDeviceCachedConfigurationsValues(@Path("installationId") String installationId,
                                                                        @Path("deviceId") String deviceId);

    /**
     * The header asks the proxy not to serve cached values; configIds is marked encoded, so
     * Retrofit inserts it unchanged and the caller must escape any reserved characters itself.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values")
    @Headers("X-SNS-Cache-control: no-cache")
    Single<ArrayList<DeviceConfigValue>> getDeviceConfigurationsValues(@Path("installationId") String installationId,
                                                                          @Path("deviceId") String deviceId,
                                                                          @Query(value = "configIds", encoded = true) String configIds);

    /**
     * Fetches one configuration value, also bypassing the cache through the same header.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values/{configId}")
    @Headers("X-SNS-Cache-control: no-cache")
    Single<DeviceConfigValue> getDeviceConfigurationValue(@Path("installationId") String installationId,
                                                             @Path("deviceId") String deviceId,
                                                             @Path("configId") String configId);

    /**
     * Writes a value with POST on the route that getDeviceConfigurationValue reads with GET; the
     * verb chooses the operation.
     */
    @POST("{installationId}/devices/{deviceId}/configs/values/{configId}")
    Completable changeDeviceConfigValue(@Path("installationId") String installationId,
                                           @Path("deviceId") String deviceId,
                                           @Path("configId") String configId,
                                           @Body DeviceConfigValue newValue);

    /**
     * Reads a single scheduler of one device; schedulers are always addressed under a device.
     */
    @GET("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    Single<Scheduler> getScheduler(@Path("installationId") String installationId,
                                      @Path("deviceId") String deviceId,
                                      @Path("schedulerId") String schedulerId);

    /**
     * Creating returns SchedulerInfo rather than the full Scheduler, so callers read the new
     * scheduler's identity from that object.
     */
    @POST("{installationId}/devices/{deviceId}/schedulers")
    Single<SchedulerInfo> createScheduler(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId,
                                              @Body Scheduler scheduler);

    /**
     * The body map is serialised as a JSON object of boolean values; its key is supplied by the
     * caller and must match what the server expects.
     */
    @POST("{installationId}/devices/{deviceId}/schedulers/{schedulerId}/enabled")
    Completable enableScheduler(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId,
                                   @Path("schedulerId") String schedulerId,
                                   @Body HashMap<String, Boolean> enabled);

    /**
     * PUT sends the whole Scheduler, so fields left unset in the object are sent as they are
     * rather than kept from the stored version.
     */
    @PUT("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    Completable updateScheduler(@Path("installationId") String installationId,
                                         @Path("deviceId") String deviceId,
                                         @Path("schedulerId") String schedulerId,
                                         @Body Scheduler scheduler);

    @DELETE("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    Completable deleteScheduler(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId,
                                   @Path("schedulerId") String schedulerId);

    /**
     * Starts calibration with no body; its progress is read from calibrationStatus.
     */
    @POST("{installationId}/devices/{deviceId}/calibrate")
    Completable calibrateDevice(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId);

    /**
     * Posts to calibrate/slats with no body, while calibrateDeviceSlatsRotation posts to the same
     * path with a payload; the presence of the body is the only difference.
     */
    @POST("{installationId}/devices/{deviceId}/calibrate/slats")
    Completable calibrateDeviceSlatsBlinds(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId);

    @POST("{installationId}/devices/{deviceId}/calibrate/slats")
    Completable calibrateDeviceSlatsRotation(@Path("installationId") String installationId,
                                                @Path("deviceId") String deviceId,
                                                @Body ApiCalibrationPayload payload);

    /**
     * Reports the calibration state for one device through ApiCalibrationStatus.
     */
    @GET("{installationId}/devices/{deviceId}/calibrate/finish")
    Single<ApiCalibrationStatus> calibrationStatus(@Path("installationId") String installationId,
                                                      @Path("deviceId") String deviceId);

    /**
     * The deviceId segment is bound to the slaveDeviceId parameter and masterDeviceId names the
     * other device, so swapping the two arguments removes a different association.
     */
    @DELETE("{installationId}/zwave/{masterDeviceId}/association/{deviceId}")
    Single<Unit> deleteAssociationFromDevice(@Path("installationId") String installationId,
                                                        @Path("masterDeviceId") String masterDeviceId,
                                                        @Path("deviceId") String slaveDeviceId);
}
