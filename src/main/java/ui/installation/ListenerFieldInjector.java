/*
 * Static setter that puts a supplied presenter into the presenter field of an
 * InstallationConfigFragment.
 */
package ui.installation;

import app.installation.InstallationProcessApi;
import app.installation2.InstallationConfigContract;

/**
 * Sets the presenter of an {@link InstallationConfigFragment}.
 */
public final class ListenerFieldInjector implements app.inject.MembersInjector<InstallationConfigFragment> {

  public static void injectField(InstallationConfigFragment instance,
      InstallationConfigContract<InstallationInfoView, InstallationProcessApi> presenter) {
    // Overwrites the fragment's current presenter; nothing here rejects null or a repeated call.
    instance.presenter = presenter;
  }
}
