/*
 * Static setter that puts a supplied presenter into the presenter field of an
 * InstallationContactsFragment.
 */
package ui.installation;

import app.installation.GenericInteractor;
import app.installation2.EmptyViewContract;

/**
 * Sets the presenter of an {@link InstallationContactsFragment}.
 */
public final class MapFieldInjector implements app.inject.MembersInjector<InstallationContactsFragment> {

  public static void injectField(InstallationContactsFragment instance,
      EmptyViewContract<com.selranex.walia.ui.base.view.ErrorView, GenericInteractor> presenter) {
    // Plain field write: any earlier presenter is replaced, and null is stored unchanged.
    instance.presenter = presenter;
  }
}
