/*
 * Static injection helper that gives a SweetDreamsSummaryFragment its ExperienceFormView
 * presenter.
 */
package app.experience;

import app.data.providers.ExperienceRepositoryContract;

import app.device.ui.ExperienceFormView;

import app.inject.MembersInjector;

public final class SweetDreamsSummaryFragment_MembersInjector implements MembersInjector<SweetDreamsSummaryFragment> {
  public static void injectPresenter(SweetDreamsSummaryFragment instance,
      ExperienceFormView<ExperienceView2, ExperienceRepositoryContract> presenter) {
    // Overwrites any earlier presenter; the argument is not checked for null.
    instance.presenter = presenter;
  }
}
