package transport;

/** A {@link c2.h_2} that ignores the reported error. */
final class NoOpErrorHandler implements c2.h_2 {
  /**
   * One shared instance is enough because the handler keeps no state.
   */
  private static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

  private NoOpErrorHandler() {}

  public static c2.h_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Exception exception) {
    // Do Nothing.
  }
}
