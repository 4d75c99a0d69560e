/*
 * Declares Retrofit endpoints for authentication that return RxJava 2 Single or Completable, so no
 * request goes out until the result is subscribed. The three token calls share POST
 * /oauth/v2/token and differ only in their body type. The paths begin with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL has.
 */
package com.selranex.walia.data.network;

import com.selranex.walia.data.network.auth.AccessToken;
import com.selranex.walia.data.network.auth.ApiTokenResponse;
import com.selranex.walia.data.network.auth.ChangePassword;
import com.selranex.walia.data.network.auth.RecoverPassword;
import com.selranex.walia.data.network.auth.RefreshToken;
import com.selranex.walia.data.network.auth.SignIn;
import com.selranex.walia.data.network.userinfo.ApiCountry;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.POST;

import java.util.ArrayList;

// Api Auth
public interface AuthApi {

    @POST("/oauth/v2/token")
    Single<ApiTokenResponse> getCredentialsToken(@Body final AccessToken credentials);

    @POST("/oauth/v2/token")
    Single<ApiTokenResponse> getRefreshToken(@Body final RefreshToken refreshToken);

    @POST("/oauth/v2/token")
    Single<ApiTokenResponse> signIn(@Body final SignIn signIn);

    /**
     * The caller passes the whole Authorization header value; the Completable completes on a 2xx
     * response and signals an HttpException on any other status.
     */
    @POST("/api/v1/forgot-password")
    Completable recoverPassword(
        @Header("Authorization") final String authorization,
        @Body final RecoverPassword recoverPassword
    );

    @PUT("/api/v1/users/password")
    Completable changePassword(
        @Header("Authorization") final String authorization,
        @Body final ChangePassword changePassword
    );

    @GET("/api/v1/countries")
    Single<ArrayList<ApiCountry>> getCountries(@Header("Authorization") final String authorization);
}
