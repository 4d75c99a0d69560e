package com.selranex.walia.data.network;

import ba.a0_2;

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

import d9.b_2;
import d9.i_2;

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

    @POST("{installationId}/devices/inclusion")
    i_2<InclusionToken> startInclusion(@Path("installationId") String installationId,
                                             @Body InclusionTech technologies);

    @POST("{installationId}/devices/inclusion/cancel")
    i_2<a0_2> cancelInclusion(@Path("installationId") String installationId, @Body ExcludedTech body);

    /**
     * The inclusion, exclusion and replace status calls are POSTs to ".../finish", while the
     * health check, maintenance, bulk changes and calibration status calls further down are GETs.
     */
    @POST("{installationId}/devices/inclusion/finish")
    i_2<InclusionExclusionStatus> getInclusionStatus(@Path("installationId") String installationId);

    /**
     * deviceTech fills a path segment before "exclude", so exclusion is addressed per technology,
     * whereas inclusion takes its technologies in the request body.
     */
    @POST("{installationId}/{deviceTech}/exclude")
    i_2<a0_2> startExclusion(@Path("installationId") String installationId,
                                   @Path("deviceTech") String deviceTech);

    @POST("{installationId}/{deviceTech}/exclude/cancel")
    i_2<a0_2> cancelExclusion(@Path("installationId") String installationId, @Path("deviceTech") String deviceTech);

    @POST("{installationId}/{deviceTech}/exclude/finish")
    i_2<InclusionExclusionStatus> getExclusionStatus(@Path("installationId") String installationId,
                                                           @Path("deviceTech") String deviceTech);

    @POST("{installationId}/devices/replace")
    i_2<InclusionToken> startReplace(@Path("installationId") String installationId, @Body ReplaceStart body);

    @POST("{installationId}/devices/replace/cancel")
    i_2<a0_2> cancelReplace(@Path("installationId") String installationId);

    @POST("{installationId}/devices/replace/finish")
    i_2<ReplaceStatus> getReplaceStatus(@Path("installationId") String installationId);

    /**
     * Both token checks live under the inclusion path and send the same InclusionToken type. Only
     * the last segment and the result type differ.
     */
    @POST("{installationId}/devices/inclusion/check-inclusion-token")
    i_2<CheckInclusionToken> checkInclusionToken(@Path("installationId") String installationId,
                                                       @Body InclusionToken token);

    @POST("{installationId}/devices/inclusion/check-replace-token")
    i_2<CheckReplaceToken> checkReplaceToken(@Path("installationId") String installationId,
                                                   @Body InclusionToken token);

    @GET("{installationId}/rooms")
    i_2<ArrayList<Room>> getRooms(@Path("installationId") String installationId);

    @POST("{installationId}/rooms")
    i_2<ArrayList<Room>> addRooms(@Path("installationId") String installationId, @Body ArrayList<RoomToSend> rooms);

    @PATCH("{installationId}/rooms/{roomId}")
    i_2<Room> editRoom(@Path("installationId") String installationId, @Path("roomId") String roomId, @Body RoomToSend body);

    @DELETE("{installationId}/rooms/{roomId}")
    i_2<a0_2> deleteRoom(@Path("installationId") String installationId, @Path("roomId") String roomId);

    @POST("{installationId}/experiences")
    i_2<ApiExperience> createExperience(@Path("installationId") String installationId, @Body NewExperienceModel experience);

    /**
     * experienceId is an int here and in the remove and get calls, while the activate and enable
     * calls take a String for the same segment. Either way it ends up as text in the URL.
     */
    @PATCH("{installationId}/experiences/{experienceId}")
    i_2<ApiExperience> updateExperience(@Path("installationId") String installationId, @Path("experienceId") int experienceId, @Body NewExperienceChangesModel 	changes);

    @DELETE("{installationId}/experiences/{experienceId}")
    i_2<a0_2> removeExperience(@Path("installationId") String installationId, @Path("experienceId") int id);

    /**
     * This shares its path with getExperience and removeExperience. Only the POST method and the
     * ExperienceState body set it apart.
     */
    @POST("{installationId}/experiences/{id}")
    i_2<a0_2> activateExperience(@Path("installationId") String installationId, @Path("id") String id,
                                                                        @Body ExperienceState state);

    @GET("{installationId}/experiences/{experienceId}")
    i_2<ApiExperience> getExperience(@Path("installationId") String installationId, @Path("experienceId") int experienceId);

    /**
     * This shares the PATCH path with updateExperience, so the request body type alone decides
     * which change is sent.
     */
    @PATCH("{installationId}/experiences/{id}")
    i_2<ApiExperience> enableExperience(@Path("installationId") String installationId, @Path("id") String id,
                                                                            @Body ExperienceEnable experienceEnable);

    @GET("{installationId}/devices")
    i_2<List<ApiDevice>> getDevices(@Path("installationId") String installationId);

    @GET("{installationId}/devices/{deviceId}")
    i_2<ApiDevice> getDevice(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    /**
     * limit is sent on every call, because a primitive int cannot be left out.
     */
    @GET("{installationId}/logs")
    i_2<ArrayList<ApiGatewayLog>> getGatewayLogs(@Path("installationId") String installationId, @Query(value = "limit") int limit);

    @POST("{installationId}/devices/{deviceId}/ping")
    i_2<ApiDevicePing> devicePing(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    /**
     * This uses the same PATCH path as updateDeviceValues. Here the body is a free-form map, so
     * its keys and value types are sent as given, with no model in between.
     */
    @PATCH("{installationId}/devices/{deviceId}")
    i_2<ApiDevice> changeDeviceProperty(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId,
                                              @Body HashMap<String, Object> parameters);

    @DELETE("{installationId}/devices/{deviceId}")
    i_2<ApiDeviceDeleted> deleteDevice(@Path("installationId") String installationId,
                                             @Path("deviceId") String deviceId);

    @PATCH("{installationId}/devices/{deviceId}")
    i_2<ApiDevice> updateDeviceValues(@Path("installationId") String installationId,
                                            @Path("deviceId") String deviceId,
                                            @Body NewDeviceModel deviceValues);

    /**
     * The extra "force" segment is the only difference in the URL from deleteDevice. Both calls
     * return ApiDeviceDeleted.
     */
    @DELETE("{installationId}/devices/{deviceId}/force")
    i_2<ApiDeviceDeleted> deleteDeviceForced(@Path("installationId") String installationId,
                                             @Path("deviceId") String deviceId);

    /**
     * Health check has only start and finish calls, with no cancel, unlike maintenance.
     */
    @GET("{installationId}/zwave/health-check/finish")
    i_2<ApiHealthCheck> getHealthCheckStatus(@Path("installationId") String installationId);

    @POST("{installationId}/zwave/health-check")
    i_2<a0_2> startHealthCheck(@Path("installationId") String installationId);

    @POST("{installationId}/devices/{deviceId}/dim")
    i_2<ApiDevice> updateDimmerLevel(@Path("installationId") String installationId,
                                            @Path("deviceId") String deviceId,
                                            @Body Map<String, Integer> values);

    @POST("{installationId}/zwave/maintenance")
    i_2<a0_2> startMaintenance(@Path("installationId") String installationId);

    @POST("{installationId}/zwave/maintenance/{deviceId}")
    i_2<a0_2> startOneDeviceMaintenance(@Path("installationId") String installationId, @Path("deviceId") String deviceId);

    @POST("{installationId}/zwave/maintenance/cancel")
    i_2<a0_2> cancelMaintenance(@Path("installationId") String installationId);

    @GET("{installationId}/zwave/maintenance/finish")
    i_2<ApiMaintenance> getMaintenanceStatus(@Path("installationId") String installationId);

    @GET("{installationId}/elements")
    i_2<InstallationElements> getElements(@Path("installationId") String installationId);

    /**
     * force is always sent as "true" or "false", because a primitive boolean cannot be left out.
     */
    @GET("{installationId}/devices/{deviceId}/networks")
    i_2<ArrayList<ApiNetwork>> getDeviceVisibleNetworks(@Path("installationId") String installationId,
                                                               @Path("deviceId") String deviceId,
                                                               @Query("force") boolean force);

    @POST("{installationId}/devices/change-wifi")
    b_2 setDevicesNetworkConfiguration(@Path("installationId") String installationId,
                                                  @Body ApiDevicesNetworkConfiguration networkConfiguration);

    /**
     * The Java parameter sensorIntId binds to the "sensorId" placeholder. Renaming the parameter
     * changes nothing, but renaming the annotation value breaks the binding.
     */
    @POST("{installationId}/devices/{deviceId}/sensors/{sensorId}/seen")
    i_2<Boolean> setSensorAlarmAsSeen(@Path("installationId") String installationId,
                                               @Path("deviceId") String deviceId,
                                               @Path("sensorId") String sensorIntId);

    @POST("{installationId}/devices/upgrades")
    b_2 upgradeAllDevices(@Path("installationId") String installationId);

    @POST("{installationId}/devices/{deviceId}/upgrade")
    b_2 upgradeDevice(@Path("installationId") String installationId,
                                 @Path("deviceId") String deviceId);

    @POST("{installationId}/installation/reboot")
    b_2 rebootInstallation(@Path("installationId") String installationId);

    @POST("{installationId}/devices/bulk-changes")
    i_2<a0_2> setBulkChanges(@Path("installationId") String installationId,
                                              @Body BulkChangesModel bulkChanges);

    @GET("{installationId}/devices/bulk-changes/finish")
    i_2<ApiBulkChanges> getBulkChangesStatus(@Path("installationId") String installationId);

    @GET("{installationId}/devices/{deviceId}/configs/model")
    i_2<ArrayList<DeviceConfig>> getDeviceSupportedConfigurations(@Path("installationId") String installationId,
                                                                        @Path("deviceId") String deviceId);

    /**
     * This uses the same URL as getDeviceConfigurationsValues, but without the X-SNS-Cache-control
     * header and without the configIds query.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values")
    i_2<ArrayList<DeviceConfigValue>> getDeviceCachedConfigurationsValues(@Path("installationId") String installationId,
                                                                        @Path("deviceId") String deviceId);

    /**
     * With encoded = true, Retrofit inserts configIds as given, without percent-encoding. Callers
     * must encode reserved characters themselves, and a list such as "3,7" keeps its comma. A null
     * configIds leaves the parameter out of the URL.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values")
    @Headers("X-SNS-Cache-control: no-cache")
    i_2<ArrayList<DeviceConfigValue>> getDeviceConfigurationsValues(@Path("installationId") String installationId,
                                                                          @Path("deviceId") String deviceId,
                                                                          @Query(value = "configIds", encoded = true) String configIds);

    /**
     * Like the list variant, this sends the no-cache header for a single config value.
     */
    @GET("{installationId}/devices/{deviceId}/configs/values/{configId}")
    @Headers("X-SNS-Cache-control: no-cache")
    i_2<DeviceConfigValue> getDeviceConfigurationValue(@Path("installationId") String installationId,
                                                             @Path("deviceId") String deviceId,
                                                             @Path("configId") String configId);

    @POST("{installationId}/devices/{deviceId}/configs/values/{configId}")
    b_2 changeDeviceConfigValue(@Path("installationId") String installationId,
                                           @Path("deviceId") String deviceId,
                                           @Path("configId") String configId,
                                           @Body DeviceConfigValue newValue);

    @GET("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    i_2<Scheduler> getScheduler(@Path("installationId") String installationId,
                                      @Path("deviceId") String deviceId,
                                      @Path("schedulerId") String schedulerId);

    @POST("{installationId}/devices/{deviceId}/schedulers")
    i_2<SchedulerInfo> createScheduler(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId,
                                              @Body Scheduler scheduler);

    /**
     * The map is serialized as a JSON object, so the caller chooses the key name that the server
     * reads.
     */
    @POST("{installationId}/devices/{deviceId}/schedulers/{schedulerId}/enabled")
    b_2 enableScheduler(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId,
                                   @Path("schedulerId") String schedulerId,
                                   @Body HashMap<String, Boolean> enabled);

    @PUT("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    b_2 updateScheduler(@Path("installationId") String installationId,
                                         @Path("deviceId") String deviceId,
                                         @Path("schedulerId") String schedulerId,
                                         @Body Scheduler scheduler);

    @DELETE("{installationId}/devices/{deviceId}/schedulers/{schedulerId}")
    b_2 deleteScheduler(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId,
                                   @Path("schedulerId") String schedulerId);

    @POST("{installationId}/devices/{deviceId}/calibrate")
    b_2 calibrateDevice(@Path("installationId") String installationId,
                                   @Path("deviceId") String deviceId);

    /**
     * This call and calibrateDeviceSlatsRotation post to the same "calibrate/slats" path. Here no
     * body is sent; the rotation variant sends an ApiCalibrationPayload.
     */
    @POST("{installationId}/devices/{deviceId}/calibrate/slats")
    b_2 calibrateDeviceSlatsBlinds(@Path("installationId") String installationId,
                                              @Path("deviceId") String deviceId);

    /**
     * The payload is the only thing that sets this request apart from calibrateDeviceSlatsBlinds.
     */
    @POST("{installationId}/devices/{deviceId}/calibrate/slats")
    b_2 calibrateDeviceSlatsRotation(@Path("installationId") String installationId,
                                                @Path("deviceId") String deviceId,
                                                @Body ApiCalibrationPayload payload);

    @GET("{installationId}/devices/{deviceId}/calibrate/finish")
    i_2<ApiCalibrationStatus> calibrationStatus(@Path("installationId") String installationId,
                                                      @Path("deviceId") String deviceId);

    /**
     * The path places the master before the slave. slaveDeviceId fills the "deviceId" placeholder,
     * so swapping the two arguments targets the reverse association.
     */
    @DELETE("{installationId}/zwave/{masterDeviceId}/association/{deviceId}")
    i_2<a0_2> deleteAssociationFromDevice(@Path("installationId") String installationId,
                                                        @Path("masterDeviceId") String masterDeviceId,
                                                        @Path("deviceId") String slaveDeviceId);
}
