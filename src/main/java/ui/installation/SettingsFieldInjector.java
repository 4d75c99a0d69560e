/*
 * Static setter that writes a supplied presenter straight into the presenter field of an
 * InstallationInfoFragment3.
 */
package ui.installation;

import app.installation.InstallationUnlinkApi;
import app.installation2.StatusViewContract;

/**
 * Sets the presenter of an {@link InstallationInfoFragment3}.
 */
public final class SettingsFieldInjector implements app.inject.MembersInjector<InstallationInfoFragment3> {

  public static void injectField(InstallationInfoFragment3 instance,
      StatusViewContract<ProgressView, InstallationUnlinkApi> presenter) {
    // Replaces whatever presenter was there before, and a null argument is stored unchecked.
    instance.presenter = presenter;
  }
}
