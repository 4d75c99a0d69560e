package app.experience;

import app.device.ui.SchedulerBaseView;
import app.data.providers.DeviceInfoRepository;

import app.inject.MembersInjector;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  /**
   * Direct field write with no null check; presenter must stay non-private.
   */
  public static void injectPresenter(DeviceInfoFragment instance,
      SchedulerBaseView<Object, DeviceInfoRepository> presenter) {
    instance.presenter = presenter;
  }
}
