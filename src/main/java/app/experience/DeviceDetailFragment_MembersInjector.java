/*
 * Static injection helper that gives a DeviceDetailFragment its DashboardView presenter.
 */
package app.experience;

import app.device.ui.DashboardView;
import app.data.providers.InstallationRepositoryContract;

import app.inject.MembersInjector;

public final class DeviceDetailFragment_MembersInjector implements MembersInjector<DeviceDetailFragment> {
  public static void injectPresenter(DeviceDetailFragment instance,
      DashboardView<DevicesView, InstallationRepositoryContract> presenter) {
    // A direct field write: null is stored as given, and any earlier presenter is replaced.
    instance.presenter = presenter;
  }
}
