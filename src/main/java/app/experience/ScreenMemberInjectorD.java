/*
 * Static setter placing a SchedulerOptionsView presenter, typed on AssociationView and the
 * device-experience repository contract, into an AssociationFragment.
 */
package app.experience;

import app.inject.MembersInjector;
import app.data.providers.DeviceExperienceRepositoryContract;
import app.device.ui.SchedulerOptionsView;

public final class ScreenMemberInjectorD implements MembersInjector<AssociationFragment> {
   public static void injectPresenter(AssociationFragment instance, SchedulerOptionsView<AssociationView, DeviceExperienceRepositoryContract> presenter) {
      instance.presenter = presenter;
   }
}
