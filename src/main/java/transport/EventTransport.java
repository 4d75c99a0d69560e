/*
 * Binds one backend context, event name, encoding, payload transformer and scheduler; each event
 * passed to a, or to send with a callback, is wrapped with those settings in a SendRequest and
 * handed to the scheduler.
 */
package transport;

/** A {@link c2.f_2} implementation that hands events to a {@link Scheduler2}. */
final class EventTransport<T> implements c2.f_2<T> {

  private final TransportContext backend;
  private final String eventName;
  private final c2.b_2 encoding;
  private final c2.e_2<T, byte[]> transformer;
  private final Scheduler2 scheduler;

  EventTransport(
      TransportContext backend,
      String eventName,
      c2.b_2 encoding,
      c2.e_2<T, byte[]> transformer,
      Scheduler2 scheduler) {
    this.backend = backend;
    this.eventName = eventName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.scheduler = scheduler;
  }

  /**
   * Any error reported for events sent through a goes to the shared NoOpErrorHandler, whose
   * handler does nothing.
   */
  @Override
  public void a(c2.c_2<T> event) {
    send(event, NoOpErrorHandler.getInstance());
  }

  public void send(c2.c_2<T> event, c2.h_2 callback) {
    scheduler.schedule(
        SendRequest
            .builder()
            .setTransportContext(backend)
            .setEvent(event)
            .setTransportName(eventName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        callback);
  }
}
