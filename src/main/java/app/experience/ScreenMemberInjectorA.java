package app.experience;

import injection.MemberInjector;
import interactors.SelectFunctionAndRoomInteractor;
import app.device.ui.ExperienceIconView;

public final class ScreenMemberInjectorA implements MemberInjector<SelectFunctionAndRoomFragment> {
   /**
    * Assigns the field directly with no null check, replacing any earlier presenter.
    */
   public static void injectPresenter(SelectFunctionAndRoomFragment instance, ExperienceIconView<Object, SelectFunctionAndRoomInteractor> presenter) {
      instance.presenter = presenter;
   }
}
