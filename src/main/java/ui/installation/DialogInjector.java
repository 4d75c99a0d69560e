package ui.installation;

/**
 * Injects the members of a {@link NetworkHealthCheckFragment}.
 */
public interface DialogInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(NetworkHealthCheckFragment fragment);
}
