package transport;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

/** The dependency graph of a transport runtime. */
abstract class TransportRuntimeComponent implements Closeable {

  /** Used to construct the dependency graph. */
  interface Builder {
    Builder setApplicationContext(Context applicationContext);

    TransportRuntimeComponent build();
  }

  abstract k2.c_2 getScheduler();

  /** The runtime held by this graph. */
  abstract TransportRuntime getTransportRuntime();

  @Override
  public void close() throws IOException {
    // Closing the graph delegates entirely to its scheduler; any IOException it throws propagates
    // to the caller.
    getScheduler().close();
  }
}
