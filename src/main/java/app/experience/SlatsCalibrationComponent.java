/*
 * AppComponent's fragment component implements it, giving the fragment a CalibrationPresenter over
 * a new SlatCalibrationRepository.
 */
package app.experience;

/**
 * Injects SlatsCalibrationFragment's members; the fragment component implements it (see Hilt_SlatsCalibrationFragment).
 */
public interface SlatsCalibrationComponent {
    void inject(SlatsCalibrationFragment fragment);
}
