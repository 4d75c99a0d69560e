/*
 * Static injection helper that gives a CreateCustomExperienceSchedulerFragment its RangeView
 * presenter.
 */
package app.experience;

import app.installation3.SessionStore;

import app.device.ui.RangeView;

import app.inject.MembersInjector;

public final class CreateCustomExperienceSchedulerFragment_MembersInjector implements MembersInjector<CreateCustomExperienceSchedulerFragment> {
  public static void injectPresenter(CreateCustomExperienceSchedulerFragment instance,
      RangeView<ChartView, SessionStore> presenter) {
    // A plain field write with no null check, so a second call replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
