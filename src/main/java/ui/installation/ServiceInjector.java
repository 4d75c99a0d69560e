package ui.installation;

/**
 * Injects the members of a {@link ConsumptionFragment}.
 */
public interface ServiceInjector {

  /**
   * @param fragment fragment to inject
   */
  void inject(ConsumptionFragment fragment);

}
