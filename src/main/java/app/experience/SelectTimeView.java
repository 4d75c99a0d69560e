/*
 * A single showTime call carries the label and both hand rotations, so each update sets all three
 * at once.
 */
package app.experience;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The Good Morning time screen as its presenter sees it: the chosen time as text and as the
 * angles of the clock's two hands.
 */
public interface SelectTimeView extends ErrorView {
    void showTime(String hourText, float hourRotation, float minuteRotation);
}
