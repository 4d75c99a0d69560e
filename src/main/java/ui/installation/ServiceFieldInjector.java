package ui.installation;

/**
 * Injects the members of a {@link WifiDetailFragment}.
 */
public interface ServiceFieldInjector {

  /**
   * @param fragment fragment to inject
   */
  void inject(WifiDetailFragment fragment);

}
