package ui.installation;

/**
 * Injects the members of an {@link InstallationContactsFragment}.
 */
public interface ActivityInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationContactsFragment fragment);
}
