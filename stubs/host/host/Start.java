// Stands in for the phone that hosts the app: starts the stand-in servers with the seed, then runs the app under
// Robolectric from its launcher activity (Device), doing the steps given on the command line. Used by ./start.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import standin.StandInServer;

public final class Start {
    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(0, StandInServer.SEED);
        System.setProperty("walia.steps", String.join("\n", args));
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
