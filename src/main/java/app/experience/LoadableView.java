package app.experience;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * An ErrorView that can also show and hide a loading indicator (the slats calibration wizard).
 */
public interface LoadableView extends ErrorView {
    void showLoading();
    void hideLoading();

    /**
     * The last calibration step was accepted.
     */
    void showAlternateCalibrationResult();
}
