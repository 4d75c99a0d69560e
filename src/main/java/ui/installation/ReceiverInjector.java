package ui.installation;

/**
 * Component responsible to inject a InstallationConfigFragment.
 */
public interface ReceiverInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InstallationConfigFragment fragment);
}
