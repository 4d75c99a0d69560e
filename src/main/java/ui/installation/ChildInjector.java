package ui.installation;

/**
 * Component responsible to inject a InclusionProcessFragment.
 */
public interface ChildInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InclusionProcessFragment fragment);
}
