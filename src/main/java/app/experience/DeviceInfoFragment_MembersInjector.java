/*
 * Static injection helper that stores a SchedulerBaseView presenter in a DeviceInfoFragment.
 */
package app.experience;

import app.device.ui.SchedulerBaseView;
import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;

import app.inject.MembersInjector;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  public static void injectPresenter(DeviceInfoFragment instance,
      SchedulerBaseView<ErrorView, SessionStore> presenter) {
    // This overwrites any earlier presenter, and nothing checks the argument for null.
    instance.presenter = presenter;
  }
}
