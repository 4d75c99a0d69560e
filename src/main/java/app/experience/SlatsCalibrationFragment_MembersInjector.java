/*
 * Static injection helper that gives a SlatsCalibrationFragment its CalibrationView presenter.
 */
package app.experience;

import app.device.ui.CalibrationView;
import app.data.providers.CalibrationRepository;

import app.inject.MembersInjector;

public final class SlatsCalibrationFragment_MembersInjector implements MembersInjector<SlatsCalibrationFragment> {
  public static void injectPresenter(SlatsCalibrationFragment instance,
      CalibrationView<LoadableView, CalibrationRepository> presenter) {
    // The presenter is typed with LoadableView, and each call replaces the previous one.
    instance.presenter = presenter;
  }
}
