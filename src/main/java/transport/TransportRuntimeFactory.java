/*
 * Factory for TransportRuntime that holds five providers; each get call asks every provider for a
 * value and constructs a new runtime, whose constructor in turn calls a on the upload scheduler
 * obtained from the last provider.
 */
package transport;

/** Factory Class for creating {@link TransportRuntime} */
public final class TransportRuntimeFactory implements a9.b_2<TransportRuntime> {
  private final aa.a_2<m2.a_2> wallClockProvider;
  private final aa.a_2<m2.a_2> uptimeClockProvider;
  private final aa.a_2<i2.e_2> uploaderProvider;
  private final aa.a_2<j2.h_2> eventStoreProvider;
  private final aa.a_2<j2.l_2> configProvider;

  public TransportRuntimeFactory(
      aa.a_2<m2.a_2> wallClockProvider,
      aa.a_2<m2.a_2> uptimeClockProvider,
      aa.a_2<i2.e_2> uploaderProvider,
      aa.a_2<j2.h_2> eventStoreProvider,
      aa.a_2<j2.l_2> configProvider) {
    this.wallClockProvider = wallClockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.uploaderProvider = uploaderProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static creation helper equivalent to calling the constructor with the same providers.
   */
  public static TransportRuntimeFactory create(
      aa.a_2<m2.a_2> wallClockProvider,
      aa.a_2<m2.a_2> uptimeClockProvider,
      aa.a_2<i2.e_2> uploaderProvider,
      aa.a_2<j2.h_2> eventStoreProvider,
      aa.a_2<j2.l_2> configProvider) {
    return new TransportRuntimeFactory(
        wallClockProvider,
        uptimeClockProvider,
        uploaderProvider,
        eventStoreProvider,
        configProvider);
  }

  @Override
  public TransportRuntime get() {
    // Argument order matters: the two clock providers share one type, so swapping them would still
    // compile but exchange wall and uptime readings.
    return new TransportRuntime(
        wallClockProvider.get(),
        uptimeClockProvider.get(),
        uploaderProvider.get(),
        eventStoreProvider.get(),
        configProvider.get());
  }
}
