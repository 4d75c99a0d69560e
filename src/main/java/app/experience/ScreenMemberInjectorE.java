/*
 * Two static setters fill a DeviceSchedulerFragment's preferences and presenter fields. Each
 * writes only its own field, so the order in which they are called does not matter.
 */
package app.experience;

import com.selranex.walia.data.preferences.PreferenceHelper;
import app.inject.MembersInjector;
import app.data.providers.SchedulerRepositoryContract;
import app.device.ui.SchedulerEditView;

public final class ScreenMemberInjectorE implements MembersInjector<DeviceSchedulerFragment> {
   public static void injectPreferences(DeviceSchedulerFragment instance, PreferenceHelper preferences) {
      instance.preferences = preferences;
   }

   public static void injectPresenter(DeviceSchedulerFragment instance,
      SchedulerEditView<SchedulerView, SchedulerRepositoryContract> presenter) {
      instance.presenter = presenter;
   }
}
