package ui.installation;

/**
 * Injects the members of an {@link InstallationResetFragment}.
 */
public interface ToolbarInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationResetFragment fragment);
}
