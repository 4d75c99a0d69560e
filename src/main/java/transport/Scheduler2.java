package transport;

/**
 * Interface responsible for implementing some scheduling mechanism for uploading {@link
 * SendRequest} to {@link i2.e_2}
 */
interface Scheduler2 {
  /**
   * The callback travels with the request so the implementation can report the outcome.
   */
  void schedule(SendRequest event, c2.h_2 callback);
}
