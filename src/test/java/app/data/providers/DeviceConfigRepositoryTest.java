/*
 * Checks DeviceConfigRepository against a StandInServer that holds one installation, h1, whose
 * device d1 has the switch config ledInRepose set to off. @Before loads that state, makes h1 the
 * current installation in LAN mode and saves a matching Installation in Realm. It then builds the
 * repository with Retrofit clients for the SNS and gateway APIs. One test writes a value and reads
 * it back, and the other expects an unknown config id to fail with an HttpException. The server
 * stops after each test, so every test starts from the same state.
 */
package app.data.providers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.network.GatewayApi;
import com.selranex.walia.data.network.LocalHosts;
import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;
import com.selranex.walia.data.preferences.AppPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.database.InstallationRepository;
import app.installation3.ApiInjector;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

/** A device's advanced configuration read from and written to the gateway (the stand-in) on the local network. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigRepositoryTest {
    private StandInServer server;
    private DeviceConfigRepository repository;

    @Before
    public void connectToTheGateway() throws IOException {
        server = StandInServer.start(0, null);
        // The id and credentials here match the Installation saved in Realm further down, so what
        // Realm holds for h1 agrees with the server's state.
        server.standIn.load("{\"installations\": [{\"info\": {\"id\": \"h1\", \"username\": \"gw\", \"password\": \"cGFzcw==\"},"
                + " \"devices\": [{\"id\": \"d1\", \"deviceInfo\": {\"type\": \"switch\"}}],"
                + " \"configs\": {\"d1\": [{\"id\": \"ledInRepose\", \"type\": \"switch\", \"value\": \"off\","
                + " \"switch\": {\"valueTrue\": \"on\", \"valueFalse\": \"off\"}}]}}]}");
        // Realm has to be initialised before getDefaultInstance is called below.
        Realm.init(RuntimeEnvironment.getApplication());
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        // The same SharedPreferences file is passed for both of the helper's preference arguments.
        AppPreferenceHelper preferenceHelper = new AppPreferenceHelper(preferences, preferences);
        preferenceHelper.setCurrentInstallation("h1");
        preferenceHelper.setConnectionMode(AppConnectionMode.LAN);
        Installation installation = new Installation();
        installation.setId("h1");
        installation.setUsername("gw");
        installation.setPassword("cGFzcw==");
        new InstallationRepository(Realm.getDefaultInstance()).saveInstallations(new ArrayList<>(Collections.singletonList(installation)));
        // The SNS API goes in through the constructor, while the gateway API is added afterwards
        // through ApiInjector. Both must be in place before a test calls the repository.
        repository = new DeviceConfigRepository(preferenceHelper,
                api("sns", "https://sns.cloud-service.example/api/v1/installations/", SnsProxyApi.class));
        ApiInjector.injectGatewayApi(repository, api("gateway", "http://192.168.10.1:8000", GatewayApi.class));
    }

    /**
     * Builds a Retrofit client whose base URL LocalHosts derives from the host name and URL. The
     * RxJava2 adapter supplies the Single and Completable results the tests block on, and Gson
     * handles the JSON.
     */
    private static <T> T api(String host, String url, Class<T> type) {
        return new Retrofit.Builder().baseUrl(LocalHosts.INSTANCE.baseUrl(host, url)).client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(type);
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    @Test
    public void aConfigValueSentIsReadBackFromTheGateway() {
        ArrayList<DeviceConfig> configs = repository.getDeviceConfigs("d1").blockingGet();
        assertEquals("ledInRepose", configs.get(0).getId());

        // The stored value was off, so reading on back in the next step shows that the write
        // reached the server.
        repository.setDeviceConfigValue("d1", "ledInRepose", new DeviceConfigValue("ledInRepose", "on", null)).blockingAwait();

        ArrayList<DeviceConfigValue> values = repository.getDeviceConfigValues("d1", Collections.singletonList("ledInRepose")).blockingGet();
        assertEquals("on", values.get(0).getValue());
    }

    @Test(expected = HttpException.class)
    public void aConfigTheDeviceLacksIsRefused() {
        // blockingAwait rethrows the refusal as-is because HttpException is a runtime exception,
        // and @Test's expected attribute then accepts it.
        repository.setDeviceConfigValue("d1", "noSuchConfig", new DeviceConfigValue("noSuchConfig", "on", null)).blockingAwait();
    }
}
