/*
 * Creates EventTransport instances that share this factory's backend context and scheduler, but
 * only for wire encodings found in the set it was given.
 */
package transport;

import java.util.Set;

/** A transport factory implementation. */
final class TransportFactoryImpl implements c2.g_2 {

  private final Set<c2.b_2> supportedEncodings;
  private final TransportContext builder;
  private final Scheduler2 scheduler;

  TransportFactoryImpl(
      Set<c2.b_2> supportedEncodings, TransportContext builder, Scheduler2 scheduler) {
    this.supportedEncodings = supportedEncodings;
    this.builder = builder;
    this.scheduler = scheduler;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> c2.f_2<T> a(
      String transportName,
      Class<T> payloadType,
      c2.b_2 wireEncoding,
      c2.e_2<T, byte[]> payloadTransformer) {
    // Membership is decided by equals, so an encoding equal to a supported one is accepted; any
    // other encoding throws IllegalArgumentException naming the supported set.
    if (supportedEncodings.contains(wireEncoding)) {
      return new EventTransport<>(
          builder, transportName, wireEncoding, payloadTransformer, scheduler);
    } else {
      throw new IllegalArgumentException(
          String.format(
              "%s is not supported byt this factory. Supported encodings are: %s.",
              wireEncoding, supportedEncodings));
    }
  }
}
