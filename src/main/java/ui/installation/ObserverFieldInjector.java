/*
 * Static setter that writes a supplied presenter into the presenter field of an
 * InstallationDetailFragment.
 */
package ui.installation;

import app.installation.InstallationUpdateApi;
import app.installation2.EditInstallationContract;

/**
 * Sets the presenter of an {@link InstallationDetailFragment}.
 */
public final class ObserverFieldInjector implements app.inject.MembersInjector<InstallationDetailFragment> {

  public static void injectField(InstallationDetailFragment instance,
                                          EditInstallationContract<ErrorView, InstallationUpdateApi> presenter) {
    // Replaces any earlier presenter; a null argument is kept as is, because nothing checks it.
    instance.presenter = presenter;
  }

}
