package app.experience;

import injection.MemberInjector;
import interactors.SelectTimeExperienceInteractor;
import app.device.ui.IndexView;

public final class ScreenMemberInjectorC implements MemberInjector<SelectTimeExperienceFragment> {
   /**
    * Writes the field directly, no null check; a second call replaces the first presenter.
    */
   public static void injectPresenter(SelectTimeExperienceFragment instance, IndexView<IndexEntry, SelectTimeExperienceInteractor> presenter) {
      instance.presenter = presenter;
   }
}
