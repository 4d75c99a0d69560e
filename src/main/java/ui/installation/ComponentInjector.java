package ui.installation;

/**
 * Component responsible to inject a InstallationsMenuFragment.
 */
public interface ComponentInjector {
  /**
   * Reached from HiltInstallationsMenuFragment.inject, at most once per fragment instance.
   */
  void inject(InstallationsMenuFragment fragment);
}
