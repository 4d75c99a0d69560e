/*
 * Static setter storing an ExperienceBaseView presenter in a NewExperienceFragment, the same
 * fragment type that ValueListener3 receives.
 */
package app.experience;

import app.installation3.SessionStore;

import com.selranex.walia.ui.base.view.ErrorView;

import app.inject.MembersInjector;
import app.device.ui.ExperienceBaseView;

public final class ScreenMemberInjectorF implements MembersInjector<NewExperienceFragment> {
   public static void injectPresenter(NewExperienceFragment instance,
      ExperienceBaseView<ErrorView, SessionStore> presenter) {
      instance.presenter = presenter;
   }
}
