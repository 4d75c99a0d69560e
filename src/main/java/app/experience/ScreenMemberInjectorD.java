package app.experience;

import injection.MemberInjector;
import app.data.providers.DeviceExperienceRepositoryContract;
import app.device.ui.SchedulerOptionsView;

public final class ScreenMemberInjectorD implements MemberInjector<AssociationFragment> {
   /**
    * Writes the field directly, no null check; a later call overwrites the presenter.
    */
   public static void injectPresenter(AssociationFragment instance, SchedulerOptionsView<SchedulerOption, DeviceExperienceRepositoryContract> presenter) {
      instance.presenter = presenter;
   }
}
