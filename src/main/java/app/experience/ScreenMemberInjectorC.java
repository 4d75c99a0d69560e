/*
 * Static setter storing an IndexView presenter in a SelectTimeExperienceFragment's presenter
 * field, replacing any earlier value.
 */
package app.experience;

import app.installation3.SessionStore;

import app.inject.MembersInjector;
import app.device.ui.IndexView;

public final class ScreenMemberInjectorC implements MembersInjector<SelectTimeExperienceFragment> {
   public static void injectPresenter(SelectTimeExperienceFragment instance,
      IndexView<SelectTimeView, SessionStore> presenter) {
      instance.presenter = presenter;
   }
}
