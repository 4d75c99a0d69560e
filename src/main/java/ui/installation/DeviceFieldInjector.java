package ui.installation;

import app.installation.InstallationInfoApi;
import app.installation2.ActionContract;

/**
 * Sets the presenter of an {@link InstallationInfoFragment}.
 */
public final class DeviceFieldInjector implements app.inject.MembersInjector<InstallationInfoFragment> {

  /**
   * Plain field write: a later call replaces the presenter, and null is stored as given.
   */
  public static void injectField(InstallationInfoFragment instance,
      ActionContract<InstallationInfoView, InstallationInfoApi> presenter) {
    instance.presenter = presenter;
  }
}
