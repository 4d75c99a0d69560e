/*
 * Builds the OkHttp clients and Retrofit service interfaces used for network access through
 * stateless factory functions that cache nothing. The four client builders differ only in the
 * interceptors they attach. Each API builder takes whatever client the caller passes in, asks
 * LocalHosts.baseUrl for an address using a key and a fallback URL, and wires in RxJava2 call
 * adaptation and Gson conversion, so clients must be built before the APIs that use them.
 */
package app.di

import com.selranex.walia.data.network.AuthApi
import com.selranex.walia.data.network.DeviceApi
import com.selranex.walia.data.network.GatewayApi
import com.selranex.walia.data.network.LocalHosts
import com.selranex.walia.data.network.SnsApi
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.interceptors.AuthInterceptor
import com.selranex.walia.data.network.interceptors.HeaderInterceptor
import com.selranex.walia.data.network.interceptors.HostSelectionInterceptor
import com.selranex.walia.data.network.interceptors.TimeOutInterceptor
import com.selranex.walia.data.preferences.PreferenceHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Because the object holds no fields, each call returns a new instance, and callers that want a
 * shared client or API must keep the result themselves.
 */
internal object NetworkModule {
        /**
         * The RxJava2 call adapter lets AuthApi methods return RxJava2 types, and Gson maps JSON
         * bodies with its default settings.
         */
        fun provideAuthApi(client: OkHttpClient): AuthApi {
        return Retrofit.Builder()
            .baseUrl(LocalHosts.baseUrl("auth", "https://auth.cloud-service.example"))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

        fun provideHeaderClient(preferenceHelper: PreferenceHelper): OkHttpClient {
                // The 30 second timeout bounds only connection setup, while the 15 second read and
                // write timeouts apply to each socket operation rather than to the whole call.
                val okHttpBuilder = OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor(preferenceHelper))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                return okHttpBuilder.build()
        }

        fun provideDefaultClient(): OkHttpClient {
                // This client attaches no interceptors, so requests go out exactly as the Retrofit
                // interface builds them.
                val okHttpBuilder = OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                return okHttpBuilder.build()
        }

        /**
         * It uses the same fallback address as provideDeviceApi but a different key.
         */
        fun provideGatewayApi(client: OkHttpClient): GatewayApi {
                return Retrofit.Builder()
                        .baseUrl(LocalHosts.baseUrl("gateway", "http://192.168.10.1:8000"))
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(GatewayApi::class.java)
        }

    /**
     * OkHttp runs application interceptors in the order they are added, so
     * HostSelectionInterceptor handles each request before TimeOutInterceptor does.
     */
    fun provideHostSelectionClient(preferenceHelper: PreferenceHelper): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
            .addInterceptor(HostSelectionInterceptor(preferenceHelper))
            .addInterceptor(TimeOutInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        return okHttpBuilder.build()
    }

        fun provideSnsApi(client: OkHttpClient): SnsApi {
                return Retrofit.Builder()
                        .baseUrl(LocalHosts.baseUrl("sns", "https://sns.cloud-service.example"))
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(SnsApi::class.java)
        }

        /**
         * Because HeaderInterceptor is added first, outgoing requests pass through it before
         * AuthInterceptor, and responses return through AuthInterceptor first, so swapping them
         * changes what each one sees.
         */
        fun provideAuthClient(preferenceHelper: PreferenceHelper): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(preferenceHelper))
            .addInterceptor(AuthInterceptor(preferenceHelper))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        return okHttpBuilder.build()
    }

        /**
         * It shares the sns key with provideSnsApi but gives a fallback with a path, and Retrofit
         * resolves relative endpoints under that path only because the path ends with a slash.
         */
        fun provideSnsProxyApi(client: OkHttpClient): SnsProxyApi {
                return Retrofit.Builder()
                        .baseUrl(LocalHosts.baseUrl("sns", "https://sns.cloud-service.example/api/v1/installations/"))
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(SnsProxyApi::class.java)
        }

        fun provideDeviceApi(client: OkHttpClient): DeviceApi {
                return Retrofit.Builder()
                        .baseUrl(LocalHosts.baseUrl("device", "http://192.168.10.1:8000"))
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(DeviceApi::class.java)
        }


}
