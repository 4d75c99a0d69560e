/*
 * Sends a real request through an OkHttpClient that carries only HostSelectionInterceptor to a
 * local MockWebServer, then inspects what arrived. In APS mode with a LAN IP set, a request
 * carrying the lanIP header must still reach the server's own host and port with that header kept.
 * The server is shut down after each test.
 */
package com.selranex.walia.data.network.interceptors;

import static org.junit.Assert.assertEquals;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.preferences.PreferenceHelper;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostSelectionInterceptorTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Answers the two preferences the interceptor reads. */
    private static PreferenceHelper prefs(AppConnectionMode mode, String lanIp) {
        // The dynamic proxy answers getConnectionMode with mode and every other method with lanIp,
        // so any other preference the interceptor reads also gets lanIp.
        return (PreferenceHelper) Proxy.newProxyInstance(PreferenceHelper.class.getClassLoader(),
                new Class<?>[]{PreferenceHelper.class},
                (proxy, method, args) -> method.getName().equals("getConnectionMode") ? mode : lanIp);
    }

    @Test
    public void inApsModeAGatewayRequestKeepsItsHostAndItsLanIpHeader() throws Exception {
        // One queued empty response covers the single call, and start must come before server.url
        // can be used.
        server.enqueue(new MockResponse());
        server.start();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor(prefs(AppConnectionMode.APS, "127.0.0.2")))
                .build();

        client.newCall(new Request.Builder().url(server.url("/api/v1/devices")).header("lanIP", "true").build())
                .execute().close();

        // The timeout keeps the test from hanging; if nothing arrives, takeRequest returns null
        // and the next line fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(server.getHostName() + ":" + server.getPort(), request.getHeader("Host"));
        assertEquals("true", request.getHeader("lanIP"));
    }
}
