/*
 * Builds a Retrofit client for one API interface, choosing the base URL, the Authorization header
 * and the extra headers from the API type, the saved connection mode and the current installation.
 * generate is the only entry point. It reloads the installation from Realm when needed, then
 * computes the URL and the header map. It installs an interceptor that copies that map onto every
 * request and checks the URL. Errors found while building are not thrown by generate; an
 * interceptor stores them and throws them when the first request runs.
 */
package com.selranex.walia.data.network

import android.os.Build
import android.util.Base64
import android.util.Log

import retrofit2.Converter
import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import com.selranex.walia.data.enums.ApiType
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.error.CustomException
import com.selranex.walia.data.network.interceptors.CustomLoggerInterceptor
import com.selranex.walia.data.network.interceptors.MockRequestInterceptor
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.util.AppLogManager

import retrofit2.converter.gson.GsonConverterFactory

import app.database.InstallationRepository

import io.realm.Realm

import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The caller's headers map is reused as the outgoing header set. setRequestHeaders adds
 * Authorization to it, and for AUTH and SNS an Authorization value already in the map is kept.
 */
class APICreator<API>
(
    private val clazz: Class<API>,
    private val apiType: ApiType,
    private var baseUrl: String = "https://sns.vendor.example",
    private var currentInstallation: Installation = Installation(),
    private val preferences: PreferenceHelper,

    private var writeTimeout: Long = 30L,
    private var readTimeout: Long = 30L,
    private var connectionTimeOut: Long = 15L,

    private var headers: HashMap<String, String> = HashMap(),
    private var converterFactory: Converter.Factory? = GsonConverterFactory.create(),
    private var level: HttpLoggingInterceptor.Level? = HttpLoggingInterceptor.Level.BODY,
    private val persistLogs: Boolean = true
)
{
    private var logLevel = AppLogManager.LogLevel.DEBUG

    private fun applyLoggingInterceptor(builder: OkHttpClient.Builder)
    {
        // HTTP logging is only added outside the "prod" flavor
        if ("prod" != "prod")
        {
            if (persistLogs)
            {
                val loggingInterceptor = HttpLoggingInterceptor(CustomLoggerInterceptor())
                loggingInterceptor.level = level ?: HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(loggingInterceptor)
            }
        }
    }
    /**
     * Returns null when baseUrl parses. Otherwise it logs the context and recomputes the URL. If
     * the URL still fails, it swaps in the fixed LAN address so that Retrofit.Builder.baseUrl,
     * which rejects unparseable URLs, can still build, and the returned exception carries the
     * reason. For MOCK, setBaseUrl keeps the current value, so a bad mock URL always ends on the
     * fallback.
     */
    private fun checkIfCostumeException(mode: AppConnectionMode): CustomException?
    {
        var mException: CustomException? = null

        if (HttpUrl.parse(baseUrl) == null)
        {
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "Url error")
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "Illegal url -> $baseUrl")
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "ApiType -> ${apiType.name}")
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "Connection mode -> ${mode.label}")
            setBaseUrl(mode)

            if (HttpUrl.parse(baseUrl) == null)
            {
                baseUrl = "http://192.168.10.1:8000/"

                mException = CustomException("Illegal url, " +
                        "url -> $baseUrl, \n " +
                        "apiType -> ${apiType.name}, \n " +
                        "connectionMode -> ${mode.label}")
            }
        }

        return mException
    }
    /**
     * Installation passwords are stored Base64-encoded. Malformed input makes Base64.decode throw
     * IllegalArgumentException, which escapes generate.
     */
    private fun decodePassword(password: String): String
    {
        return String(Base64.decode(password, Base64.DEFAULT), Charset.forName("UTF-8"))
    }
    private fun getOkHttpBuilder
    (
        connectTimeout: Long,
        writeTimeout: Long,
        readTimeout: Long
    ) =
        OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
    private fun parseLogLevel(message: String)
    {
        if (message.contains("<--"))
        {
            logLevel = if (message[4].isDigit() && !message.contains("<-- 2"))
                AppLogManager.LogLevel.ERROR
            else
                AppLogManager.LogLevel.DEBUG
        }
    }
    private fun setBaseUrl(mode: AppConnectionMode)
    {
        baseUrl = when (apiType)
        {
            ApiType.AUTH -> "https://auth.vendor.example"
            ApiType.SNS -> "https://sns.vendor.example"
            ApiType.DEVICE -> "http://192.168.10.1:8000/"
            ApiType.SNS_SCHUCKO ->
            {
                when(mode)
                {
                    AppConnectionMode.WAN, AppConnectionMode.VIRTUAL ->
                        "https://sns.vendor.example/api/v1/installations/${currentInstallation.id}/"

                    else -> "http://" + currentInstallation.lanIp + ":" + currentInstallation.port + "/api/v1/"
                }
            }
            ApiType.SCHUCKO ->
            {
                when(mode)
                {
                    AppConnectionMode.APNS -> "http://192.168.10.1:8000/"
                    else -> "http://" + currentInstallation.lanIp + ":" + currentInstallation.port + "/"
                }
            }
            // MOCK keeps the URL passed to the constructor.
            ApiType.MOCK -> baseUrl
            else -> "https://sns.vendor.example"
        }
    }
    /**
     * As a network interceptor, it reads the headers map each time a request goes out.
     */
    private fun setDefaultHeaders(connectionMode: AppConnectionMode, builder: OkHttpClient.Builder)
    {
        builder.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response
            {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                for (entry in headers.entries)
                {
                    var key = entry.key
                    val value = entry.value

                    // For SNS_SCHUCKO over WAN, the request goes to the SNS host, and
                    // Cache-Control is renamed X-SNS-Cache-Control. All other cases send it
                    // unchanged.
                    if (key == "Cache-Control" && apiType == ApiType.SNS_SCHUCKO && connectionMode == AppConnectionMode.WAN)
                    {
                        key = "X-SNS-$key"
                    }

                    // addHeader appends, so a name already on the request gets a second value
                    // instead of being replaced.
                    requestBuilder.addHeader(key, value)
                }
                requestBuilder.method(original.method(), original.body())

                // header() replaces any existing value, so User-Agent and Accept-Language always
                // end up with exactly these values.
                return chain.proceed(
                    requestBuilder
                    .header("User-Agent",  "Android-${Build.VERSION.SDK_INT}-com.example.homeapp-3.0.0")
                    .header("Accept-Language",  preferences.preferredLanguage )
                    .build()
                )
            }
        })
    }
    /**
     * SNS_SCHUCKO uses the access token only over WAN or VIRTUAL. Otherwise it sends HTTP Basic
     * credentials, as SCHUCKO does, with a null username or password becoming an empty string.
     * These branches overwrite any Authorization value already in the map.
     */
    private fun setRequestHeaders(mode: AppConnectionMode)
    {

        when (apiType)
        {
            ApiType.AUTH, ApiType.SNS ->
            {
                if (!headers.containsKey("Authorization"))
                    headers["Authorization"] = preferences.accessToken
            }
            ApiType.DEVICE ->
            {
                Log.d(apiType.toString(), "no authorization headers needed")
            }
            ApiType.SNS_SCHUCKO ->
            {
                when(mode)
                {
                    AppConnectionMode.WAN, AppConnectionMode.VIRTUAL->
                    {
                        headers["Authorization"] = preferences.accessToken
                    }
                    else ->
                    {
                        headers["Authorization"] = Credentials.basic(
                            currentInstallation.username ?: "",
                            if (currentInstallation.password == null) "" else decodePassword(
                                currentInstallation.password!!
                            )
                        )
                    }
                }
            }
            ApiType.SCHUCKO ->
            {
                headers["Authorization"] = Credentials.basic(
                    currentInstallation.username ?: "",
                    if (currentInstallation.password == null) "" else decodePassword(currentInstallation.password!!)
                )
            }
            else -> Log.w(apiType.toString(), "unknown api format")
        }
    }
    /**
     * Function that can generate API with the following features:
     * - base url
     * - decode the base64 password if set
     * - default/specific timeout
     * - default/remove logging interceptor
     */
    fun generate(): API
    {
        var costumeException: CustomException? = null
        val okHttpBuilder = getOkHttpBuilder(connectionTimeOut, writeTimeout, readTimeout)

        // An installation without an id is replaced by the one saved in preferences. If that
        // lookup also yields an empty id, the build goes on, but every request fails with the
        // stored exception.
        if (currentInstallation.id.isEmpty() && preferences.currentInstallation.isNotEmpty())
        {
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "Installation id: ${preferences.currentInstallation} ")
            AppLogManager.log(AppLogManager.LogLevel.ERROR, "Empty installation instance ")

            currentInstallation = InstallationRepository(Realm.getDefaultInstance()).getInstallation(preferences.currentInstallation)

            if (currentInstallation.id.isEmpty())
                costumeException = CustomException("Empty installation instance")

        }

        val mode = preferences.connectionMode

        // The URL and headers depend on the reloaded installation, and the URL check must see the
        // final computed URL, so this order matters.
        applyLoggingInterceptor(okHttpBuilder)
        setBaseUrl(mode)
        setRequestHeaders(mode)
        setDefaultHeaders(mode, okHttpBuilder)

        // A URL error wins over the empty-installation error; otherwise the earlier error, if any,
        // is kept.
        costumeException = checkIfCostumeException(mode) ?: costumeException

        // Only DEVICE lets OkHttp retry after a connection failure.
        okHttpBuilder.retryOnConnectionFailure(apiType == ApiType.DEVICE)

        // Throwing from an interceptor moves the failure to request time, so generate still
        // returns a proxy and the error arrives through the call's error path.
        if (costumeException != null)
        okHttpBuilder.addInterceptor(object : Interceptor
        {
            override fun intercept(chain: Interceptor.Chain): Response
            {
                    throw costumeException
            }
        })
        else
            okHttpBuilder.addInterceptor(object : Interceptor
            {
                override fun intercept(chain: Interceptor.Chain): Response
                {
                    return chain.proceed(chain.request())
                }
            })

        // Interceptors run in the order they were added, so the throwing interceptor stops the
        // request before MockRequestInterceptor sees it.
        okHttpBuilder.addInterceptor(MockRequestInterceptor())

        val clientOkHttp = okHttpBuilder.build()


     // A null converter factory falls back to Gson.
     return   Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(clientOkHttp)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory?:GsonConverterFactory.create())
                .build().create(clazz)
    }
}
