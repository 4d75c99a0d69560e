/*
 * Declares the HTTP endpoints of one remote service for Retrofit, grouped as app checks, user
 * account and devices, installations, virtual installations, reset and user roles. Retrofit builds
 * the implementation, and each call returns either an RxJava Single that emits one parsed body or
 * a Completable that only signals success or failure. These RxJava call types are cold, so no
 * request is sent until the result is subscribed. Paths that start with a slash resolve from the
 * host root, and the others resolve relative to the base URL. The reset endpoints work as a pair:
 * a POST starts the reset, and a GET on its finish path returns the resulting access info.
 */
package com.selranex.walia.data.network

import com.google.gson.JsonObject
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.model.NotificationSettingsModel
import com.selranex.walia.data.model.TokenInformationLogin
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.model.VersionMessage
import com.selranex.walia.data.model.VirtualInstallation
import com.selranex.walia.data.network.auth.ApiSignUpResponse
import com.selranex.walia.data.network.auth.SignUp
import com.selranex.walia.data.network.vellania.ApiDeviceLastVersion
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo
import com.selranex.walia.data.network.installationprocess.ApiMessage
import com.selranex.walia.data.network.userinfo.ApiInstallationRole
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WaliaSnsApi {
    /**
     * App
     */
    @GET("api/v1/health-check")
    fun pintToSns(): Single<Any>

    /**
     * Wrapping the body in Response keeps non-2xx replies from failing the Single, so callers must
     * read the status code and may get a null body.
     */
    @GET("/api/v1/apps-check/{mobileOS}/{appVersion}")
    fun checkAppVersion(
        @Path("mobileOS") mobileOS: String,
        @Path("appVersion") appVersion: String,
        @Query("osVersion") osVersion: String
    ): Single<Response<VersionMessage>>

    /**
     * Users
     */
    @GET("/api/v1/users")
    fun getUserInfo(): Single<ApiUserInfo>

    /**
     * Gson serializes the map as a JSON object holding only the given keys, so this PATCH can
     * carry just the fields being changed.
     */
    @PATCH("/api/v1/users")
    fun updateUserInfo(
        @Body completeUserInfo: HashMap<String, Any>
    ): Single<UserInfo>

    @GET("/api/v1/users/measure-units")
    fun getUserScales(): Single<ApiUserMeasureUnit>

    @PATCH("/api/v1/users/measure-units")
    fun updateUserScales(
        @Body completeUserScales: ApiUserMeasureUnit
    ): Completable

    @POST("/api/v1/users")
    fun signUp(
        @Body signUp: SignUp
    ): Single<ApiSignUpResponse>

    @PUT("api/v1/users/devices")
    fun setDeviceToken(
        @Body deviceToken: TokenInformationLogin
    ): Completable

    @GET("/api/v1/users/installations")
    fun getUserInstallations(): Single<ArrayList<Installation>>

    @GET("api/v1/users/installations/{installationId}")
    fun getUserInstallation(
        @Path("installationId") installationId: String
    ): Single<Installation>

    @GET("api/v1/installations/{installationId}/check")
    fun checkInstallationStatus(
        @Path("installationId") installationId: String
    ): Single<InstallationStatus>

    /**
     * The token is placed in the URL path, and Retrofit percent-encodes it there.
     */
    @DELETE("api/v1/users/devices/tokens/{token}")
    fun userLogout(
        @Path("token") token: String
    ): Completable

    /**
     * The Kotlin name externalId only names the argument; the URL key stays installationId, as in
     * the other installation calls.
     */
    @DELETE("api/v1/users/installations/{installationId}")
    fun unlinkMeFromInstallation(
        @Path("installationId") externalId: String
    ): Completable

    @PUT("api/v1/users/installations/{installationId}/notifications")
    fun setUserNotifications(
        @Path("installationId") externalId: String,
        @Body notificationSettings: NotificationSettingsModel
    ): Single<Installation>

    @GET("api/v1/users/wifis")
    fun getUserKnownNetworks(): Single<ArrayList<APS>>

    @PUT("api/v1/users/wifis")
    fun setUserKnownWifi(
        @Body aps: APS
    ): Completable

    /**
     * Shares its endpoint with deleteAllKnownWifis; this call names a single network through its
     * essid query value.
     */
    @DELETE("api/v1/users/wifis")
    fun deleteKnownWifi(
        @Query("essid") knownNetwork: String
    ): Completable

    /**
     * encoded = true sends the Boolean's text unescaped, which makes no difference for true or
     * false.
     */
    @DELETE("api/v1/users/wifis")
    fun deleteAllKnownWifis(
        @Query(value = "all", encoded = true) allKnownNetworks: Boolean
    ): Completable

    /**
     * Installations
     */
    @POST("api/v1/users/installations/{installationId}/request-admin")
    fun requestPrivileges(
        @Path("installationId") externalId: String
    ): Single<ApiMessage>

    /**
     * When hub is null, Retrofit leaves newHub out of the query string, so the default call sends
     * no flag.
     */
    @PUT("api/v1/users/installations/{installationId}")
    fun changeUserInstallationInfo(
        @Path("installationId") externalId: String,
        @Body installationSettings: EditInstallation,
        @Query("newHub") hub: Boolean? = null
    ): Single<Installation>

    @GET("/api/v1/installations/{installationId}/check-version")
    fun checkInstallationCompatibility(
        @Path("installationId") externalId: String,
        @Query("mobileOS") mobileOS: String,
        @Query("appVersion") appVersion: String,
        @Query("osVersion") osVersion: String
    ): Single<Response<VersionMessage>>

    @GET("api/v1/installations/{installationId}/firmwares/latest?responseModel=list")
    fun getLatestVersionForDeviceCurrentVersion(
        @Path("installationId") externalId: String,
        @Query("firmwareVersion") version: String,
        @Query("hardwareVersion") hardRev: String,
        @Query("reference") reference: String
    ): Single<ArrayList<ApiDeviceLastVersion>>

    /**
     * Same endpoint as getLatestVersionForDeviceCurrentVersion, queried by reference alone.
     */
    @GET("api/v1/installations/{installationId}/firmwares/latest?responseModel=list")
    fun getLatestVersionForDeviceReference(
        @Path("installationId") externalId: String,
        @Query("reference") reference: String
    ): Single<ArrayList<ApiDeviceLastVersion>>

    @POST("api/v1/installations/{installationId}/upgrade")
    fun startUltraSchukoUpdate(
        @Path("installationId") externalId: String
    ): Completable

    /**
     * Virtual Installations
     */
    @PUT("api/v1/installations/{clientId}")
    fun pushInstallationToSns(
        @Path("clientId") clientId: String,
        @Body virtualInstallation: Any
    ): Single<Any>

    /**
     * Both path segments are filled from the arguments; the call sends no body and returns the
     * resulting Installation.
     */
    @POST("api/v1/installations/{cleanMac}/users/{installationToken}")
    fun postAdminPrivileges(
        @Path("cleanMac") cleanMac: String,
        @Path("installationToken") installationToken: String
    ): Single<Installation>

    /**
     * The JsonObject body is sent as given, while savedDateTime travels as a query parameter
     * rather than inside it.
     */
    @PUT("api/v1/installations/{cleanMac}")
    fun updateAPSInstallationInfo(
        @Path("cleanMac") cleanMac: String,
        @Query("savedDateTime") savedDateTime: Long,
        @Body installationData: JsonObject
    ): Completable

    @POST("api/v1/installations")
    fun createVirtualInstallation(
        @Body virtualInstallation: VirtualInstallation
    ): Single<Installation>

    /**
     * Sends the same ApiFactoryResetInfo type that pollVirtualInstallationReset returns.
     */
    @POST("api/v1/installations/{installationId}/factory-reset")
    fun uploadResetInfoToSns(
        @Path("installationId") externalId: String,
        @Body accessInfo: ApiFactoryResetInfo
    ): Completable

    /**
     * Same DELETE path as unlinkAllUsers, but with no installationToken query.
     */
    @DELETE("api/v1/installations/{cleanMac}/users")
    fun unlinkAllAsAdminUsers(@Path("cleanMac") cleanMac: String): Completable

    /**
     * Adds the installationToken query; the Kotlin parameter name users does not change the key
     * that is sent.
     */
    @DELETE("api/v1/installations/{cleanMac}/users")
    fun unlinkAllUsers(
        @Path("cleanMac") cleanMac: String,
        @Query("installationToken") users: String
    ): Completable

    /**
     * Installation Process
     */
    @POST("api/v1/installations/{installationId}/reset")
    fun requestVirtualInstallationReset(
        @Path("installationId") externalId: String
    ): Completable

    /**
     * Each subscription sends one GET after requestVirtualInstallationReset has started the reset;
     * repeating it until the reset finishes is left to the caller.
     */
    @GET("api/v1/installations/{installationId}/reset/finish")
    fun pollVirtualInstallationReset(
        @Path("installationId") externalId: String
    ): Single<ApiFactoryResetInfo>

    /**
     * Admin Privileges
     */
    @DELETE("api/v1/installations/{installationId}/users")
    fun unlinkAllUsersFromVirtualInstallation(
        @Path("installationId") externalId: String
    ): Completable

    /**
     * responseModel=plain is fixed in the path, so every call asks for the same response shape.
     */
    @GET("api/v1/installations/{installationId}/users?responseModel=plain")
    fun getUsersFromInstallation(
        @Path("installationId") externalId: String
    ): Single<ArrayList<InstallationUser>>

    /**
     * Role change and removal share the installation and user path segments, and differ only as a
     * PUT with a body versus a DELETE.
     */
    @PUT("api/v1/installations/{installationId}/users/{userId}")
    fun changeUserRole(
        @Path("installationId") externalId: String,
        @Path("userId") userId: String,
        @Body role: ApiInstallationRole
    ): Completable

    @DELETE("api/v1/installations/{installationId}/users/{userId}")
    fun removeUserFromInstallation(
        @Path("installationId") externalId: String,
        @Path("userId") userId: String
    ): Completable

    /**
     * Posts to the users collection without a userId, and the created link comes back as an
     * InstallationUser.
     */
    @POST("api/v1/installations/{installationId}/users")
    fun linkUserToInstallation(
        @Path("installationId") externalId: String,
        @Body role: ApiInstallationRole
    ): Single<InstallationUser>
}
