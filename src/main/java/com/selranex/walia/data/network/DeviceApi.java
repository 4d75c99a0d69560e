package com.selranex.walia.data.network;

import com.selranex.walia.data.model.DeviceConfigurationBasicInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceLastProcessStatus;
import com.selranex.walia.data.network.vellania.ApiDeviceOtaParams;
import com.selranex.walia.data.network.vellania.ApiDeviceVersion;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;

import rx.ApiCompletable;
import rx.ApiSingle;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.ble.DeviceConfigurationData;

/**
 * Paths have no leading slash, unlike AuthApi, so Retrofit resolves them against the base URL's
 * path. A leading slash would resolve them from the host root instead.
 */
public interface DeviceApi {

    /**
     * Every call sends Connection: close, so the connection is not kept alive for reuse after the
     * response.
     */
    @Headers("Connection: close")
    @POST("api/{apiVersion}/config/cancel")
    ApiCompletable cancelDeviceAdvertising(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @POST("api/{apiVersion}/identify")
    ApiCompletable identifyDevice(@Path("apiVersion") final String apiVersion);

    /**
     * Both inclusion calls send DeviceConfigurationData but differ in verb and path: PUT
     * config/install here, POST config/network below.
     */
    @Headers("Connection: close")
    @PUT("api/{apiVersion}/config/install")
    ApiCompletable setDeviceInclusionInfo(
        @Path("apiVersion") final String apiVersion,
        @Body final DeviceConfigurationData configurationData
    );

    @Headers("Connection: close")
    @POST("api/{apiVersion}/config/network")
    ApiCompletable setDeviceInclusionNetworkInfo(
        @Path("apiVersion") final String apiVersion,
        @Body final DeviceConfigurationData configurationData
    );

    @Headers("Connection: close")
    @PUT("api/{apiVersion}/config/ota")
    ApiCompletable setDeviceOtaParameters(
        @Path("apiVersion") final String apiVersion,
        @Body final ApiDeviceOtaParams otaParams
    );

    @Headers("Connection: close")
    @GET("api/{apiVersion}/wifi/get-ssids")
    ApiSingle<ApiAvailableNetworks> getDeviceAvailableNetworks(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/config/error")
    ApiSingle<ApiDeviceLastProcessStatus> getLastProcessStatus(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/installation/basic-info")
    ApiSingle<DeviceConfigurationBasicInfo> getDeviceBasicInfo(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/version")
    ApiSingle<ApiDeviceVersion> getDeviceVersion(@Path("apiVersion") final String apiVersion);

    /**
     * This is the only call with no {apiVersion} segment, so it can be made before any version
     * string is available.
     */
    @Headers("Connection: close")
    @GET("api/version")
    ApiSingle<String> getDeviceApiVersion();
}
