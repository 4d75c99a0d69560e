/*
 * Static injection helper that gives a SummaryMassiveChangesFragment its ExperienceConfigView
 * presenter.
 */
package app.experience;

import app.device.ui.ExperienceConfigView;
import app.data.providers.BulkChangesRepositoryContract;

import app.inject.MembersInjector;

public final class SummaryMassiveChangesFragment_MembersInjector implements MembersInjector<SummaryMassiveChangesFragment> {
  public static void injectPresenter(SummaryMassiveChangesFragment instance,
      ExperienceConfigView<ScreenView, BulkChangesRepositoryContract> presenter) {
    // A plain field write: the last call wins, and null is stored as given.
    instance.presenter = presenter;
  }
}
