/*
 * Static setter that assigns the given ExperienceIconView presenter straight into a
 * SelectFunctionAndRoomFragment's presenter field, overwriting any earlier value without a null
 * check.
 */
package app.experience;

import app.installation3.SessionStore;

import com.selranex.walia.ui.base.view.ErrorView;

import app.inject.MembersInjector;
import app.device.ui.ExperienceIconView;

public final class ScreenMemberInjectorA implements MembersInjector<SelectFunctionAndRoomFragment> {
   public static void injectPresenter(SelectFunctionAndRoomFragment instance,
      ExperienceIconView<ErrorView, SessionStore> presenter) {
      instance.presenter = presenter;
   }
}
