package com.selranex.walia.data.network.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.network.LocalHosts;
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
        System.clearProperty("walia.local.gateway");
        server.shutdown();
    }

    /** Answers the two preferences the interceptor reads. */
    private static PreferenceHelper prefs(AppConnectionMode mode, String lanIp) {
        return (PreferenceHelper) Proxy.newProxyInstance(PreferenceHelper.class.getClassLoader(),
                new Class<?>[]{PreferenceHelper.class},
                (proxy, method, args) -> method.getName().equals("getConnectionMode") ? mode : lanIp);
    }

    @Test
    public void gatewayRequestReachesThisMachineInsteadOfTheStoredLanAddress() throws Exception {
        server.enqueue(new MockResponse());
        server.start();
        System.setProperty("walia.local.gateway", String.valueOf(server.getPort()));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor(prefs(AppConnectionMode.LAN, "10.20.30.40")))
                .build();
        String base = LocalHosts.INSTANCE.baseUrl("gateway", "http://192.168.10.1:8000");

        client.newCall(new Request.Builder().url(base + "api/v1/devices").header("lanIP", "true").build())
                .execute().close();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/devices", request.getPath());
        assertNull(request.getHeader("lanIP"));
    }
}
