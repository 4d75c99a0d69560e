package ui.installation;

/**
 * Injects the members of an {@link InclusionInfoFragment}.
 */
public interface ModelInjector {
  /**
   * Members are set on the passed instance itself; nothing is returned.
   */
  void inject(InclusionInfoFragment fragment);
}
