/*
 * Declares the Retrofit endpoints the app calls on a gateway, each returning an RxJava Single or
 * Completable that sends its HTTP request when subscribed. Every method takes the Authorization
 * value as its first argument and carries the literal header lanIP:true, so this interface holds
 * no token, host or session state of its own. Long-running operations are split across related
 * paths: a start call, a polling call on a path ending in /finish, and often a /cancel call, with
 * the caller choosing when to issue each. Paths that begin with a slash resolve from the host
 * root, while the apiVersion paths without one are appended to any path already in the base URL.
 */
package com.selranex.walia.data.network;

import kotlin.Unit;

import com.selranex.walia.data.model.ApiGatewayLog;
import com.selranex.walia.data.model.AppTime;
import com.selranex.walia.data.model.BulkChangesModel;
import com.selranex.walia.data.model.CheckInclusionToken;
import com.selranex.walia.data.model.CheckReplaceToken;
import com.selranex.walia.data.model.ExcludedTech;
import com.selranex.walia.data.model.ExperienceEnable;
import com.selranex.walia.data.model.ExperienceState;
import com.selranex.walia.data.model.InclusionExclusionStatus;
import com.selranex.walia.data.model.InclusionTech;
import com.selranex.walia.data.model.InclusionToken;
import com.selranex.walia.data.model.InstallationConfigProcessDataModel;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.NewDeviceModel;
import com.selranex.walia.data.model.NewExperienceChangesModel;
import com.selranex.walia.data.model.NewExperienceModel;
import com.selranex.walia.data.model.ReplaceStart;
import com.selranex.walia.data.model.ReplaceStatus;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.model.SecurityLevelModel;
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
import com.selranex.walia.data.network.vellania.ApiRestoreGateway;
import com.selranex.walia.data.network.vellania.ApiRestoreGatewayResponse;
import com.selranex.walia.data.network.installation.ApiHealthCheck;
import com.selranex.walia.data.network.installation.ApiInclusionSecurity;
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;
import com.selranex.walia.data.network.installation.ApiMaintenance;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetStatus;
import com.selranex.walia.data.network.installationprocess.ApiNetwork;
import com.selranex.walia.data.network.installationprocess.ApiSetTime;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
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

import com.google.gson.JsonObject;

public interface GatewayApi {

    /**
     * Returns the full device list; the deviceId strings used by the per-device paths below are
     * filled into the URL with path encoding, so a slash inside an id is escaped rather than
     * adding a segment.
     */
    @GET("/api/v1/devices")
    @Headers("lanIP:true")
    Single<List<ApiDevice>> getDevices(@Header("Authorization") String token);

    /**
     * Cache-control: no-cache is a standard HTTP request directive, so any HTTP cache must
     * revalidate with the gateway instead of answering from a stored copy of this config value.
     */
    @GET("/api/v1/devices/{deviceId}/configs/values/{configId}")
    @Headers({"lanIP:true", "Cache-control: no-cache"})
    Single<DeviceConfigValue> getDeviceConfigurationValue(@Header("Authorization") String token,
                                                       @Path("deviceId") String deviceId,
                                                       @Path("configId") String configId);

    /**
     * Shares its path with getDeviceCachedConfigurationsValues but adds no-cache and a configIds
     * filter. Because encoded is true, Retrofit inserts the string without escaping it again, so a
     * caller-supplied %2C stays %2C instead of becoming %252C; the caller must pass text that is
     * already URL-encoded.
     */
    @GET("/api/v1/devices/{deviceId}/configs/values")
    @Headers({"lanIP:true", "Cache-control: no-cache"})
    Single<ArrayList<DeviceConfigValue>> getDeviceConfigurationsValues(@Header("Authorization") String token,
                                                                    @Path("deviceId") String deviceId,
                                                                    @Query(value = "configIds", encoded = true) String configIds);

    /**
     * Omits both the no-cache header and the configIds query, so the gateway gets no filter and,
     * if the HTTP client has a cache configured, the response may be served from it.
     */
    @GET("/api/v1/devices/{deviceId}/configs/values")
    @Headers("lanIP:true")
    Single<ArrayList<DeviceConfigValue>> getDeviceCachedConfigurationsValues(@Header("Authorization") String token,
                                                                          @Path("deviceId") String deviceId);

    /**
     * Reads the configs/model path, which describes the configurations a device supports, as
     * opposed to the configs/values paths above that return their current values.
     */
    @GET("/api/v1/devices/{deviceId}/configs/model")
    @Headers("lanIP:true")
    Single<ArrayList<DeviceConfig>> getDeviceSupportedConfigurations(@Header("Authorization") String token,
                                                                  @Path("deviceId") String deviceId);

    /**
     * The boolean force is sent as the query text true or false, for example ?force=true.
     */
    @GET("/api/v1/devices/{deviceId}/networks")
    @Headers("lanIP:true")
    Single<ArrayList<ApiNetwork>> getDeviceVisibleNetworks(@Header("Authorization") String token,
                                                        @Path("deviceId") String deviceId,
                                                        @Query("force") boolean force);

    @GET("/api/v1/devices/{deviceId}")
    @Headers("lanIP:true")
    Single<ApiDevice> getDevice(@Header("Authorization") String token,
                             @Path("deviceId") String deviceId);

    /**
     * Writes one config value; being a Completable it only signals success or failure, so the
     * stored value has to be read again with getDeviceConfigurationValue to be seen.
     */
    @POST("/api/v1/devices/{deviceId}/configs/values/{configId}")
    @Headers("lanIP:true")
    Completable changeDeviceConfigValue(@Header("Authorization") String token,
                                @Path("deviceId") String deviceId,
                                @Path("configId") String configId,
                                @Body DeviceConfigValue deviceConfigValue);

    @POST("/api/v1/devices/{deviceId}/ping")
    @Headers("lanIP:true")
    Single<ApiDevicePing> devicePing(@Header("Authorization") String token,
                                  @Path("deviceId") String deviceId);

    /**
     * deleteDevice and deleteDeviceForced differ only by the /force suffix on the same device path
     * and both decode the response as ApiDeviceDeleted.
     */
    @DELETE("/api/v1/devices/{deviceId}")
    @Headers("lanIP:true")
    Single<ApiDeviceDeleted> deleteDevice(@Header("Authorization") String token,
                                       @Path("deviceId") String deviceId);

    @DELETE("/api/v1/devices/{deviceId}/force")
    @Headers("lanIP:true")
    Single<ApiDeviceDeleted> deleteDeviceForced(@Header("Authorization") String token,
                                             @Path("deviceId") String deviceId);

    /**
     * Shares the PATCH path with updateDeviceValues; here the body is whatever keys the map holds,
     * so only the properties put in the map are sent, while updateDeviceValues sends the fields of
     * a NewDeviceModel.
     */
    @PATCH("/api/v1/devices/{deviceId}")
    @Headers("lanIP:true")
    Single<ApiDevice> changeDeviceProperty(@Header("Authorization") String token,
                                        @Path("deviceId") String deviceId,
                                        @Body HashMap<String, Object> values);

    @PATCH("/api/v1/devices/{deviceId}")
    @Headers("lanIP:true")
    Single<ApiDevice> updateDeviceValues(@Header("Authorization") String token,
                                      @Path("deviceId") String deviceId,
                                      @Body NewDeviceModel newDeviceModel);

    /**
     * enableExperience PATCHes an ExperienceEnable body, while activateExperience POSTs an
     * ExperienceState to the very same experience path; only the HTTP method and body type tell
     * them apart.
     */
    @PATCH("/api/v1/experiences/{id}")
    @Headers("lanIP:true")
    Single<ApiExperience> enableExperience(@Header("Authorization") String token,
                                        @Path("id") String id,
                                        @Body ExperienceEnable experienceEnable);

    @POST("/api/v1/experiences/{id}")
    @Headers("lanIP:true")
    Single<Unit> activateExperience(@Header("Authorization") String token,
                                 @Path("id") String id,
                                 @Body ExperienceState state);

    @POST("/api/v1/experiences")
    @Headers("lanIP:true")
    Single<ApiExperience> createExperience(@Header("Authorization") String token,
                                        @Body NewExperienceModel newExperienceModel);

    /**
     * These experience calls take an int id while enableExperience and activateExperience take a
     * String; Retrofit turns either into path text, so 42 and "42" produce the same URL.
     */
    @DELETE("/api/v1/experiences/{experienceId}")
    @Headers("lanIP:true")
    Single<Unit> removeExperience(@Header("Authorization") String token,
                               @Path("experienceId") int experienceId);

    @GET("/api/v1/experiences/{experienceId}")
    @Headers("lanIP:true")
    Single<ApiExperience> getExperience(@Header("Authorization") String token,
                                     @Path("experienceId") int experienceId);

    @PATCH("/api/v1/experiences/{experienceId}")
    @Headers("lanIP:true")
    Single<ApiExperience> updateExperience(@Header("Authorization") String token,
                                        @Path("experienceId") int experienceId,
                                        @Body NewExperienceChangesModel newExperienceModel);

    /**
     * Relative path: apiVersion fills the segment after api, so v2 gives
     * api/v2/installation/set-time appended to the base URL's own path; adding a leading slash
     * would drop that base path.
     */
    @POST("api/{apiVersion}/installation/set-time")
    @Headers("lanIP:true")
    Single<ApiSetTime> setInstallationTime(@Header("Authorization") String token,
                                        @Path("apiVersion") String apiVersion,
                                        @Body AppTime appTime);

    /**
     * Maintenance for a single device and for the whole network are started separately but share
     * the status endpoint and the cancel endpoint declared below.
     */
    @POST("/api/v1/zwave/maintenance/{deviceId}")
    @Headers("lanIP:true")
    Single<Unit> startOneDeviceMaintenance(@Header("Authorization") String token,
                                        @Path("deviceId") String deviceId);

    @POST("/api/v1/zwave/maintenance")
    @Headers("lanIP:true")
    Single<Unit> startMaintenance(@Header("Authorization") String token);

    /**
     * Polling endpoint for maintenance; it is a GET, unlike the inclusion, exclusion and replace
     * finish paths, which are POSTs.
     */
    @GET("/api/v1/zwave/maintenance/finish")
    @Headers("lanIP:true")
    Single<ApiMaintenance> getMaintenanceStatus(@Header("Authorization") String token);

    @POST("/api/v1/zwave/maintenance/cancel")
    @Headers("lanIP:true")
    Single<Unit> cancelMaintenance(@Header("Authorization") String token);

    /**
     * Health check uses the same start-then-finish pair of paths as maintenance but has no cancel
     * call in this interface.
     */
    @POST("/api/v1/zwave/health-check")
    @Headers("lanIP:true")
    Single<Unit> startHealthCheck(@Header("Authorization") String token);

    @GET("/api/v1/zwave/health-check/finish")
    @Headers("lanIP:true")
    Single<ApiHealthCheck> getHealthCheckStatus(@Header("Authorization") String token);

    /**
     * The int limit is sent as a query parameter in decimal, for example 50 becomes ?limit=50.
     */
    @GET("/api/v1/logs")
    @Headers("lanIP:true")
    Single<ArrayList<ApiGatewayLog>> getGatewayLogs(@Header("Authorization") String token,
                                                 @Query("limit") int limit);

    /**
     * Each map entry becomes a body field with an integer value; the response is decoded as an
     * ApiDevice.
     */
    @POST("/api/v1/devices/{deviceId}/dim")
    @Headers("lanIP:true")
    Single<ApiDevice> updateDimmerLevel(@Header("Authorization") String token,
                                     @Path("deviceId") String deviceId,
                                     @Body Map<String, Integer> levelObject);

    /**
     * Completable, so the network configuration change reports only completion or error, with no
     * response body.
     */
    @POST("/api/v1/devices/change-wifi")
    @Headers("lanIP:true")
    Completable setDevicesNetworkConfiguration(@Header("Authorization") String token,
                                       @Body ApiDevicesNetworkConfiguration apiDevicesNetworkConfiguration);

    /**
     * learn and sendNIF both use relative apiVersion paths and carry no body; success yields Unit.
     */
    @POST("api/{apiVersion}/zwave/learn")
    @Headers("lanIP:true")
    Single<Unit> learn(@Header("Authorization") String token,
                    @Path("apiVersion") String apiVersion);

    @POST("api/{apiVersion}/zwave/send-nif")
    @Headers("lanIP:true")
    Single<Unit> sendNIF(@Header("Authorization") String token,
                      @Path("apiVersion") String apiVersion);

    /**
     * Submits a BulkChangesModel; progress of the submitted changes is read from
     * getBulkChangesStatus on the bulk-changes/finish path.
     */
    @POST("/api/v1/devices/bulk-changes")
    @Headers("lanIP:true")
    Single<Unit> setBulkChanges(@Header("Authorization") String token,
                             @Body BulkChangesModel bulkChangesModel);

    /**
     * Exclusion picks the technology through a path segment, so a deviceTech of zwave yields
     * /api/v1/zwave/exclude, whereas inclusion passes its technology in the request body.
     */
    @POST("/api/v1/{deviceTech}/exclude")
    @Headers("lanIP:true")
    Single<Unit> startExclusion(@Header("Authorization") String token,
                             @Path("deviceTech") String deviceTech);

    /**
     * upgradeAllDevices and upgradeDevice are Completables on different paths: devices/upgrades
     * for all devices and devices/{deviceId}/upgrade for one.
     */
    @POST("/api/v1/devices/upgrades")
    @Headers("lanIP:true")
    Completable upgradeAllDevices(@Header("Authorization") String token);

    @POST("/api/v1/devices/{deviceId}/upgrade")
    @Headers("lanIP:true")
    Completable upgradeDevice(@Header("Authorization") String token,
                      @Path("deviceId") String deviceId);

    /**
     * Cancel and finish for exclusion must be given the same deviceTech used to start it, since
     * the technology is part of each path.
     */
    @POST("/api/v1/{deviceTech}/exclude/cancel")
    @Headers("lanIP:true")
    Single<Unit> cancelExclusion(@Header("Authorization") String token,
                              @Path("deviceTech") String deviceTech);

    /**
     * A POST rather than a GET, decoding the same InclusionExclusionStatus type that
     * getInclusionStatus returns.
     */
    @POST("/api/v1/{deviceTech}/exclude/finish")
    @Headers("lanIP:true")
    Single<InclusionExclusionStatus> getExclusionStatus(@Header("Authorization") String token,
                                                     @Path("deviceTech") String deviceTech);

    /**
     * Starts a device replacement from a ReplaceStart body and returns an InclusionToken, the type
     * that checkReplaceToken accepts; progress is read with getReplaceStatus and stopped with
     * cancelReplace.
     */
    @POST("/api/v1/devices/replace")
    @Headers("lanIP:true")
    Single<InclusionToken> startReplace(@Header("Authorization") String token,
                                     @Body ReplaceStart token2);

    @POST("/api/v1/devices/replace/cancel")
    @Headers("lanIP:true")
    Single<Unit> cancelReplace(@Header("Authorization") String token);

    /**
     * Returns the InclusionToken that checkInclusionToken accepts; progress is read with
     * getInclusionStatus and stopped with cancelInclusion.
     */
    @POST("/api/v1/devices/inclusion")
    @Headers("lanIP:true")
    Single<InclusionToken> startInclusion(@Header("Authorization") String token,
                                       @Body InclusionTech inclusionTech);

    @POST("/api/v1/devices/inclusion/finish")
    @Headers("lanIP:true")
    Single<InclusionExclusionStatus> getInclusionStatus(@Header("Authorization") String token);

    @POST("/api/v1/devices/replace/finish")
    @Headers("lanIP:true")
    Single<ReplaceStatus> getReplaceStatus(@Header("Authorization") String token);

    /**
     * Cancelling inclusion takes an ExcludedTech body, a different type from the InclusionTech
     * used to start it.
     */
    @POST("/api/v1/devices/inclusion/cancel")
    @Headers("lanIP:true")
    Single<Unit> cancelInclusion(@Header("Authorization") String token,
                              @Body ExcludedTech tech);

    /**
     * The inclusion and replace token checks post to sibling paths with the same InclusionToken
     * body type but decode different result types.
     */
    @POST("/api/v1/devices/inclusion/check-inclusion-token")
    @Headers("lanIP:true")
    Single<CheckInclusionToken> checkInclusionToken(@Header("Authorization") String token,
                                                 @Body InclusionToken inclusionToken);

    @POST("/api/v1/devices/inclusion/check-replace-token")
    @Headers("lanIP:true")
    Single<CheckReplaceToken> checkReplaceToken(@Header("Authorization") String token,
                                             @Body InclusionToken inclusionToken);

    @GET("/api/v1/devices/bulk-changes/finish")
    @Headers("lanIP:true")
    Single<ApiBulkChanges> getBulkChangesStatus(@Header("Authorization") String token);

    /**
     * The sensor alarm is marked seen with a POST that has no body; the response body is decoded
     * as a Boolean.
     */
    @POST("/api/v1/devices/{deviceId}/sensors/{sensorId}/seen")
    @Headers("lanIP:true")
    Single<Boolean> setSensorAlarmAsSeen(@Header("Authorization") String token,
                                      @Path("deviceId") String deviceId,
                                      @Path("sensorId") String sensorId);

    /**
     * calibrateDevice starts a calibration on the calibrate path; calibrationStatus reads
     * calibrate/finish for the same device.
     */
    @POST("/api/v1/devices/{deviceId}/calibrate")
    @Headers("lanIP:true")
    Completable calibrateDevice(@Header("Authorization") String token,
                        @Path("deviceId") String deviceId);

    /**
     * Posts to the same slats path as calibrateDeviceSlatsBlinds but with an ApiCalibrationPayload
     * body; the blinds variant sends no body at all.
     */
    @POST("/api/v1/devices/{deviceId}/calibrate/slats")
    @Headers("lanIP:true")
    Completable calibrateDeviceSlatsRotation(@Header("Authorization") String token,
                                     @Path("deviceId") String deviceId,
                                     @Body ApiCalibrationPayload apiCalibrationPayload);

    @POST("/api/v1/devices/{deviceId}/calibrate/slats")
    @Headers("lanIP:true")
    Completable calibrateDeviceSlatsBlinds(@Header("Authorization") String token,
                                   @Path("deviceId") String deviceId);

    @GET("/api/v1/devices/{deviceId}/calibrate/finish")
    @Headers("lanIP:true")
    Single<ApiCalibrationStatus> calibrationStatus(@Header("Authorization") String token,
                                                @Path("deviceId") String deviceId);

    @GET("/api/v1/rooms")
    @Headers("lanIP:true")
    Single<ArrayList<Room>> getRooms(@Header("Authorization") String token);

    /**
     * Posts a list of RoomToSend and decodes a list of Room, so several rooms are created in one
     * request.
     */
    @POST("/api/v1/rooms")
    @Headers("lanIP:true")
    Single<ArrayList<Room>> addRooms(@Header("Authorization") String token,
                                  @Body ArrayList<RoomToSend> rooms);

    /**
     * PATCH with a RoomToSend body on one room's path; the response is decoded as that single
     * Room.
     */
    @PATCH("/api/v1/rooms/{roomId}")
    @Headers("lanIP:true")
    Single<Room> editRoom(@Header("Authorization") String token,
                       @Path("roomId") String roomId,
                       @Body RoomToSend room);

    @DELETE("/api/v1/rooms/{roomId}")
    @Headers("lanIP:true")
    Single<Unit> deleteRoom(@Header("Authorization") String token,
                         @Path("roomId") String roomId);

    /**
     * Creates an installation token on a relative apiVersion path; the result decodes into
     * InstallationConfigProcessDataModel, the model shared by several installation reads below.
     */
    @POST("api/{apiVersion}/installation/installation-token")
    @Headers("lanIP:true")
    Single<InstallationConfigProcessDataModel> createInstallationToken(@Header("Authorization") String token,
                                                                    @Path("apiVersion") String apiVersion);

    /**
     * Like getIsGatewayReachable, this call adds CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT
     * headers with the value 5000, which no other call here sends.
     */
    @GET("api/{apiVersion}/installation/hardware-token")
    @Headers({"lanIP:true", "CONNECT_TIMEOUT:5000", "READ_TIMEOUT:5000", "WRITE_TIMEOUT:5000"})
    Single<String> getInstallationHardwareToken(@Header("Authorization") String token,
                                             @Path("apiVersion") String apiVersion);

    /**
     * PUT sends the whole Scheduler for an existing schedulerId and reports only completion,
     * whereas createScheduler POSTs without an id and returns a SchedulerInfo.
     */
    @PUT("/api/v1/devices/{deviceId}/schedulers/{schedulerId}")
    @Headers("lanIP:true")
    Completable updateScheduler(@Header("Authorization") String token,
                        @Path("deviceId") String deviceId,
                        @Path("schedulerId") String schedulerId,
                        @Body Scheduler scheduler);


    @POST("/api/v1/devices/{deviceId}/schedulers")
    @Headers("lanIP:true")
    Single<SchedulerInfo> createScheduler(@Header("Authorization") String token,
                                       @Path("deviceId") String deviceId,
                                       @Body Scheduler scheduler);

    @DELETE("/api/v1/devices/{deviceId}/schedulers/{schedulerId}")
    @Headers("lanIP:true")
    Completable deleteScheduler(@Header("Authorization") String token,
                        @Path("deviceId") String deviceId,
                        @Path("schedulerId") String schedulerId);

    /**
     * The map's entries become the body fields, each with a Boolean value.
     */
    @POST("/api/v1/devices/{deviceId}/schedulers/{schedulerId}/enabled")
    @Headers("lanIP:true")
    Completable enableScheduler(@Header("Authorization") String token,
                        @Path("deviceId") String deviceId,
                        @Path("schedulerId") String schedulerId,
                        @Body HashMap<String, Boolean> enabled);

    @GET("/api/v1/devices/{deviceId}/schedulers/{schedulerId}")
    @Headers("lanIP:true")
    Single<Scheduler> getScheduler(@Header("Authorization") String token,
                                @Path("deviceId") String deviceId,
                                @Path("schedulerId") String schedulerId);

    /**
     * Starts a gateway restore from an ApiRestoreGateway body posted to the backups path.
     */
    @POST("/api/v1/backups")
    @Headers("lanIP:true")
    Single<ApiRestoreGatewayResponse> startGatewayRestore(@Header("Authorization") String token,
                                                       @Body ApiRestoreGateway body);

    @GET("/api/v1/elements")
    @Headers("lanIP:true")
    Single<InstallationElements> getElements(@Header("Authorization") String token);

    /**
     * masterDeviceId fills the segment before association and deviceId the one after it, so
     * swapping the two arguments addresses a different association.
     */
    @DELETE("/api/v1/zwave/{masterDeviceId}/association/{deviceId}")
    @Headers("lanIP:true")
    Single<Unit> deleteAssociationFromDevice(@Header("Authorization") String token,
                                          @Path("masterDeviceId") String masterDeviceId,
                                          @Path("deviceId") String deviceId);

    /**
     * Completable reboot: only success or failure of the request is reported.
     */
    @POST("/api/v1/installation/reboot")
    @Headers("lanIP:true")
    Completable rebootInstallation(@Header("Authorization") String token);

    /**
     * Reachability is expressed only as completion: with RxJava's Retrofit adapter a non-2xx
     * status or a network failure, including a timeout, is delivered as onError.
     */
    @GET("api/{apiVersion}/installation/health-check")
    @Headers({"lanIP:true", "CONNECT_TIMEOUT:5000", "READ_TIMEOUT:5000", "WRITE_TIMEOUT:5000"})
    Completable getIsGatewayReachable(@Header("Authorization") String token,
                              @Path("apiVersion") String apiVersion);

    /**
     * Same GET path as getInstallationInfoToUpload; this variant keeps the body as a raw Gson
     * JsonObject, so fields outside InstallationConfigProcessDataModel remain readable.
     */
    @GET("api/{apiVersion}/installation")
    @Headers("lanIP:true")
    Single<JsonObject> getInstallation(@Header("Authorization") String token,
                             @Path("apiVersion") String apiVersion);

    /**
     * PATCHes the whole list of SecurityLevelModel for one technology; the GET on the same path
     * reads it back as ApiInclusionSecurityItem entries, and getInstallationInclusionSecurity
     * reads the path without a technology segment.
     */
    @PATCH("api/{apiVersion}/installation/device-security/{technology}")
    @Headers("lanIP:true")
    Single<Unit> updateInstallationInclusionSecurityByTechnology(@Header("Authorization") String token,
                                                              @Path("apiVersion") String apiVersion,
                                                              @Path("technology") String technology,
                                                              @Body ArrayList<SecurityLevelModel> securityLevels);

    @GET("api/{apiVersion}/installation/device-security/{technology}")
    @Headers("lanIP:true")
    Single<ArrayList<ApiInclusionSecurityItem>> getInstallationInclusionSecurityByTechnology(@Header("Authorization") String token,
                                                                                          @Path("apiVersion") String apiVersion,
                                                                                          @Path("technology") String technology);

    @GET("api/{apiVersion}/installation/device-security")
    @Headers("lanIP:true")
    Single<ApiInclusionSecurity> getInstallationInclusionSecurity(@Header("Authorization") String token,
                                                               @Path("apiVersion") String apiVersion);

    @GET("api/{apiVersion}/installation")
    @Headers("lanIP:true")
    Single<InstallationConfigProcessDataModel> getInstallationInfoToUpload(@Header("Authorization") String token,
                                                                        @Path("apiVersion") String apiVersion);

    /**
     * POST with no body on the upload-info path; success yields Unit.
     */
    @POST("api/{apiVersion}/installation/upload-info")
    @Headers("lanIP:true")
    Single<Unit> forceGatewayToUploadInfo(@Header("Authorization") String token,
                                       @Path("apiVersion") String apiVersion);

    /**
     * The GET reads networking-before-apns data while the POST on the same path only completes or
     * fails, so the GET has to be issued again to see refreshed data.
     */
    @GET("api/{apiVersion}/installation/networking-before-apns")
    @Headers("lanIP:true")
    Single<InstallationConfigProcessDataModel> getGatewayNetworkingBeforeApns(@Header("Authorization") String token,
                                                                           @Path("apiVersion") String apiVersion);

    @POST("api/{apiVersion}/installation/networking-before-apns")
    @Headers("lanIP:true")
    Completable forceGatewayRefreshNetworkingBeforeApns(@Header("Authorization") String token,
                                                @Path("apiVersion") String apiVersion);

    /**
     * unattended is sent as query text; this POST and pollResetState on reset/factory/finish form
     * the start-and-poll pair for a factory reset.
     */
    @POST("api/{apiVersion}/installation/reset/factory")
    @Headers("lanIP:true")
    Single<ApiFactoryResetInfo> requestFactoryReset(@Header("Authorization") String token,
                                                 @Path("apiVersion") String apiVersion,
                                                 @Query("unattended") boolean unattended);

    /**
     * stopNetworking travels as a query parameter on a Completable, so the outcome is only success
     * or error.
     */
    @POST("api/{apiVersion}/installation/reset/network-and-users")
    @Headers("lanIP:true")
    Completable resetNetworkAndUsers(@Header("Authorization") String token,
                             @Path("apiVersion") String apiVersion,
                             @Query("stopNetworking") boolean stopNetworking);

    @GET("api/{apiVersion}/installation/reset/factory/finish")
    @Headers("lanIP:true")
    Single<ApiFactoryResetStatus> pollResetState(@Header("Authorization") String token,
                                              @Path("apiVersion") String apiVersion);

    /**
     * The GET reads the configured path into InstallationConfigProcessDataModel, and
     * setInstallationAsConfigured PUTs to the same path with no body.
     */
    @GET("api/{apiVersion}/installation/configured")
    @Headers("lanIP:true")
    Single<InstallationConfigProcessDataModel> getIsUltraSchukoConfigured(@Header("Authorization") String token,
                                                                       @Path("apiVersion") String apiVersion);

    @PUT("api/{apiVersion}/installation/configured")
    @Headers("lanIP:true")
    Single<Unit> setInstallationAsConfigured(@Header("Authorization") String token,
                                          @Path("apiVersion") String apiVersion);

    @GET("api/{apiVersion}/wifi/get-ssids")
    @Headers("lanIP:true")
    Single<ApiAvailableNetworks> getAvailableSSIDs(@Header("Authorization") String token,
                                                @Path("apiVersion") String apiVersion);

    /**
     * mode fills a path segment in both startWifiInMode and configureWifiInMode, so both calls
     * need the same mode string to address the same Wi-Fi mode.
     */
    @POST("api/{apiVersion}/wifi/{mode}/start")
    @Headers("lanIP:true")
    Completable startWifiInMode(@Header("Authorization") String token,
                        @Path("apiVersion") String apiVersion,
                        @Path("mode") String mode);

    /**
     * Each entry of the config map becomes a body field with a String value.
     */
    @PUT("api/{apiVersion}/wifi/{mode}/config")
    @Headers("lanIP:true")
    Single<Unit> configureWifiInMode(@Header("Authorization") String token,
                                             @Path("apiVersion") String apiVersion,
                                             @Path("mode") String mode,
                                             @Body Map<String, String> config);

    /**
     * Reads installation basic-info into the same InstallationConfigProcessDataModel type used by
     * the other installation reads.
     */
    @GET("api/{apiVersion}/installation/basic-info")
    @Headers("lanIP:true")
    Single<InstallationConfigProcessDataModel> getBasicInfo(@Header("Authorization") String token,
                                                         @Path("apiVersion") String apiVersion);
}
