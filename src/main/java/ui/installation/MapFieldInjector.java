package ui.installation;

import app.installation.GenericInteractor;
import app.installation2.EmptyViewContract;

/**
 * Sets the presenter of an {@link InstallationContactsFragment}.
 */
public final class MapFieldInjector implements r8.a_2<InstallationContactsFragment> {

  /**
   * Plain field write: a later call replaces the presenter; null is stored as given.
   */
  public static void injectField(InstallationContactsFragment instance,
      EmptyViewContract<Object, GenericInteractor> presenter) {
    instance.presenter = presenter;
  }
}
