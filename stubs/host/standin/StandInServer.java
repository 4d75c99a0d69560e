// Starts the stand-in servers (standin.StandIn, in stubs/standin) on 127.0.0.1 for the start command and the tests,
// and points the app's APIs at them through the properties that data/network/LocalHosts reads. It lives here, with
// the test-side code, because MockWebServer extends a JUnit class that the app's own classpath does not hold.
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {

    /** The seed the start command loads, relative to the project folder. */
    public static final String SEED = "stubs/host/seed.json";

    private static final String[] PROPERTIES = {"walia.local.auth", "walia.local.sns", "walia.local.gateway", "walia.local.device"};

    /** The state and routes: tests add theirs with load and addAccount. */
    public final StandIn standIn = new StandIn();
    private final MockWebServer server = new MockWebServer();

    private StandInServer() {}

    /** Starts on this port (0 picks a free one) with the state of the seed file, if one is given. */
    public static StandInServer start(int port, String seedFile) throws IOException {
        StandInServer s = new StandInServer();
        if (seedFile != null) s.standIn.load(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        s.server.setDispatcher(s.standIn);
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        for (String p : PROPERTIES) System.setProperty(p, String.valueOf(s.server.getPort()));
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public void stop() throws IOException {
        for (String p : PROPERTIES) System.clearProperty(p);
        server.shutdown();
    }
}
