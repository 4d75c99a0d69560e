package ui.installation;

import app.installation.InstallationUnlinkApi;
import app.installation2.StatusViewContract;

/**
 * Sets the presenter of an {@link InstallationUnlinkFragment}.
 */
public final class SettingsFieldInjector implements r8.a_2<InstallationUnlinkFragment> {

  /**
   * Plain field write: a later call replaces the presenter, and a null argument is stored as
   * given.
   */
  public static void injectField(InstallationUnlinkFragment instance,
      StatusViewContract<ProgressView, InstallationUnlinkApi> presenter) {
    instance.presenter = presenter;
  }
}
