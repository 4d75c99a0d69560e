package ui.installation;

/**
 * Injects the members of a {@link WifiSelectFragment}.
 */
public interface ViewModelInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(WifiSelectFragment fragment);
}
