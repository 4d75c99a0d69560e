/*
 * Static injection helper that gives a SelectExperienceDevicesFragment its ExperienceStateView
 * presenter.
 */
package app.experience;

import app.installation3.SessionStore;

import com.selranex.walia.ui.base.view.ErrorView;

import app.device.ui.ExperienceStateView;

import app.inject.MembersInjector;

public final class SelectExperienceDevicesFragment_MembersInjector implements MembersInjector<SelectExperienceDevicesFragment> {
  public static void injectPresenter(SelectExperienceDevicesFragment instance,
      ExperienceStateView<ErrorView, SessionStore> presenter) {
    // A direct field write: any earlier presenter is replaced, and null passes through unchecked.
    instance.presenter = presenter;
  }
}
