package ui.installation;

/**
 * Injects the members of an {@link InstallationInfoFragment3}.
 */
public interface PresenterInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationInfoFragment3 fragment);
}
