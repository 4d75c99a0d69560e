/*
 * Process-wide runtime that turns send requests into uploads: initialize builds a Dagger component
 * once, getInstance returns the runtime held by it, createFactory makes transport factories that
 * schedule back into this runtime, and schedule stamps each request with wall and uptime clock
 * readings before handing it to the uploader. initialize must run before getInstance.
 */
package transport;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * The default {@link Scheduler2} implementation. It creates {@link c2.g_2} factories and hands
 * scheduled events to an {@link i2.e_2}.
 */
public class TransportRuntime implements Scheduler2 {

  /** Static within process. */
  private static volatile TransportRuntimeComponent instance = null;

  private final m2.a_2 wallClock;
  private final m2.a_2 uptimeClock;
  private final i2.e_2 uploader;
  private final j2.h_2 eventStore;

  TransportRuntime(
      m2.a_2 wallClock,
      m2.a_2 uptimeClock,
      i2.e_2 uploader,
      j2.h_2 eventStore,
      j2.l_2 uploadScheduler) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.uploader = uploader;
    this.eventStore = eventStore;
    // Building the runtime calls a on the upload scheduler once, as a side effect of construction.
    uploadScheduler.a();
  }

  /** Initializes this object's dependency graph. Must be called before using {@link #getInstance}. */
  public static void initialize(Context applicationContext) {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built
    // component, and the second check inside the lock keeps concurrent callers from building two.
    if (instance != null) { // quick check before lock.
      return;
    }

    synchronized (TransportRuntime.class) {
      if (instance == null) {
        instance =
            DaggerTransportRuntimeComponent.builder().setApplicationContext(applicationContext).build();
      }
    }
  }

  /** Returns the runtime held by the dependency graph. */
  public static TransportRuntime getInstance() {
    // Reads the volatile field once so the null check and the later use see the same component.
    TransportRuntimeComponent localRef = instance;

    if (localRef == null) {
      throw new IllegalStateException("Not initialized!");
    }

    return localRef.getTransportRuntime();
  }

  @Override
  public void schedule(SendRequest event, c2.h_2 callback) {
    // The context passed on is the result of withPriority applied to the value from the event's c,
    // not the request's original context.
    uploader.a(
        event
            .getTransportContext()
            .withPriority(event.getEvent().c()),
        createJobInfo(event),
        callback);
  }

  public j2.h_2 getEventStore() {
    return eventStore;
  }

  private EventInternal createJobInfo(SendRequest event) {
    return EventInternal.builder()
        .setEventMillis(wallClock.a())
        .setUptimeMillis(uptimeClock.a())
        .setTransportName(event.getTransportName())
        .setEncodedPayload(new EncodedPayload(event.getEncoding(), event.getPayload()))
        .setCode(event.getEvent().a())
        .build();
  }

  public c2.g_2 createFactory(Destination destination) {

    Set<c2.b_2> encodings = getSupportedEncodings(destination);

    TransportContext builder =
        TransportContext.builder()
            .setBackendName(destination.getName())
            .setExtras(destination.getExtras())
            .build();
    return new TransportFactoryImpl(encodings, builder, this);
  }

  private static Set<c2.b_2> getSupportedEncodings(Destination destination) {
    if (destination instanceof EncodedDestination) {
      return Collections.unmodifiableSet(((EncodedDestination) destination).getSupportedEncodings());
    } else {
      // Destinations that are not an EncodedDestination support only the single encoding built
      // from the name proto.
      return Collections.singleton(c2.b_2.b("proto"));
    }
  }
}
