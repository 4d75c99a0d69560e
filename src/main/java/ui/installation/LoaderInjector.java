package ui.installation;

/**
 * Injects the members of an {@link InstallationDetailFragment}.
 */
public interface LoaderInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationDetailFragment fragment);
}
