package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selranex.walia.data.network.LocalHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app's hosts, through the LocalHosts setting, reach the stand-ins, which hold the app's rules on access. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    private static final String AUTH = "https://auth.cloud-service.example", SNS = "https://sns.cloud-service.example",
            PROXY = SNS + "/api/v1/installations/", GATEWAY = "http://192.168.10.1:8000";
    private final OkHttpClient client = new OkHttpClient();
    private StandInServer server;

    @Before
    public void startWithAnInstallation() throws IOException {
        server = StandInServer.start(0, null);
        server.standIn.addAccount("eva@example.com", "secret-1");
        server.standIn.addAccount("leo@example.com", "secret-2");
        server.standIn.load("{\"installations\": [{\"info\": {\"id\": \"h1\", \"username\": \"gw\", \"password\": \"cGFzcw==\"},"
                + " \"users\": [{\"email\": \"eva@example.com\", \"role\": \"ADMIN\"}],"
                + " \"devices\": [{\"id\": \"d1\", \"deviceInfo\": {\"type\": \"switch\"}, \"switch\": {\"default\": {\"state\": false}}}]}]}");
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    @Test
    public void aSwitchTurnedOnThroughTheCloudIsOnAtTheGateway() throws IOException {
        String token = "Bearer " + signIn("eva@example.com", "secret-1").get("access_token").getAsString();

        call("PATCH", LocalHosts.INSTANCE.baseUrl("sns", PROXY) + "h1/devices/d1", token, "{\"switch\": {\"default\": {\"state\": true}}}");
        JsonObject device = json(call("GET", LocalHosts.INSTANCE.baseUrl("gateway", GATEWAY) + "api/v1/devices/d1", Credentials.basic("gw", "pass"), null));

        assertTrue(device.getAsJsonObject("switch").getAsJsonObject("default").get("state").getAsBoolean());
    }

    @Test
    public void aWrongPasswordAndAUsedRefreshTokenAreRefusedAsOAuthErrors() throws IOException {
        Response wrong = token("{\"grant_type\": \"password\", \"username\": \"eva@example.com\", \"password\": \"secret-2\"}");
        String refresh = signIn("eva@example.com", "secret-1").get("refresh_token").getAsString();
        String refreshGrant = "{\"grant_type\": \"refresh_token\", \"refresh_token\": \"" + refresh + "\"}";
        assertEquals(200, token(refreshGrant).code());
        Response reused = token(refreshGrant);

        assertEquals(400, wrong.code());
        assertEquals("invalid_grant", json(wrong).get("error").getAsString());
        assertEquals(400, reused.code());
    }

    @Test
    public void theGatewayRefusesAWrongLoginAndTheCloudAStrangersToken() throws IOException {
        String stranger = "Bearer " + signIn("leo@example.com", "secret-2").get("access_token").getAsString();

        Response gateway = call("GET", LocalHosts.INSTANCE.baseUrl("gateway", GATEWAY) + "api/v1/devices", Credentials.basic("gw", "nope"), null);
        Response cloud = call("GET", LocalHosts.INSTANCE.baseUrl("sns", PROXY) + "h1/devices", stranger, null);

        assertEquals(401, gateway.code());
        assertEquals("gateway", json(gateway).get("origin").getAsString());
        assertEquals(403, cloud.code());
        assertEquals("cloud", json(cloud).get("origin").getAsString());
    }

    private JsonObject signIn(String email, String password) throws IOException {
        return json(token("{\"grant_type\": \"password\", \"username\": \"" + email + "\", \"password\": \"" + password + "\"}"));
    }

    private Response token(String grant) throws IOException {
        return call("POST", LocalHosts.INSTANCE.baseUrl("auth", AUTH) + "oauth/v2/token", null, grant);
    }

    private Response call(String method, String url, String authorization, String body) throws IOException {
        Request.Builder request = new Request.Builder().url(url)
                .method(method, body == null ? null : RequestBody.create(MediaType.get("application/json"), body));
        if (authorization != null) request.header("Authorization", authorization);
        return client.newCall(request.build()).execute();
    }

    private static JsonObject json(Response response) throws IOException {
        return JsonParser.parseString(response.body().string()).getAsJsonObject();
    }
}
