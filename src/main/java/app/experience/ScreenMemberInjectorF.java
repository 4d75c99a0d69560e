package app.experience;

import injection.MemberInjector;
import interactors.NewExperienceInteractor;
import app.device.ui.ExperienceBaseView;

public final class ScreenMemberInjectorF implements MemberInjector<NewExperienceFragment> {
   /**
    * Writes the field directly, no null check; replaces any earlier presenter.
    */
   public static void injectPresenter(NewExperienceFragment instance, ExperienceBaseView<Object, NewExperienceInteractor> presenter) {
      instance.presenter = presenter;
   }
}
