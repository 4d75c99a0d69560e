package ui.installation;

/**
 * Injects the members of an {@link InstallationUnlinkFragment}.
 */
public interface PresenterInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationUnlinkFragment fragment);
}
