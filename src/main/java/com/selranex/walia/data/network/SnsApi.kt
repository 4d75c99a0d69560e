/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. The annotations give the method
 * and path, @Path values fill the braces, @Query values are appended to the URL, and @Body objects
 * are serialized by the converter the Retrofit instance is built with. Calls return an RxJava
 * Single or Completable, so no request is sent until something subscribes. The endpoints cover
 * installations and their users, the signed-in user's profile, units, devices and saved Wi-Fi
 * networks, dashboards and firmware lookups. Non-2xx answers surface as HttpException, which
 * RetrofitUtil turns into error models, except on the methods that return a Response.
 */
package com.selranex.walia.data.network

import retrofit2.Response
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
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo
import com.selranex.walia.data.network.installationprocess.ApiMessage
import com.selranex.walia.data.network.userinfo.ApiInstallationRole
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList
import java.util.HashMap
import com.google.gson.JsonObject

interface SnsApi {

    /**
     * The result type is Any, so no particular body shape is expected; a non-2xx status errors the
     * Single.
     */
    @GET("/api/v1/health-check")
    fun pingToSns(): Single<Any>

    @PUT("/api/v1/installations/{clientId}")
    fun pushInstallationToSns(@Path("clientId") clientId: String, @Body body: Any): Single<Any>

    @GET("/api/v1/installations/{installationId}/check")
    fun checkInstallationStatus(@Path("installationId") installationId: String): Single<InstallationStatus>

    @POST("/api/v1/installations")
    fun createVirtualInstallation(@Body virtualInstallation: VirtualInstallation): Single<Installation>

    /**
     * Same path template as pushInstallationToSns, but this one also sends savedDateTime as a
     * query value and returns Completable, so any response body is discarded.
     */
    @PUT("/api/v1/installations/{cleanMac}")
    fun updateAPSInstallationInfo(
        @Path("cleanMac") apsMac: String,
        @Query("savedDateTime") savedDateTime: Long,
        @Body aps: JsonObject
    ): Completable

    /**
     * Wrapping the result in Response means non-2xx statuses do not error the Single, so the
     * caller must inspect code() or isSuccessful. The Kotlin name operativeSystem is sent as
     * mobileOS.
     */
    @GET("/api/v1/installations/{installationId}/check-version")
    fun checkInstallationCompatibility(
        @Path("installationId") installationId: String,
        @Query("mobileOS") operativeSystem: String,
        @Query("appVersion") appVersion: String,
        @Query("osVersion") osVersion: String
    ): Single<Response<VersionMessage>>

    /**
     * The OS and app version are path segments here; Retrofit URL-encodes them, so a '/' in a
     * value becomes %2F rather than a new segment.
     */
    @GET("/api/v1/apps-check/{mobileOS}/{appVersion}")
    fun checkAppVersion(
        @Path("mobileOS") mobileOS: String,
        @Path("appVersion") appVersion: String,
        @Query("osVersion") osVersion: String
    ): Single<Response<VersionMessage>>

    /**
     * Shares its method and path with unlinkAllAsAdminUsers; the two requests differ only in
     * whether installationToken is sent.
     */
    @DELETE("/api/v1/installations/{cleanMac}/users")
    fun unlinkAllUsers(
        @Path("cleanMac") apsMac: String,
        @Query("installationToken") token: String
    ): Completable

    @DELETE("/api/v1/installations/{cleanMac}/users")
    fun unlinkAllAsAdminUsers(
        @Path("cleanMac") apsMac: String
    ): Completable

    @DELETE("/api/v1/installations/{installationId}/users")
    fun unlinkAllUsersFromVirtualInstallation(
        @Path("installationId") installationId: String
    ): Completable

    @POST("/api/v1/installations/{cleanMac}/users/{installationToken}")
    fun postAdminPrivileges(
        @Path("cleanMac") apsMac: String,
        @Path("installationToken") installationToken: String
    ): Single<Installation>

    /**
     * The Kotlin parameter apsMac fills the installationId segment, as in
     * removeUserFromInstallation and requestPrivileges.
     */
    @PUT("/api/v1/installations/{installationId}/users/{userId}")
    fun changeUserRole(
        @Path("installationId") apsMac: String,
        @Path("userId") userId: String,
        @Body newRole: ApiInstallationRole
    ): Completable

    @DELETE("/api/v1/installations/{installationId}/users/{userId}")
    fun removeUserFromInstallation(
        @Path("installationId") apsMac: String,
        @Path("userId") userId: String
    ): Completable

    @POST("/api/v1/users/installations/{installationId}/request-admin")
    fun requestPrivileges(
        @Path("installationId") apsMac: String
    ): Single<ApiMessage>

    @POST("/api/v1/installations/{installationId}/reset")
    fun requestVirtualInstallationReset(
        @Path("installationId") installationId: String
    ): Completable

    @POST("/api/v1/installations/{installationId}/factory-reset")
    fun uploadResetInfoToSns(
        @Path("installationId") apsMac: String,
        @Body resetInfo: ApiFactoryResetInfo
    ): Completable

    /**
     * Each subscription sends one GET; repeating it until the reset finishes is left to the
     * caller.
     */
    @GET("/api/v1/installations/{installationId}/reset/finish")
    fun pollVirtualInstallationReset(
        @Path("installationId") installationId: String
    ): Single<ApiFactoryResetInfo>

    @POST("/api/v1/installations/{installationId}/upgrade")
    fun startGatewayUpdate(
        @Path("installationId") installationId: String
    ): Completable

    /**
     * Retrofit adds the header CREDENTIALS_TOKEN_HEADER with the value true to this request alone,
     * whatever the arguments are.
     */
    @Headers("CREDENTIALS_TOKEN_HEADER:true")
    @POST("/api/v1/users")
    fun signUp(@Body signUp: SignUp): Single<ApiSignUpResponse>

    @GET("/api/v1/users")
    fun getUserInfo(): Single<ApiUserInfo>

    /**
     * Only the entries put into the map are serialized, so the body can carry a partial update of
     * the user.
     */
    @PATCH("/api/v1/users")
    fun updateUserInfo(
        @Body body: HashMap<String, Any>
    ): Single<UserInfo>

    @GET("/api/v1/users/measure-units")
    fun getUserScales(): Single<ApiUserMeasureUnit>

    @PATCH("/api/v1/users/measure-units")
    fun updateUserScales(
        @Body measureUnits: ApiUserMeasureUnit
    ): Completable

    @PUT("/api/v1/users/devices")
    fun setDeviceToken(
        @Body tokenInformation: TokenInformationLogin
    ): Completable

    @GET("/api/v1/users/installations")
    fun getUserInstallations(): Single<ArrayList<Installation>>

    @GET("/api/v1/users/installations/{installationId}")
    fun getUserInstallation(
        @Path("installationId") installationId: String
    ): Single<Installation>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * whereas the '/api/...' paths replace that path. The two forms give the same URL only when
     * the base URL has no path beyond the host.
     */
    @DELETE("api/v1/users/installations/{installationId}")
    fun unlinkMeFromInstallation(
        @Path("installationId") installationId: String
    ): Completable

    @GET("/api/v1/dashboards/{installationId}")
    fun getInstallationDashboardUrlInfo(
        @Path("installationId") installationId: String
    ): Single<ApiThingsBoardUrl>

    @GET("/api/v1/dashboards/{installationId}/{deviceId}")
    fun getDeviceDashboardUrlInfo(
        @Path("installationId") installationId: String,
        @Path("deviceId") deviceId: String
    ): Single<ApiThingsBoardUrl>

    @PUT("/api/v1/users/installations/{installationId}/notifications")
    fun setUserNotifications(
        @Path("installationId") installationId: String,
        @Body body: NotificationSettingsModel
    ): Single<Installation>

    @GET("/api/v1/users/wifis")
    fun getUserKnownNetworks(): Single<ArrayList<APS>>

    @PUT("/api/v1/users/wifis")
    fun setUserKnownWifi(
        @Body aps: APS
    ): Completable

    /**
     * Both known-Wi-Fi deletions use the same DELETE; this one names a single network by essid.
     */
    @DELETE("/api/v1/users/wifis")
    fun deleteKnownWifi(
        @Query("essid") essid: String
    ): Completable

    /**
     * encoded = true sends the value without URL-encoding; the Boolean is written as its string,
     * true or false.
     */
    @DELETE("/api/v1/users/wifis")
    fun deleteAllKnownWifis(
        @Query(value = "all", encoded = true) all: Boolean
    ): Completable

    @GET("/api/v1/installations/{installationId}/firmwares/latest?responseModel=list")
    fun getLatestVersionForDeviceReference(
        @Path("installationId") installationId: String,
        @Query("reference") reference: String
    ): Single<ArrayList<ApiDeviceLastVersion>>

    @GET("/api/v1/installations/{installationId}/firmwares/latest?responseModel=list")
    fun getLatestVersionForDeviceCurrentVersion(
        @Path("installationId") installationId: String,
        @Query("firmwareVersion") firmwareVersion: String,
        @Query("hardwareVersion") hardwareVersion: String,
        @Query("reference") reference: String
    ): Single<ArrayList<ApiDeviceLastVersion>>

    /**
     * The device token travels as a path segment, URL-encoded by Retrofit.
     */
    @DELETE("/api/v1/users/devices/tokens/{token}")
    fun userLogout(
        @Path("token") token: String
    ): Completable

    @PUT("/api/v1/users/installations/{installationId}")
    fun changeUserInstallationInfo(
        @Path("installationId") installationId: String,
        @Body newInstallation: EditInstallation,
        @Query("newHub") newHub: Boolean? = null
    ): Single<Installation>

    /**
     * A relative path with responseModel=plain fixed in the URL, like the firmware lookups'
     * responseModel=list.
     */
    @GET("api/v1/installations/{installationId}/users?responseModel=plain")
    fun getUsersFromInstallation(
        @Path("installationId") installationId: String
    ): Single<ArrayList<InstallationUser>>

    @POST("/api/v1/installations/{installationId}/users")
    fun linkUserToInstallation(
        @Path("installationId") installationId: String,
        @Body role: ApiInstallationRole
    ): Single<InstallationUser>
}
