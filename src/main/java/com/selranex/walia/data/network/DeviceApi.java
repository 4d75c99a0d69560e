/*
 * Declares Retrofit endpoints served by a device, covering identification, advertising
 * cancellation, installation and network configuration, OTA parameters, Wi-Fi scans, error status,
 * basic info and version. The paths carry no leading slash, so they resolve beneath the base URL's
 * own path. Every call except getDeviceApiVersion puts its apiVersion argument into the path,
 * URL-encoded by Retrofit, which makes getDeviceApiVersion the only call that works before a
 * version string is known. Each request sends Connection: close, so the connection is closed after
 * every response instead of being kept alive for reuse.
 */
package com.selranex.walia.data.network;

import com.selranex.walia.data.model.DeviceConfigurationBasicInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceLastProcessStatus;
import com.selranex.walia.data.network.vellania.ApiDeviceOtaParams;
import com.selranex.walia.data.network.vellania.ApiDeviceVersion;
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.ble.DeviceConfigurationData;

public interface DeviceApi {

    @Headers("Connection: close")
    @POST("api/{apiVersion}/config/cancel")
    Completable cancelDeviceAdvertising(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @POST("api/{apiVersion}/identify")
    Completable identifyDevice(@Path("apiVersion") final String apiVersion);

    /**
     * Install and network share the DeviceConfigurationData body type but use PUT config/install
     * and POST config/network respectively, so the HTTP method matters as well as the path.
     */
    @Headers("Connection: close")
    @PUT("api/{apiVersion}/config/install")
    Completable setDeviceInclusionInfo(
        @Path("apiVersion") final String apiVersion,
        @Body final DeviceConfigurationData configurationData
    );

    @Headers("Connection: close")
    @POST("api/{apiVersion}/config/network")
    Completable setDeviceInclusionNetworkInfo(
        @Path("apiVersion") final String apiVersion,
        @Body final DeviceConfigurationData configurationData
    );

    @Headers("Connection: close")
    @PUT("api/{apiVersion}/config/ota")
    Completable setDeviceOtaParameters(
        @Path("apiVersion") final String apiVersion,
        @Body final ApiDeviceOtaParams otaParams
    );

    @Headers("Connection: close")
    @GET("api/{apiVersion}/wifi/get-ssids")
    Single<ApiAvailableNetworks> getDeviceAvailableNetworks(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/config/error")
    Single<ApiDeviceLastProcessStatus> getLastProcessStatus(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/installation/basic-info")
    Single<DeviceConfigurationBasicInfo> getDeviceBasicInfo(@Path("apiVersion") final String apiVersion);

    @Headers("Connection: close")
    @GET("api/{apiVersion}/version")
    Single<ApiDeviceVersion> getDeviceVersion(@Path("apiVersion") final String apiVersion);

    /**
     * Uses a fixed path with no version segment, and reads the response body as a String.
     */
    @Headers("Connection: close")
    @GET("api/version")
    Single<String> getDeviceApiVersion();
}
