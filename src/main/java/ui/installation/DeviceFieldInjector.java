/*
 * Static setter that writes a supplied presenter straight into the presenter field of an
 * InstallationInfoFragment2.
 */
package ui.installation;

import app.installation.InstallationStatusApi2;
import app.installation2.ActionContract;

/**
 * Sets the presenter of an {@link InstallationInfoFragment2}.
 */
public final class DeviceFieldInjector implements app.inject.MembersInjector<InstallationInfoFragment2> {

  public static void injectField(InstallationInfoFragment2 instance,
      ActionContract<ErrorView2, InstallationStatusApi2> presenter) {
    // Overwrites whatever presenter the fragment held, and a null argument is stored unchecked.
    instance.presenter = presenter;
  }
}
