package ui.installation;

import app.installation.ResetApi;
import app.installation2.EmptyTypeContract;

/**
 * Sets the presenter of an {@link InclusionInfoFragment}.
 */
public final class ConfigInjector implements r8.a_2<InclusionInfoFragment> {

  /**
   * Plain field write: a later call replaces the presenter; null is stored as given.
   */
  public static void injectField(InclusionInfoFragment instance,
      EmptyTypeContract<Object, ResetApi> presenter) {
    instance.presenter = presenter;
  }
}
